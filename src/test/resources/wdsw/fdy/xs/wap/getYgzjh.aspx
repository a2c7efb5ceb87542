[{content:'组织期中考试动员'}]

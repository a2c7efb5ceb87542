[{'title':'%u8FD0%u52A8%u4F1A%u901A%u77E5','content':'<p>四月举行运动会。</p><a href="http://files.example/pub/rules.doc">rules.doc</a>','sj':'2026-04-01'}]

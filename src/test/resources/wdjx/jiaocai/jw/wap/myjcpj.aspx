{'jcxx':[{'pjlc':'2014101','kcdm':'040129','kcmc':'电子工艺实习(A)','bookcode':'26800421','bookname':'电子工艺实训指导书','sfyp':'0','pjlb':'20'}]}

{jxpj:[{kcmc:'[000021]宇宙的诞生',pjnr:[{yjzb:'教学态度',ejzb:[{mc:'教书育人',pjdf:'81.00',cprs:'9',avgdf:'9.00'}]}],pjjg:{pjdf:'81.0',cprs:'9',avgdf:'68.45'}}]}

[{'title':'学校介绍','content':'<p>星河大学始建于1950年。</p><img src="/img/gate.png"><img src="/img/lib.png">'}]

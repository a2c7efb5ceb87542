package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;

public final class DepartmentDirectory {

	private static String deptCode = "";
	private static String subDeptCode = "";
	private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";
	private static String module = "ggfw";
	public static String loadDepartmentAddresses()
			throws IOException {

		if (UserSession.current.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.current.getUserId().equals("tea001")) {
			return "[{'jgdm': '00','bmmc': '[00]教务处','dh': ''},{'jgdm': '0001','bmmc': '[00]教务处→[0001]学籍与成绩管理科','dh': '00000000001'},{'jgdm': '0002','bmmc': '[00]教务处→[0002]教研科','dh': '00000000002'},{'jgdm': '0003','bmmc': '[00]教务处→[0003]实践教学科','dh': '00000000003'},{'jgdm': '0004','bmmc': '[00]教务处→[0004]考务科','dh': '00000000004'},{'jgdm': '0005','bmmc': '[00]教务处→[0005]教材科','dh': '00000000005'},{'jgdm': '0006','bmmc': '[00]教务处→[0006]综合科','dh': '00000000006'},{'jgdm': '0007','bmmc': '[00]教务处→[0007]教学运行与质量管理科','dh': '00000000007'},{'jgdm': '01','bmmc': '[01]电气信息学院','dh': '0000-0000008'},{'jgdm': '0101','bmmc': '[01]电气信息学院→[0101]电工实验室','dh': ''},{'jgdm': '0102','bmmc': '[01]电气信息学院→[0102]晶闸管实验室','dh': ''},{'jgdm': '0103','bmmc': '[01]电气信息学院→[0103]电子实验室','dh': ''},{'jgdm': '02','bmmc': '[02]机械工程学院','dh': '0000-0000009'},{'jgdm': '03','bmmc': '[03]计算机与通信学院','dh': '00000000010'},{'jgdm': '04','bmmc': '[04]外国语学院','dh': '00000000011'},{'jgdm': '05','bmmc': '[05]经济学院','dh': '0000000012'},{'jgdm': '06','bmmc': '[06]化学化工学院','dh': '00000000013'},{'jgdm': '07','bmmc': '[07]管理学院','dh': '000000000014'},{'jgdm': '08','bmmc': '[08]纺织服装学院','dh': '00000000015'},{'jgdm': '09','bmmc': '[09]建筑工程学院','dh': '00000000016'},{'jgdm': '10','bmmc': '[10]理学院','dh': '00000000017'},{'jgdm': '1001','bmmc': '[00]教务处→[1001]南院物理室1','dh': ''},{'jgdm': '1002','bmmc': '[00]教务处→[1002]南院物理室2','dh': ''},{'jgdm': '1003','bmmc': '[00]教务处→[1003]北院物理室1','dh': ''},{'jgdm': '11','bmmc': '[11]体育教学部','dh': ''},{'jgdm': '12','bmmc': '[12]设计艺术学院','dh': ''},{'jgdm': '13','bmmc': '[13]应用技术学院','dh': '00000000018'},{'jgdm': '14','bmmc': '[14]工程训练中心','dh': '0000019'},{'jgdm': '15','bmmc': '[15]宿管服务中心','dh': '0000020'},{'jgdm': '16','bmmc': '[16]保卫处(武装部)','dh': ''},{'jgdm': '17','bmmc': '[17]国际教育学院','dh': '00000000021'},{'jgdm': '18','bmmc': '[18]学生工作处','dh': '0000022'},{'jgdm': '19','bmmc': '[19]图书馆','dh': ''},{'jgdm': '20','bmmc': '[20]团委','dh': ''},{'jgdm': '21','bmmc': '[21]党政办公室','dh': '0000023'},{'jgdm': '22','bmmc': '[22]资产管理处','dh': ''},{'jgdm': '23','bmmc': '[23]计划财务处','dh': '0000024'},{'jgdm': '24','bmmc': '[24]组织部(党校)','dh': '0000025'},{'jgdm': '25','bmmc': '[25]宣传部(统战部)','dh': '0000026'},{'jgdm': '26','bmmc': '[26]审计处','dh': '0000027'},{'jgdm': '27','bmmc': '[27]科研处','dh': '0000028'},{'jgdm': '28','bmmc': '[28]人事处','dh': '0000029'},{'jgdm': '29','bmmc': '[29]后勤处(后勤服务总公司)','dh': '0000030'},{'jgdm': '30','bmmc': '[30]网络信息中心','dh': '0000031'},{'jgdm': '31','bmmc': '[31]评估办','dh': '0000032'},{'jgdm': '32','bmmc': '[32]招生与就业指导处(毕业生就业指导)','dh': '0000033'},{'jgdm': '33','bmmc': '[33]高教研究与教学评估中心','dh': ''},{'jgdm': '34','bmmc': '[34]成人教育学院','dh': ''},{'jgdm': '9C','bmmc': '[35]纪委(监察处)','dh': ''},{'jgdm': '9D','bmmc': '[36]发展规划处','dh': ''},{'jgdm': '9E','bmmc': '[37]校庆办公室','dh': ''},{'jgdm': '9F','bmmc': '[38]基建处','dh': ''},{'jgdm': '9G','bmmc': '[39]离退休工作处','dh': ''},{'jgdm': '9H','bmmc': '[40]工会','dh': ''},{'jgdm': '9I','bmmc': '[41]校领导','dh': ''},{'jgdm': '35','bmmc': '[42]思想政治理论课教学部','dh': ''},{'jgdm': '9A','bmmc': '[50]关心下一代工作委员会','dh': ''},{'jgdm': '9B','bmmc': '[51]招生就业处','dh': ''},{'jgdm': '99','bmmc': '[99]主辅修、双专业','dh': ''}]";
		}
		return  NetworkClient.requestContent(baseUrl + "action=" + module
				+"_deptAddress&dept="+deptCode+"&dept2="+subDeptCode);
	}
}

/*
 * Returns the list of teaching units as one string. When NetworkClient.loginState is "1" it
 * returns a fixed single-quoted JSON-like object; otherwise it requests the unit list from the
 * server through NetworkClient.requestContent. All members are static, so no instance is needed.
 */
package com.dorlalia.service.campus;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 获取教学单位信息
 *
 */
public final class DepartmentList {

    private static String departmentData = "";
    private static String actionName = "dept";
    /**
     * Evaluated once when the class is initialized, so a later change to NetworkClient.mpServerUrl
     * does not reach this URL.
     */
    private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";


    /**
     * 获取教学单位信息列表，演示模式返回固定数据
     */
    public static String getDepartments() throws IOException {
        // Produces baseUrl followed by "action=dept".
        String URL = baseUrl + "action=" + actionName;

        String response;
        // A loginState of "1" selects the built-in data and makes no network call.
        if (NetworkClient.loginState.equals("1")) {
        // The count of '35' matches indices 0 through 34, and each bmdmN is paired with the bmmcN
        // of the same index.
        response = "{'count': '35', 'bmdm0': '47', 'bmmc0': '院党委', 'bmdm1': '37', 'bmmc1': '党政办公室', 'bmdm2': '36', 'bmmc2': '组织人事处', 'bmdm3': '35', 'bmmc3': '宣传统战部', 'bmdm4': '34', 'bmmc4': '纪检监察审计处', 'bmdm5': '33', 'bmmc5': '工会、老龄办', 'bmdm6': '32', 'bmmc6': '学生工作部', 'bmdm7': '31', 'bmmc7': '团委', 'bmdm8': '00', 'bmmc8': '教务处', 'bmdm9': '30', 'bmmc9': '科研处', 'bmdm10': '29', 'bmmc10': '招生就业处', 'bmdm11': '28', 'bmmc11': '计划财务处', 'bmdm12': '25', 'bmmc12': '校企医合作处', 'bmdm13': '24', 'bmmc13': '教育督导与质量评价处', 'bmdm14': '23', 'bmmc14': '保卫处', 'bmdm15': '21', 'bmmc15': '资产管理处', 'bmdm16': '38', 'bmmc16': '继续教育与社会培训处', 'bmdm17': '01', 'bmmc17': '现代农业科技系', 'bmdm18': '02', 'bmmc18': '机电工程系', 'bmdm19': '03', 'bmmc19': '护理学院', 'bmdm20': '04', 'bmmc20': '临床医学系', 'bmdm21': '05', 'bmmc21': '生物医药系', 'bmdm22': '06', 'bmmc22': '商贸物流系', 'bmdm23': '07', 'bmmc23': '国际信息工程学院', 'bmdm24': '08', 'bmmc24': '医学基础部', 'bmdm25': '09', 'bmmc25': '人文素质教育部', 'bmdm26': '40', 'bmmc26': '应用化工系', 'bmdm27': '18', 'bmmc27': '图书馆', 'bmdm28': '16', 'bmmc28': '学报编辑部', 'bmdm29': '15', 'bmmc29': '农业科学技术中心', 'bmdm30': '14', 'bmmc30': '后勤管理处', 'bmdm31': '13', 'bmmc31': '附属医院', 'bmdm32': '12', 'bmmc32': '国泰阳光', 'bmdm33': '48', 'bmmc33': '离岗休养', 'bmdm34': '49', 'bmmc34': '停薪留职'}";

    } else {

        response = NetworkClient.requestContent(URL);
    }
        return response;
    }

}

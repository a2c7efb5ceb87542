/*
 * Fetches a course list as raw text, either a fixed sample JSON string or the body of a POST to
 * the server. The four setters write static fields that every caller shares, and fetchCourses
 * reads them when it builds the request. Callers must therefore set the values before each fetch.
 * A value never set is sent as an empty string.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

@SuppressWarnings("SpellCheckingInspection")
public final class EvaluationCourses {

    /**
     * Built once when the class loads, so a later change to NetworkClient.eduUrl does not reach
     * this address.
     */
    private static String listUrl = NetworkClient.eduUrl + "/wap/myjcpj.aspx";
    /**
     * Each query value keeps its last setting across calls until a setter replaces it.
     */
    private static String userId = "";
    private static String evaluationRound = "";
    private static String schoolYear = "";
    private static String semester = "";

    /**
     * Returns the text unparsed. An IOException from the post goes straight to the caller.
     */
    public static String fetchCourses() throws IOException {
        // Demo accounts get built-in sample data instead of a server request
        if (UserSession.getAccount().equals("stu001")|NetworkClient.loginState.equals("1") ||UserSession.getAccount().equals("tea001")) {
            // Besides the two sample accounts, a loginState of "1" also selects this fixed data,
            // whatever the account is.
            return "{'jcxx':[{'pjlc':'2014101','kcdm':'040129','kcmc':'电子工艺实习(A)','bookcode':'26800421','bookname':'电子工艺实训指导书','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'200182','kcmc':'毛泽东思想和中国特色社会主义理论体系概论（B）','bookcode':'03829841','bookname':'毛泽东思想和中国特色社会主义理论体系概论（2013年修订版）','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'040163','kcmc':'模拟电子技术(B)','bookcode':'03816041','bookname':'模拟电子技术基础','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'040163','kcmc':'模拟电子技术(B)','bookcode':'26801531','bookname':'模拟电子技术基础实验指导书','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'150299','kcmc':'商务英语','bookcode':'03842011','bookname':'体验商务英语综合教程3 学生用书','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'000001','kcmc':'实验报告本','bookcode':'26800711','bookname':'实验报告本','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'050062','kcmc':'微机原理及应用(A)','bookcode':'01200932','bookname':'微机原理与接口技术','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'050178','kcmc':'信号与系统(A)','bookcode':'03830121','bookname':'信号与线性系统分析','sfyp':'0','pjlb':'20'},{'pjlc':'2014101','kcdm':'050178','kcmc':'信号与系统(A)','bookcode':'26800761','bookname':'信号与线性系统分析实验讲义','sfyp':'1','pjlb':'20'}],'zjp':[{'pjlc':'2014101','kcdm':'050178','kcmc':'信号与系统(A)','bookcode':'26800761','bookname':'信号与线性系统分析实验讲义','sfyp':'0','pjlb':'22'},{'pjlc':'2014101','kcdm':'050062','kcmc':'微机原理及应用(A)','bookcode':'01200932','bookname':'微机原理与接口技术','sfyp':'1','pjlb':'22'}]}";
        }

        // The URL goes through AppUtils2.toActionUrl only when eduPlatform is exactly "java". The
        // query is joined before encoding: for example, userId u1, round r, year 2014 and semester
        // 1 give userid=u1&pjlc=r&xn=2014&xq=1, which ParamEncoder.encode then takes along with
        // the school code.
        String fetchedCourses = NetworkClient.postText(
                ("java".equals(NetworkClient.eduPlatform))
                        ? AppUtils2.toActionUrl(listUrl)
                        : listUrl,
                ParamEncoder.encode(
                        "userid=" + userId + "&pjlc=" + evaluationRound + "&xn=" + schoolYear + "&xq=" + semester,
                        NetworkClient.schoolCode
                )
        );

        return fetchedCourses;
    }

    /**
     * A null argument is sent as the text null, because string concatenation turns it into that
     * text.
     */
    public static void setUserId(String newUserId) {
        userId = newUserId;
    }

    public static void setEvaluationRound(String newEvaluationRound) {
        evaluationRound = newEvaluationRound;
    }

    public static void setSchoolYear(String newSchoolYear) {
        schoolYear = newSchoolYear;
    }

    public static void setSemester(String newSemester) {
        semester = newSemester;
    }
}

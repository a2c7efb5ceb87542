/*
 * Fetches evaluation results for one course and book as raw text, either a fixed sample JSON
 * string or the body of a POST to the server. The five setters write static fields that every
 * caller shares, and fetchResult reads them all when it builds the request. Calling code must set
 * the course code, book code, type, round and user before each fetch, or the previous call's
 * values are sent again. A value never set goes out as an empty string.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

@SuppressWarnings("SpellCheckingInspection")
public final class EvaluationResult {

    /**
     * Computed once when the class loads, so a later change to NetworkClient.eduUrl leaves this
     * address unchanged.
     */
    private static String resultUrl = NetworkClient.eduUrl + "/wap/myjcpjjg.aspx";
    /**
     * These values are shared by every caller and last until overwritten, so two callers that
     * interleave setting and fetching can mix each other's parameters.
     */
    private static String userId = "";
    private static String evaluationRound = "";
    private static String courseCode = "";
    private static String bookCode = "";
    private static String evaluationType = "";

    /**
     * Returns the response text without parsing it. Any IOException raised by the post propagates.
     */
    public static String fetchResult() throws IOException {
        // Demo accounts get built-in sample data instead of a server request
        if (UserSession.getAccount().equals("stu001")|NetworkClient.loginState.equals("1") ||UserSession.getAccount().equals("tea001")) {
            // The sample data is chosen for the two sample accounts and also whenever loginState
            // is "1", whatever the account.
            return "{'jcxx':[{'kcmc':'电工电子工艺实训(B)','bookname':'电工电子工艺实训指导书','author':'张三','cbs':'示范出版社','version':'第二版'}],'zbtx':[{'yjzb':'01','zbmc':'内容质量','ejzb':'37','pjbz':'思想观点正确，符合辩证唯物主义，无政治性和政策性错误','pjzb':'0002','pjfs':'02','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'很差','pjdj':'01','pjdf':'8.0','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'38','pjbz':'层次分明、条理清楚，教材体系能反映内容的内在联系及本专业特有的思维方式','pjzb':'0002','pjfs':'02','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'很差','pjdj':'02','pjdf':'6.4','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'51','pjbz':'开本选择合理，版芯正直，纸质厚薄适中，全书墨色均匀一致，字迹、插图清楚，颜色清晰光洁，层次丰富，无缺损字、污损字，价格合理','pjzb':'0002','pjfs':'02','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'很差','pjdj':'03','pjdf':'4.8','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'52','pjbz':'无缺页、白页，无颠倒页，装订平整，压膜坚实，不歪不斜，书皮、书芯切口处整齐规范，不皱不裂','pjzb':'0002','pjfs':'02','fsxx':'0','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'很差','pjdj':'01','pjdf':'8.0','xn':'2014','xq':'1'}],'pjwj':[{'tmdm':'01','tmmc':'对内容质量的综合评价','pjzb':'0001','tjyj':'对内容质量的综合评价','xn':'2014','xq':'1'},{'tmdm':'02','tmmc':'对出版质量的综合评价','pjzb':'0001','tjyj':'对出版质量的综合评价','xn':'2014','xq':'1'}]}";
        }

        // The URL is rewritten by AppUtils2.toActionUrl only when eduPlatform equals "java". The
        // query is assembled first: for example, user u1, round r, course c, book b and type t
        // give userid=u1&pjlc=r&kcdm=c&bookcode=b&pjlb=t, which ParamEncoder.encode then takes
        // along with the school code.
        String fetchedResult = NetworkClient.postText(
                ("java".equals(NetworkClient.eduPlatform))
                        ? AppUtils2.toActionUrl(resultUrl)
                        : resultUrl,
                ParamEncoder.encode(
                        "userid=" + userId + "&pjlc=" + evaluationRound + "&kcdm=" + courseCode + "&bookcode=" + bookCode + "&pjlb=" + evaluationType,
                        NetworkClient.schoolCode
                )
        );

        return fetchedResult;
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

    public static void setCourseCode(String newCourseCode) {
        courseCode = newCourseCode;
    }

    public static void setBookCode(String newBookCode) {
        bookCode = newBookCode;
    }

    /**
     * Stored for the pjlb field of the next fetchResult request.
     */
    public static void setEvaluationType(String newEvaluationType) {
        evaluationType = newEvaluationType;
    }
}

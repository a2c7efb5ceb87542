/*
 * Loads the evaluation indicators for one textbook in one evaluation round, returned as a
 * JSON-like string for the caller to parse. The five static fields form the request and are filled
 * through the setters before fetchIndicators runs. The method joins them into a query string,
 * encrypts it with the school code and posts it to the indicator page. Accounts stu001 and tea001,
 * or loginState "1", skip the network and receive a fixed literal instead. Because the state is
 * static, every caller shares it, and values from a previous request remain until overwritten.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 获取教材评价指标
 *
 */
public final class MaterialEvalIndicators {
    /**
     * Resolved once at class load from NetworkClient.eduUrl, so that base address must be set
     * before this class is first used.
     */
    private static String evalUrl =
	NetworkClient.eduUrl + "/wap/myjcpj_zbtx.aspx";
    private static String userId = "";
    private static String roundCode = ""; // 评价轮次代码
    private static String courseCode = ""; // 课程代码
    private static String bookCode = ""; // 教材代码
    private static String evalType = ""; // 评价类别

    /**
     * 获取教材评价指标
     * 
     * @return 结果集JSON字符串
     */
    public static String fetchIndicators() throws IOException {
		String examine;
		// 测试数据
		 if((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1"))||(UserSession.getUserId().equals("tea001"))){
			 // The literal has three arrays: jcxx with book details, zbtx with one entry per
			 // indicator, and pjwj with overall questions. Each zbtx entry holds fsxx and fssx
			 // values, for example 6.4 and 8.0, and four grades whose value has the form
			 // code|score, such as '02|6.4' paired with grade2mc.
			 examine= "{'jcxx':[{'kcmc':'电子工艺实习(A)','bookname':'电子工艺实训指导书','author':'张三','cbs':'示例出版社','version':'第二版'}],'zbtx':[{'yjzb':'01','zbmc':'内容质量','ejzb':'53','pjbz':'思想观点正确，符合辩证唯物主义，无政治性和政策性错误','pjzb':'0003','pjfs':'02','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'54','pjbz':'层次分明、条理清楚，教材体系能反映内容的内在联系及本专业特有的思维方式','pjzb':'0003','pjfs':'01','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'55','pjbz':'能反映本学科国内外科学研究和教学研究的先进成果','pjzb':'0003','pjfs':'01','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'56','pjbz':'能完整地表达本课程应包含的知识，反映其相互联系及发展规律，结构严谨','pjzb':'0003','pjfs':'01','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'57','pjbz':'能正确阐述本学科的科学理论和概念，注意理论联系实际，以案例阐述理论，对实践具指导作用','pjzb':'0003','pjfs':'01','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'58','pjbz':'符合人才培养目标及本课程教学内容的要求，取材合适、深度适宜、份量适中、举例应用恰当丰富，使用单位多','pjzb':'0003','pjfs':'01','fsxx':'9.6','fssx':'12.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'59','pjbz':'符合认知规律，富有启发性，便于学习，有利于激发学习兴趣及创新能力培养','pjzb':'0003','pjfs':'01','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'60','pjbz':'绪、正文、习题、思考题、实验题、索引、参考文献齐全且著录准确','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'61','pjbz':'体系结构及内容有别于同类教材，富有特色与创新','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'62','pjbz':'图文并茂，图表设计清晰、准确，标点、符号、公式、数据、计量单位符合标准规范','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'01','zbmc':'内容质量','ejzb':'63','pjbz':'文字规范、简练，符合语法规则，语言流畅、通俗易懂、叙述生动','pjzb':'0003','pjfs':'01','fsxx':'6.4','fssx':'8.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'64','pjbz':'封面、扉页、封底能恰当反映本书内容，构思合理、格调健康、色彩和谐，版式规范、统一，字号字型、序号使用合理，符合阅读心理','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'65','pjbz':'线画清晰、准确、美观，图文合理，大小恰当，位置准确','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'66','pjbz':'文字、图表、标点符号无错误、遗漏，封面书名、作者名、出版者名与内封、版权页一致','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'67','pjbz':'开本选择合理，版芯正直，纸质厚薄适中，全书墨色均匀一致，字迹、插图清楚，颜色清晰光洁，层次丰富，无缺损字、污损字，价格合理','pjzb':'0003','pjfs':'01','fsxx':'3.2','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'},{'yjzb':'02','zbmc':'出版质量','ejzb':'68','pjbz':'无缺页、白页，无颠倒页，装订平整，压膜坚实，不歪不斜，书皮、书芯切口处整齐规范，不皱不裂','pjzb':'0003','pjfs':'01','fsxx':'0','fssx':'4.0','grade1':'01|8.0','grade1mc':'优秀','grade2':'02|6.4','grade2mc':'良好','grade3':'03|4.8','grade3mc':'一般','grade4':'04|3.2','grade4mc':'较差','xn':'2014','xq':'1'}],'pjwj':[{'tmdm':'001','tmmc':'对内容质量的总体评价','pjzb':'003','xn':'2014','xq':'1'},{'tmdm':'002','tmmc':'对出版质量的总体评价','pjzb':'004','xn':'2014','xq':'1'}]}";
		}else{
			  	
			String serviceUrl = null;
			// On the java platform the .aspx address is turned into an action address by
			// AppUtils2.toActionUrl; any other value of eduPlatform, including null, keeps it
			// unchanged.
			if ("java".equals(NetworkClient.eduPlatform)) {
				serviceUrl = AppUtils2.toActionUrl(evalUrl);
			} else {
				serviceUrl = evalUrl;
			}
			// 参数加密
			String key = "userid=" + userId + "&pjlc=" + roundCode + "&kcdm="
					+ courseCode + "&bookcode=" + bookCode + "&pjlb=" + evalType;

			// Encryption is keyed by NetworkClient.schoolCode, and only the encrypted text is
			// sent.
			key = ParamEncoder.encryptWithKey(key, NetworkClient.schoolCode);

			// The encrypted key travels as the POST body, whereas DepositRecord appends its key to
			// the page address.
			examine= NetworkClient.postText(serviceUrl, key);
		} return  examine;
	

		
    }

    /**
     * All five setters should be called before fetchIndicators. A field that was never set is sent
     * as an empty parameter, and one set for an earlier request keeps that value.
     */
    public static void setUserId(String userId) {
	MaterialEvalIndicators.userId = userId;
    }

    public static void setRoundCode(String roundCode) {
	MaterialEvalIndicators.roundCode = roundCode;
    }

    public static void setCourseCode(String courseCode) {
	MaterialEvalIndicators.courseCode = courseCode;
    }

    public static void setBookCode(String bookCode) {
	MaterialEvalIndicators.bookCode = bookCode;
    }

    public static void setEvalType(String evalType) {
	MaterialEvalIndicators.evalType = evalType;
    }

}

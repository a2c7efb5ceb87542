/*
 * Loads a page of sent messages for a login id, filtered by start, end and 'to' values, as
 * JSON-style text. The sample test matches the other workflow services: fixed user ids or a
 * loginState of '1' select built-in rows; otherwise the five static fields are joined into a
 * query, optionally encoded, and posted to the server's list page. The static fields keep their
 * values between calls and are shared by every caller, so each setter must be called before
 * loadMessages whenever its value should change; an unset field is sent as an empty value.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class OaMessageListService {
	/**
	 * Computed once at class initialisation from NetworkClient.oaUrl and mapServiceUrl, so later
	 * changes to oaUrl are not picked up; the 'java' branch below rewrites this field in place.
	 */
	private static String messageListUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/sendOaMessageList.aspx?");
	
	/**
	 * Sent as the lowercase 'loginid' parameter, as in MessageInfoService, not as 'loginId' like
	 * the meeting services.
	 */
	private static String loginId = "";
	/**
	 * Sent verbatim as 'starttime'; no format is checked here, so the server alone decides how it
	 * is read.
	 */
	private static String startTime = "";
	/**
	 * Sent verbatim as 'endtime'; like startTime it is only passed through.
	 */
	private static String endTime = "";
	/**
	 * Kept as a String and sent as 'page' without parsing, so a non-numeric value reaches the
	 * server unchanged.
	 */
	private static String page = "";
    /**
     * Sent last, as the 'to' parameter; empty until setTo is called.
     */
    private static String to = "";

	/**
	 * Returns the list text unchanged from whichever source is chosen. The sample test calls
	 * equals on UserSession.current's user id and on NetworkClient.loginState, so both must be
	 * non-null before this is called.
	 */
	public static String loadMessages() throws JSONException, IOException {
		String messageListTable = "";
		// Built-in sample data instead of a server request
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			// The sample rows run from newest to oldest time, with rows of equal time in ascending
			// id order, and the first row, id '93', is the record MessageInfoService returns in
			// its own sample branch. None of startTime, endTime, page or to is read here, so every
			// filter or page number yields the same rows.
			messageListTable = "[{'id':'93','time':'2014-05-26 11:43:46','title':'fff','jsr':'用户01','state':'已阅读'},"
					+ "{'id':'92','time':'2014-05-13 10:51:51','title':'工作被退回','jsr':'用户01','state':'未阅读'},"
					+ "{'id':'91','time':'2014-05-09 15:09:44','title':'工作被退回','jsr':'用户01','state':'未阅读'},"
					+ "{'id':'31','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户24','state':'未阅读'},"
					+ "{'id':'32','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'对方','state':'未阅读'},"
					+ "{'id':'33','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'1111','state':'未阅读'},"
					+ "{'id':'34','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户23','state':'未阅读'},"
					+ "{'id':'35','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'test06019','state':'未阅读'},"
					+ "{'id':'36','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿斯达','state':'未阅读'},"
					+ "{'id':'37','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪1','state':'未阅读'},"
					+ "{'id':'38','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪2','state':'未阅读'},"
					+ "{'id':'39','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪3','state':'未阅读'},"
					+ "{'id':'40','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪4','state':'未阅读'},"
					+ "{'id':'41','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪6','state':'未阅读'},"
					+ "{'id':'42','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪15','state':'未阅读'},"
					+ "{'id':'43','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪16','state':'未阅读'},"
					+ "{'id':'44','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪17','state':'未阅读'},"
					+ "{'id':'45','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪18','state':'未阅读'},"
					+ "{'id':'46','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪19','state':'未阅读'},"
					+ "{'id':'47','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪21','state':'未阅读'},"
					+ "{'id':'48','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿歪30','state':'未阅读'},"
					+ "{'id':'49','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'对方答复','state':'未阅读'},"
					+ "{'id':'50','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'122','state':'未阅读'},"
					+ "{'id':'51','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'啊啊啊','state':'未阅读'},"
					+ "{'id':'52','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'12312312','state':'未阅读'},"
					+ "{'id':'53','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿斯达','state':'未阅读'},"
					+ "{'id':'54','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'12321','state':'未阅读'},"
					+ "{'id':'55','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户22','state':'未阅读'},"
					+ "{'id':'56','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户21','state':'未阅读'},"
					+ "{'id':'57','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'222','state':'未阅读'},"
					+ "{'id':'58','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'33','state':'未阅读'},"
					+ "{'id':'59','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'44','state':'未阅读'},"
					+ "{'id':'60','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'444','state':'未阅读'},"
					+ "{'id':'61','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'66','state':'未阅读'},"
					+ "{'id':'62','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'666','state':'未阅读'},"
					+ "{'id':'63','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'77','state':'未阅读'},"
					+ "{'id':'64','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'777','state':'未阅读'},"
					+ "{'id':'65','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户01','state':'未阅读'},"
					+ "{'id':'66','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户02','state':'未阅读'},"
					+ "{'id':'67','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户03','state':'未阅读'},"
					+ "{'id':'68','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户04','state':'未阅读'},"
					+ "{'id':'69','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户05','state':'未阅读'},"
					+ "{'id':'70','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户06','state':'未阅读'},"
					+ "{'id':'71','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户07','state':'未阅读'},"
					+ "{'id':'72','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户08','state':'未阅读'},"
					+ "{'id':'73','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户09','state':'未阅读'},"
					+ "{'id':'74','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户10','state':'未阅读'},"
					+ "{'id':'75','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户11','state':'未阅读'},"
					+ "{'id':'76','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户12','state':'未阅读'},"
					+ "{'id':'77','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户13','state':'未阅读'},"
					+ "{'id':'78','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户14','state':'未阅读'},"
					+ "{'id':'79','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户15','state':'未阅读'},"
					+ "{'id':'80','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户16','state':'未阅读'},"
					+ "{'id':'81','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户17','state':'未阅读'},"
					+ "{'id':'82','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户18','state':'未阅读'},"
					+ "{'id':'83','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'88','state':'未阅读'},"
					+ "{'id':'84','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户19','state':'未阅读'},"
					+ "{'id':'85','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'王五','state':'未阅读'},"
					+ "{'id':'86','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'阿基盟德','state':'未阅读'},"
					+ "{'id':'87','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'99','state':'未阅读'},"
					+ "{'id':'88','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'用户20','state':'未阅读'},"
					+ "{'id':'89','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'123456','state':'未阅读'},"
					+ "{'id':'90','time':'2014-04-21 17:02:00','title':'tretttertye','jsr':'bbb','state':'未阅读'},"
					+ "{'id':'20','time':'2014-04-21 16:48:00','title':'dt','jsr':'test06019','state':'未阅读'},"
					+ "{'id':'21','time':'2014-04-21 16:48:00','title':'dt','jsr':'阿歪16','state':'未阅读'},"
					+ "{'id':'22','time':'2014-04-21 16:48:00','title':'dt','jsr':'对方答复','state':'未阅读'},"
					+ "{'id':'23','time':'2014-04-21 16:48:00','title':'dt','jsr':'啊啊啊','state':'未阅读'},"
					+ "{'id':'24','time':'2014-04-21 16:48:00','title':'dt','jsr':'12312312','state':'未阅读'},"
					+ "{'id':'25','time':'2014-04-21 16:48:00','title':'dt','jsr':'用户22','state':'未阅读'},"
					+ "{'id':'26','time':'2014-04-21 16:48:00','title':'dt','jsr':'222','state':'未阅读'},"
					+ "{'id':'27','time':'2014-04-21 16:48:00','title':'dt','jsr':'用户01','state':'未阅读'},"
					+ "{'id':'28','time':'2014-04-21 16:48:00','title':'dt','jsr':'用户02','state':'未阅读'},"
					+ "{'id':'29','time':'2014-04-21 16:48:00','title':'dt','jsr':'用户06','state':'未阅读'},"
					+ "{'id':'30','time':'2014-04-21 16:48:00','title':'dt','jsr':'用户20','state':'未阅读'},"
					+ "{'id':'19','time':'2014-04-09 14:47:47','title':'您申请的会议“会议室及报告厅申请”已通过。','jsr':'用户01','state':'未阅读'},"
					+ "{'id':'16','time':'2014-04-03 14:58:27','title':'222','jsr':'用户02','state':'未阅读'},"
					+ "{'id':'17','time':'2014-04-03 14:58:27','title':'222','jsr':'用户03','state':'未阅读'},"
					+ "{'id':'18','time':'2014-04-03 14:58:27','title':'222','jsr':'用户06','state':'未阅读'},"
					+ "{'id':'12','time':'2014-04-03 08:28:03','title':'工作被退回','jsr':'用户02','state':'已阅读'},"
					+ "{'id':'6','time':'2014-04-02 14:09:41','title':'ttttt','jsr':'用户01','state':'未阅读'},"
					+ "{'id':'7','time':'2014-04-02 14:09:41','title':'ttttt','jsr':'用户02','state':'已阅读'},"
					+ "{'id':'8','time':'2014-04-02 14:09:41','title':'ttttt','jsr':'用户03','state':'未阅读'},"
					+ "{'id':'9','time':'2014-04-02 14:09:41','title':'ttttt','jsr':'用户04','state':'未阅读'},"
					+ "{'id':'10','time':'2014-04-02 14:09:41','title':'ttttt','jsr':'用户05','state':'未阅读'},"
					+ "{'id':'11','time':'2014-04-02 14:09:41','title':'ttttt','jsr':'用户06','state':'未阅读'},"
					+ "{'id':'4','time':'2014-03-06 10:37:28','title':'值班安排','jsr':'用户01','state':'已阅读'},"
					+ "{'id':'5','time':'2014-03-06 10:37:28','title':'值班安排','jsr':'用户02','state':'未阅读'},"
					+ "{'id':'3','time':'2014-03-06 10:36:50','title':'值班安排','jsr':'用户06','state':'未阅读'},"
					+ "{'id':'2','time':'2014-03-06 09:08:36','title':'值班安排','jsr':'用户02','state':'未阅读'},"
					+ "{'id':'1','time':'2014-03-06 09:08:36','title':'值班安排','jsr':'用户01','state':'未阅读'}]";
		} else {
			// Only the 'java' platform value triggers the rewrite; the literal is compared first,
			// so a null oaPlatform simply skips it.
			if ("java".equals(NetworkClient.oaPlatform)) {
				messageListUrl = AppUtils2.toActionUrl(messageListUrl);
			}
			// Parameters are joined in a fixed order, loginid, starttime, endtime, page, to; with
			// only loginId set to 'u1' the query is 'loginid=u1&starttime=&endtime=&page=&to='.
			String paraStr = "loginid=" + loginId + "&starttime=" + startTime
					+ "&endtime=" + endTime + "&page=" + page + "&to=" + to;
			if (AppUtils2.isAccessAllowed()) {
			    // The encoded result replaces the whole joined string, names and '&' separators
			    // included, before it is appended to the address.
			    paraStr = ParamEncoder.encode(paraStr);
			}
			// Uses postResultSet like MessageInfoService, although the parameters are appended to
			// the address rather than passed separately.
			messageListTable = NetworkClient.postResultSet(messageListUrl
					+ paraStr);
		}
		// No parsing or validation happens here; callers receive the raw text, sample or server,
		// and must handle its format themselves.
		return messageListTable;
	}

	/**
	 * Stores the id for the next loadMessages call and every later one until it is set again.
	 */
	public static void setLoginId(String loginId) {
		OaMessageListService.loginId = loginId;
	}

	/**
	 * Replaces the start value used by every later loadMessages call.
	 */
	public static void setStartTime(String startTime) {
		OaMessageListService.startTime = startTime;
	}

	/**
	 * Replaces the end value used by every later loadMessages call.
	 */
	public static void setEndTime(String endTime) {
		OaMessageListService.endTime = endTime;
	}

	/**
	 * Sets the page value for later calls; the sample branch ignores it.
	 */
	public static void setPage(String page) {
		OaMessageListService.page = page;
	}

    /**
     * Sets the 'to' value for later calls; the sample branch ignores it.
     */
    public static void setTo(String to) {
        OaMessageListService.to = to;
    }
}

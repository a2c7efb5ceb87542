/*
 * Shows the evaluation indicator page for one course and teacher in a WebView. onCreate reads the
 * selection from the intent extras and loads the indicator list through EvalIndicatorGrades
 * directly in onCreate. It passes that JSON array to a WebViewBridge, which the local
 * networkpjtj.html page reaches as "kingo". getResult fetches the course list for the same
 * semester and round through CourseEvaluation. onComplete forwards the loader's result and the
 * selection keys to NetworkPJKCActivity, then closes this screen.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.CourseEvaluation;
import com.dorlalia.service.evaluation.EvalIndicatorGrades;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.webbridge.WebViewBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkPJTJ extends KingoActivity {
	private LoadingDialog loader;
	private WebView webView;
	private Handler handler = new Handler();
	String semester = "";
	String evalRound = "";
	String evalType = "";
	String evalStatus = "";
	String courseKind = "";
	String courseType = "";
	String teacherCode = "";
	String teacherName = "";
	String courseName = "";
	String courseCode = "";
	String zjFlag="";

	/**
	 * Sets the static CourseEvaluation settings from this screen's semester, round and type, plus
	 * the session's credentials and user type, then returns getCourses' text. A failing fetch is
	 * printed and yields the empty string.
	 */
	private String buildRequest() {
		String params = "";
		CourseEvaluation.setTerm(this.semester);
		CourseEvaluation.setBatch(this.evalRound);
		CourseEvaluation.setEvalType(evalType);
		CourseEvaluation.setUserId(UserSession.getUserId());
		CourseEvaluation.setPassword(UserSession.getPassword());
		CourseEvaluation.setUserType(UserSession.getUserType());

		try {
			params = CourseEvaluation.getCourses();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.networkpjtj);
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// The extras bundle must be present, because nothing here catches a null bundle. Keys
		// absent from it leave the matching field null.
		semester = bundle.getString("xnxq");
		evalRound = bundle.getString("pjlc");
		evalType = bundle.getString("pjlx");
		evalStatus = bundle.getString("pjzt");
		courseKind = bundle.getString("kclx");
		courseType = bundle.getString("kclb");
		teacherCode = bundle.getString("jsdm");
		teacherName = bundle.getString("jsxm");
		courseCode = bundle.getString("kcdm");
		courseName = bundle.getString("kcmc");
		zjFlag=bundle.getString("zj_flag");
		webView = (WebView) findViewById(R.id.wspjtjWebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.setWebViewClient(new PjtjWebViewClient(this));

		// The two branches differ in two ways. Only the non-student branch sends evalStatus.
		// Indicators are read from "wspjzb" for students and from "jxpjzb" for everyone else.
		if (UserSession.getUserType().equalsIgnoreCase("STU")) {
			webView.removeAllViews();
			String result = "";
			try {
				EvalIndicatorGrades.setSemester(semester);
				EvalIndicatorGrades.setCourseType(courseKind);
				EvalIndicatorGrades.setCourseCategory(courseType);
				EvalIndicatorGrades.setUserId(UserSession.getUserId());
				EvalIndicatorGrades.setPassword(UserSession.getPassword());
				EvalIndicatorGrades.setRole(UserSession.getUserType());
				result = EvalIndicatorGrades.load();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// pjzb stays empty when the load failed, returned nothing or lacked the array; the
			// bridge then receives the empty string.
			String pjzb = "";
			if (result != null && result.length() > 0) {

				try {
					JSONObject obj = new JSONObject(result);
					JSONArray array = obj.getJSONArray("wspjzb");
					pjzb = array.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			WebViewBridge jsbridge = new WebViewBridge(this, webView, handler,
					pjzb);
			// The bridge carries the teacher name in pageTitle and the course name in pageUrl for
			// the page script.
			jsbridge.pageTitle = teacherName;
			jsbridge.pageUrl = courseName;

			// The interface is registered before loadUrl so the page's script can reach the bridge
			// under the name "kingo" once the page loads.
			webView.addJavascriptInterface(jsbridge, "kingo");
			webView.loadUrl("file:///android_asset/networkpjtj.html");
		} else {
			webView.removeAllViews();

			String result = "";


			try {
				EvalIndicatorGrades.setSemester(semester);
				EvalIndicatorGrades.setCourseType(courseKind);
				EvalIndicatorGrades.setCourseCategory(courseType);
				EvalIndicatorGrades.setEvalStatus(evalStatus);
				EvalIndicatorGrades.setUserId(UserSession.getUserId());
				EvalIndicatorGrades.setPassword(UserSession.getPassword());
				EvalIndicatorGrades.setRole(UserSession.getUserType());
				result = EvalIndicatorGrades.load();
			} catch (Exception e) {
				e.printStackTrace();
			}

			String pjzb = "";

			if (result != null && result.length() > 0) {
				try {

					JSONObject obj = new JSONObject(result);
					JSONArray array = obj.getJSONArray("jxpjzb");
					pjzb = array.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			WebViewBridge jsbridge = new WebViewBridge(this, webView, handler, pjzb);
			jsbridge.pageTitle = teacherName;
			jsbridge.pageUrl = courseName;
			webView.addJavascriptInterface(jsbridge, "kingo");
			webView.loadUrl("file:///android_asset/networkpjtj.html");
		}

	}

	@Override
	public final Object getResult() {
		return this.buildRequest();
	}

	@Override
	public final void onComplete() {
		// The next screen receives the semester, round, status and type keys, plus the raw
		// course-list response under "data".
		Bundle bundle = new Bundle();
		bundle.putString("xnxq", semester);
		bundle.putString("pjlc", evalRound);
		bundle.putString("pjzt", evalStatus);
		bundle.putString("pjlx", evalType);
		bundle.putString("data", loader.getResult().toString());
		Intent intent = new Intent(this, NetworkPJKCActivity.class);
		intent.putExtras(bundle);
		AppUtils2.openActivityOrAlert(this, intent);
		// Finishing removes this screen from the back stack, so pressing back on the course list
		// skips it.
		this.finish();
	}

}

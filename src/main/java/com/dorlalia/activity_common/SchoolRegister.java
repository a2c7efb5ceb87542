/*
 * Lets the user search for a school by name, list the matches and save the chosen school's system
 * addresses and interface types to the local database. getResult delegates to fetchSchoolInfo.
 * That method posts action get_schoolinfo with the typed name, or returns a built-in one-entry
 * sample when loginState is "1". onComplete reads dataLoader's result text and branches on
 * actionType. For "obtainServiceInfo" it turns the JSON array into list items. For any other value
 * it finds the entry whose xxdm equals schoolCode, copies its keys into the shared instance fields
 * through parseSchoolInfo and then passes those same fields to registerSchool.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlalia.model.SchoolInfo;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolRegister extends KingoActivity{
	EditText schoolNameText;
	private Context context;
	private ListView schoolListView;
	private Button searchButton;
	com.dorlalia.util.LoadingDialog dataLoader;	
	private com.dorlalia.activity_common.adapter.NoticeOneLineAdapter schoolAdapter;
	/**
	 * Holds the array parsed from the last search response; it is assigned only in the search
	 * branch of onComplete.
	 */
	private JSONArray schoolArray;
	static String TAG = "SchoolRegister";
	Handler handler = new Handler();
	/**
	 * Also selects which server fetchSchoolInfo posts to and which branch onComplete takes; any
	 * value other than "obtainServiceInfo" means the lookup-and-register path.
	 */
	String actionType 	= "obtainServiceInfo";         //当前请求的标识
	String schoolName 	= "";                          //学校名称
	String schoolCode 	= "";                          //学校代码
	String jwUrl      	= "";                          //教务系统地址
	String xsUrl      	= "";                          //学工系统地址
	String kjUrl      	= "";                          //科技系统地址
	String oaUrl      	= "";                          //OA系统地址
	String mhUrl      	= "";                          //门户系统地址
	String rlUrl      	= "";                          //人力系统地址
	String jwType     	= "";                          //教务系统接口技术类型
	String xsType     	= "";                          //学工系统接口技术类型
	String kjType     	= "";                          //科技系统接口技术类型
	String oaType     	= "";                          //OA系统接口技术类型
	String mhType     	= "";                          //门户系统接口技术类型
	String rlType     	= "";                          //人力系统接口技术类型
	String loginType  	= "";                          //系统登陆类型
	/**
	 * Filled by parseSchoolInfo, either from the entry's serviceurl key or from the current
	 * mpServerUrl when that is not empty.
	 */
	String serviceUrl 	= "";
	
	/*
	 * 返回登陆界面
	 */
	final void returnToLogin()
	{
		// Calling finish after starting the login screen removes this screen, so going back from
		// login does not return here.
		Intent intent = new Intent(context, LoginActivity.class); 
		startActivity(intent);
		finish();
	}
	
	/**
	 * 
	 * 获取学校列表数据
	 */
	private String fetchSchoolInfo()
	{
		// Every path returns this variable, so a failed post leaves it "" and the caller receives
		// an empty string.
		String serviceInfo    = "";
		String schoolNameTemp = "";
		String actionName     = "";
		String requestUrl     = "";
		
		
		//服务端接口地址的获取操作
		if(actionType.equals("obtainServiceInfo"))         //如果是获取服务器列表，那么就采用默认的注册服务器接口
		{
			//服务端接口地址
			requestUrl = com.dorlalia.util.NetworkClient.registryUrl+"/wap/wapController.jsp";
			
			//模糊查询学校名称
			schoolNameTemp = schoolNameText.getText().toString();

			//请求动作
			actionName     = "get_schoolinfo";
			
			//拼接POST请求参数
			Map map = new HashMap();
			map.put("action", actionName);
			// The name is sent as typed after StringUtil.encode, even when empty. This branch also
			// clears mpServerUrl before posting, so parseSchoolInfo later takes serviceurl from
			// the chosen entry instead of a previously set server.
			map.put("xxmc", StringUtil.encode(schoolNameTemp));

			//清空服务器地址
			com.dorlalia.util.NetworkClient.mpServerUrl = "";
			
			//标志为1时使用本地数据
			if(com.dorlalia.util.NetworkClient.loginState.equals("1"))
				serviceInfo = "[{'xxdm':'00000','xxmc':'示例学院','logintype':'APP_JW','mhurl':'http://192.168.0.171:8080/KingoMH/','jwurl':'http://192.168.0.133/jcmis/','xsurl':'http://192.168.0.192/XSWEB/','kjurl':'-','oaurl':'http://192.168.0.150/KOA40','rlurl':'-','mhtype':'java','jwtype':'pb/.net','xstype':'pb/.net','kjtype':'java','oatype':'pb/.net','rltype':'pb/.net','serviceurl':'http://service.example:8099/mp_common'}]";
			else
			{
				//向指定默认的url发送请求
				try
				{
					serviceInfo = com.dorlalia.util.HttpClient3.post(requestUrl, map);
					String tmpString = "reg===" + serviceInfo;
				}catch(Exception e){
					// After this dialog serviceInfo is still "". onComplete then fails to parse
					// "", builds its adapter from an empty list and shows the no-school dialog as
					// well.
					new AlertDialog.Builder(SchoolRegister.this).setTitle("服务器访问异常").setMessage("查询注册学校时出现错误！").setCancelable(false).setPositiveButton("确定", new SchoolRegisterNoticeListener(this))
					.show();
				}
			}
		}
		else
		{
			//服务器接口地址
			requestUrl = com.dorlalia.util.NetworkClient.mpServerUrl+"/wap/wapController.jsp";
			//模糊查询学校名称
			schoolNameTemp = schoolNameText.getText().toString();
		
			//拼接POST请求参数
			Map map = new HashMap();
			// Same action and parameters as the search branch, but posted to the server held in
			// mpServerUrl rather than the registry.
			map.put("action", "get_schoolinfo");
			map.put("xxmc", StringUtil.encode(schoolNameTemp));
		
			//标志为1时使用本地数据
			if(com.dorlalia.util.NetworkClient.loginState.equals("1"))
				serviceInfo = "[{'xxdm':'00000','xxmc':'示例学院','logintype':'APP_JW','mhurl':'http://192.168.0.171:8080/KingoMH/','jwurl':'http://192.168.0.133/jcmis/','xsurl':'http://192.168.0.192/XSWEB/','kjurl':'-','oaurl':'http://192.168.0.150/KOA40','rlurl':'-','mhtype':'java','jwtype':'pb/.net','xstype':'pb/.net','kjtype':'java','oatype':'pb/.net','rltype':'pb/.net','serviceurl':'http://service.example:8099/mp_common'}]";
			else
			{
				try
				{
					serviceInfo = com.dorlalia.util.HttpClient3.post(requestUrl, map);
					String tmpString = "reg===" + serviceInfo;
				}catch(Exception e){
					new AlertDialog.Builder(SchoolRegister.this).setTitle("服务器访问异常").setMessage("查询注册学校时出现错误！").setCancelable(false).setPositiveButton("确定", new SchoolRegisterConfirmListener(this))
					.show();
				}
			}
		}
		
		return serviceInfo;
	}

	/*
	 * 解析返回的学校信息数据
	 */
	public final void parseSchoolInfo( com.dorlalia.activity_common.bean.ListItem item)
	{
		
		/** 如果数据中包含以下几组key/value,则需要设置 **/
		try
		{
			// Each key is read in its own try, so a missing key blanks only that field. The item's
			// data must be a JSONObject, because the cast here is not covered by the JSONException
			// catch.
			loginType = (String)((JSONObject)item.getData()).getString("logintype");
		}
		catch(JSONException e)
		{
			loginType = "";
		}
		
		try{
			schoolName = (String)((JSONObject)item.getData()).getString("xxmc");
		}catch(JSONException e)
		{
			schoolName = "";
		}
			
		try{
			schoolCode = (String)((JSONObject)item.getData()).getString("xxdm");
		}catch(JSONException e)
		{
			schoolCode = "";
		}
		
		try{
			jwUrl = (String)((JSONObject)item.getData()).getString("jwurl");
		}catch(JSONException e)
		{
			jwUrl = "";
		}
		
		try{
			xsUrl = (String)((JSONObject)item.getData()).getString("xsurl");
		}catch(JSONException e)
		{
			xsUrl = "";
		}
		
		try{
			kjUrl = (String)((JSONObject)item.getData()).getString("kjurl");
		}catch(JSONException e)
		{
			kjUrl = "";
		}
		
		try{
			oaUrl = (String)((JSONObject)item.getData()).getString("oaurl");
		}catch(JSONException e)
		{
			oaUrl = "";
		}
		
		try{
			mhUrl = (String)((JSONObject)item.getData()).getString("mhurl");
		}catch(JSONException e)
		{
			mhUrl = "";
		}
		
		try{
			rlUrl = (String)((JSONObject)item.getData()).getString("rlurl");
		}catch(JSONException e)
		{
			rlUrl = "";
		}
		

		try{
			jwType = (String)((JSONObject)item.getData()).getString("jwtype");
		}catch(JSONException e)
		{
			jwType = "";
		}
		
		try{
			xsType = (String)((JSONObject)item.getData()).getString("xstype");
		}catch(JSONException e)
		{
			xsType = "";
		}
		
		try{
			kjType = (String)((JSONObject)item.getData()).getString("kjtype");
		}catch(JSONException e)
		{
			kjType = "";
		}
		
		try{
			oaType = (String)((JSONObject)item.getData()).getString("oatype");
		}catch(JSONException e)
		{
			oaType = "";
		}
		
		try{
			mhType = (String)((JSONObject)item.getData()).getString("mhtype");
		}catch(JSONException e)
		{
			mhType = "";
		}
		
		try{
			rlType = (String)((JSONObject)item.getData()).getString("rltype");
		}catch(JSONException e)
		{
			rlType = "";
		}
		
		final String tmp = TAG;
		final String str = "InternetTool.UPDATE_SERVER="+com.dorlalia.util.NetworkClient.mpServerUrl;
		// A registry search leaves mpServerUrl empty, so the entry's serviceurl is used. Once a
		// server is set, it wins and the entry's serviceurl is ignored.
		if(com.dorlalia.util.NetworkClient.mpServerUrl.equals(""))
		{
			try{
				serviceUrl = (String)((JSONObject)item.getData()).getString("serviceurl");
			}catch(JSONException e){
				// A missing serviceurl key is logged and leaves serviceUrl as "", which is then
				// stored as the service address.
				e.printStackTrace();
				serviceUrl = "";
			}
		}
		else
			serviceUrl = com.dorlalia.util.NetworkClient.mpServerUrl;
	}
	
	/**
	 * 
	 * 注册学校
	 */
	public final void registerSchool(String xxmc, String xxdm, String logintype, String mhurl, String jwurl, String xsurl, String kjurl, String oaurl, String rlurl, String mhtype, String jwtype, String xstype, String kjtype, String oatype, String rltype, String serviceurl)
	{
		// The parameters start with name then code, while callers hold them as schoolCode and
		// schoolName, so the order of arguments matters. Any exception from opening the helper or
		// saving goes to the failure dialog instead of the success one.
		try
		{
			//建立数据库连接
			DatabaseHelper schoolDb = new DatabaseHelper(context);
			
			//组装学校注册信息
			SchoolInfo schoolInfo = new SchoolInfo();
			schoolInfo.setSchoolDm(xxdm);
			schoolInfo.setSchoolName(xxmc);
			schoolInfo.setLoginType(logintype);
			schoolInfo.setMhAddress(mhurl);
			schoolInfo.setJwAddress(jwurl);
			schoolInfo.setXsAddress(xsurl);
			schoolInfo.setKjAddress(kjurl);
			schoolInfo.setOaAddress(oaurl);
			schoolInfo.setRlAddress(rlurl);
			schoolInfo.setMhType(mhtype);
			schoolInfo.setJwType(jwtype);
			schoolInfo.setXsType(xstype);
			schoolInfo.setKjType(kjtype);
			schoolInfo.setOaType(oatype);
			schoolInfo.setRlType(rltype);
			schoolInfo.setServiceAddress(serviceurl);
			
			//注册
			schoolDb.replaceServiceInfo(schoolInfo);
			
			// Reached only after replaceServiceInfo returns without throwing.
			new AlertDialog.Builder(SchoolRegister.this).setTitle("注册成功").setMessage("你已经成功注册到相应的学校！").setCancelable(false).setPositiveButton("确定", new SchoolRegisterRetryListener(this))
			.show();
		}catch(Exception e){
			new AlertDialog.Builder(SchoolRegister.this).setTitle("注册失败").setMessage("注册时出现错误！").setCancelable(false).setPositiveButton("确定", new SchoolRegisterCancelListener(this))
			.show();
		}
	}
	
	
	/*************************************************************************************************************************************************************/
	
	/*
	 * 数据加载成功
	 */
	@Override
	public final void onComplete()
	{
		if(actionType.equals("obtainServiceInfo"))                     //获取服务器列表请求
		{
			String jsonObject = dataLoader.getResult().toString().trim();
			
			try
			{
				// With the built-in sample this yields n = 1, and one item titled 示例学院 that
				// carries the whole object.
				schoolArray = new JSONArray(jsonObject);
				int n = schoolArray.length();
				List<com.dorlalia.activity_common.bean.ListItem> datas = new ArrayList<com.dorlalia.activity_common.bean.ListItem>();
				for (int i = 0; i < n; i++)
				{
					com.dorlalia.activity_common.bean.ListItem item = new com.dorlalia.activity_common.bean.ListItem();
					// A single entry missing xxmc throws here, and the catch below then replaces
					// the whole list with an empty one, not just that entry.
					item.setTitle(schoolArray.getJSONObject(i).getString("xxmc").trim());
					// The full JSONObject is kept as the item's data so that parseSchoolInfo can
					// later read every key of the chosen school from it.
					item.setData(schoolArray.getJSONObject(i));
					datas.add(item);
				}
				schoolAdapter = new com.dorlalia.activity_common.adapter.NoticeOneLineAdapter(this, datas, new SchoolRegisterSubmitListener(this));
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
				List<com.dorlalia.activity_common.bean.ListItem> datas2 = new ArrayList<com.dorlalia.activity_common.bean.ListItem>();
				// The fallback adapter still gets a listener, so the list view always has an
				// adapter after a search, even when parsing fails.
				schoolAdapter = new com.dorlalia.activity_common.adapter.NoticeOneLineAdapter(this, datas2, new SchoolRegisterSubmitListener(this));
			}
			
			//加载到页面显示
			schoolListView.setAdapter(schoolAdapter);
	
			//检查数据是否存在
			if (schoolListView.getAdapter().isEmpty())
			{
				new AlertDialog.Builder(SchoolRegister.this).setTitle("没有找到相关学校信息").setMessage("你要查找的学校目前还不能使用该系统！").setCancelable(false).setPositiveButton("确定", new SchoolRegisterDismissListener(this))
				.show();
			}
		}
		else
		{
			// schoolCode must already hold the wanted code here. While it is "", only an entry
			// whose xxdm is empty would match.
			String jsonData = dataLoader.getResult().toString().trim();
			
			com.dorlalia.activity_common.bean.ListItem item = new com.dorlalia.activity_common.bean.ListItem();
			
			//判断数据是否有效
			try
			{
				JSONArray jsonArray = new JSONArray(jsonData);
				if (jsonArray.length()>0)
				{
					for(int i=0; i<jsonArray.length();i++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String xxDm = jsonObject.getString("xxdm");
						// Only the first entry with an equal code is registered; the break skips
						// any later duplicates.
						if(schoolCode.equals(xxDm))
						{
							//设置数据
							item.setData(jsonObject);
							
							//开始注册
							parseSchoolInfo(item);
							// parseSchoolInfo must run first, because it overwrites the very
							// fields passed here with the matching entry's values.
							registerSchool(schoolName, schoolCode, loginType, mhUrl, jwUrl, xsUrl, kjUrl, oaUrl, rlUrl, mhType, jwType, xsType, kjType, oaType, rlType, serviceUrl);
							
							
							//跳出循环
							break ;
						}
					}
				}
			}
			catch (JSONException e) 
			{
				// A malformed response registers nothing and shows no dialog; only the stack trace
				// is printed.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 
	 * 独立线程
	 */
	@Override
	public final Object getResult()
	{
		// Returns the raw response string, or the sample or "" described above, without parsing
		// it.
		return fetchSchoolInfo();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		context = this;
		titleView.setText("注册学校");
		setContentView(R.layout.schoolregister);
		
		//ListView绑定
		schoolListView = (ListView)findViewById(R.id.schoolInfoWebView);
		
		//EditText控件绑定
		schoolNameText = (EditText)findViewById(R.id.schoolNameText);
		
		//查询按钮绑定
		searchButton   = (Button)findViewById(R.id.schoolSearchbutton);
		
		//绑定点击事件
		searchButton.setOnClickListener(new SchoolSearchListener(this));
		backButton.setOnClickListener(new RegisterClickListener(this));
		titleLayout.setOnClickListener(new RegisterRetryListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of the back key leaves for the login screen, and the call still
		// falls through to the default handling afterwards.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			returnToLogin();
		}
		return super.onKeyDown(keyCode, event);
	}
}

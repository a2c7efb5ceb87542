/*
 * Loads a list of entries from the server, shows each as a row of four texts and a group of
 * selectable tags, and submits the chosen tag. onCreate reads the hjname and menuname extras,
 * hides the confirm button and starts the load. handleLoadResult rebuilds the rows through
 * fillSsxxList and enables the confirm button only when status is "0". fillSsxxList records the
 * codes of a tag with state "2" into selectedBedCode and selectedChoiceCode, which submitSelection
 * then encrypts into the submit URL. handleSubmitResult either returns status=ok to the caller and
 * finishes, or shows the message and reloads the list.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.model.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxSsxxActivity extends KingoActivity {
	
	static String TAG = "ZsyxSsxxActivity";
	
	private TextView buyOkButton;
	LinearLayout container;
	Context context;
	
	private String hjName;
	
	private String statusFlag = "1";

	String selectedBedCode = "";//选中的宿舍代码
	
	String selectedChoiceCode = "";//选中的床位代码
	
	/**
	 * Holds one inner list of TagItem per entry of the loaded JSON array, in the same order, so
	 * index x here matches the row view tagged with the string form of x in container.
	 */
	final List<List<TagItem>> tagLists = new ArrayList();

	/**
	 * @MethodName：填充床位信息
	 * @Params： String
	 * @Return：void
	 */
	private void fillSsxxList(String createYsxxInfo, String canReturnFlag) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		//每次进入都清空原来的视图
		tagLists.clear();
		container.removeAllViews();
		
		try {
			JSONArray arr = new JSONArray(createYsxxInfo);
			
			if(arr.length()>0){
				for(int x=0;x<arr.length();x++){
					final View view = inflater.inflate(R.layout.buy_now_ssxx_item, null);
					// The index is stored as a string tag because the later loops look each row up
					// again with findViewWithTag(""+y), and the two string forms must stay
					// identical.
					view.setTag(""+x);
					final TagListView tagListView = (TagListView) view.findViewById(R.id.tagview);
					ArrayList tagList = new ArrayList();
					tagLists.add(tagList);
					JSONObject temp = arr.getJSONObject(x);
					
					TextView ssl = (TextView) view.findViewById(R.id.ssl);
					TextView dy = (TextView) view.findViewById(R.id.dy);
					TextView lc = (TextView) view.findViewById(R.id.lc);
					TextView ss = (TextView) view.findViewById(R.id.ss);
					ssl.setText(temp.getString("ssl_mc"));
					dy.setText(temp.getString("dy_mc"));
					lc.setText(temp.getString("lc_mc"));
					ss.setText(temp.getString("ss_mc"));
					
					JSONArray chInfos = temp.getJSONArray("ch_info");
					// An entry whose ch_info array is empty still gets its row added to the
					// container, just with no tags.
					if(chInfos!=null && chInfos.length()>0){
						for(int y=0;y<chInfos.length();y++){
							JSONObject obj = chInfos.getJSONObject(y);
							TagItem tgEntity = new TagItem();
							tgEntity.setId(y);
							tgEntity.setChecked(true);
							tgEntity.setTitle(obj.getString("ch_mc"));
							tgEntity.setValue(obj.getString("ch_dm"));
							tgEntity.setCode(obj.getString("ss_dm"));
							// The flag string drives the styling below; only "0", "1" and "2" are
							// handled, and any other value leaves the tag unstyled.
							tgEntity.setState(obj.getString("flag"));
							((ArrayList)tagLists.get(x)).add(tgEntity);
						}
						tagListView.setTags((List)tagLists.get(x));
					}
					container.addView(view);
				}
				for(int y=0;y<arr.length();y++){
					TagListView tagListView = (TagListView) container.findViewWithTag(""+y).findViewById(R.id.tagview);
					// canReturnFlag is the status string passed in by handleLoadResult and must be
					// non-null, since equals is called on it.
					if(canReturnFlag.equals("0")) {
						//床位可进行选择
						tagListView.setOnTagSelectListener(new SsxxTagSelectListener(this, arr, tagListView));
					}else{
						//不允许选择床位
						tagListView.setOnTagSelectListener((TagSelectListener) null);
					}
				}
				for(int y=0;y<arr.length();y++){
					TagListView tagListView = (TagListView) container.findViewWithTag(""+y).findViewById(R.id.tagview);
					for(int x=0;x<arr.length();x++){
						TagListView tagListView1 = (TagListView) container.findViewWithTag(""+x).findViewById(R.id.tagview);
						for(int s=0;s<((ArrayList)tagLists.get(x)).size();s++){
							// A tag with state "2" gets the chosen background and its ss_dm and
							// ch_dm become the selected codes; if several tags carry "2", the last
							// one scanned wins, e.g. when rows 0 and 1 both hold one, row 1's
							// codes are kept.
							if(((TagItem)((ArrayList)tagLists.get(x)).get(s)).getState().equals("0")){
								tagListView1.getViewByTag(((TagItem)((ArrayList)tagLists.get(x)).get(s))).setBackgroundResource(R.drawable.yuanjiao);
							}else if(((TagItem)((ArrayList)tagLists.get(x)).get(s)).getState().equals("1")){
								((ToggleButton)tagListView1.getViewByTag(((TagItem)((ArrayList)tagLists.get(x)).get(s)))).setTextColor(context.getResources().getColor(R.color.gray));
							}else if(((TagItem)((ArrayList)tagLists.get(x)).get(s)).getState().equals("2")){
								tagListView1.getViewByTag(((TagItem)((ArrayList)tagLists.get(x)).get(s))).setBackgroundResource(R.drawable.yuanjiao_choice);
								selectedBedCode = ((TagItem)((ArrayList)tagLists.get(x)).get(s)).getCode();
								selectedChoiceCode = ((TagItem)((ArrayList)tagLists.get(x)).get(s)).getValue();
							}
						}
					}
				}
				return;
			}
		} catch (JSONException e) {
			// A malformed entry stops the fill there: rows added so far stay on screen, but none
			// are styled and the selected codes are not updated.
			e.printStackTrace();
		}
		
	}

	/**
	 * 加载宿舍床位信息
	 */
	private void requestSsxxList(Context context) {
		RequestQueue queue = Volley.newRequestQueue(context);
		LoadingDialogHelper dialog = new LoadingDialogHelper();
		dialog.showCancellableLoading(context, queue);
		
		String url = NetworkClient.zsyxServerUrl + "/wap/getYxss_kx.action";
		if(statusFlag.equals("1")){
			// Unlike the submit URL, this query string is sent unencrypted; a null hjname extra
			// appears in it as the text "null".
			url = url + "?userID=" + UserSession.current.getUserId()+ "&hjname="+ hjName;
		}else{
			url = url + "?userID=" + UserSession.current.getUserId()+ "&hjname="+ hjName;
		}
		
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new SsxxDeleteSuccessListener(this, dialog),
				new SsxxDeleteErrorListener(this, dialog, context));
		// Volley waits 50000 ms, then retries once; with backoff multiplier 1.0 the retry timeout
		// grows to 50000 + 50000 × 1.0 = 100000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		// Tagging with the activity lets all requests from this screen be cancelled together with
		// RequestQueue.cancelAll(tag).
		request.setTag(this.context);
		if(statusFlag.equals("1")){
			queue.add(request);
		}else{
			queue.add(request);
		}
		
	}
	
	public final void submitSelection(Context context) {
		RequestQueue queue = Volley.newRequestQueue(context);
		String url = NetworkClient.zsyxServerUrl + "/wap/doYxss.action";
		String strTemp = "userID=" + UserSession.current.getUserId()+ "&hjname="+ hjName + "&ssdm=" +selectedBedCode + "&chdm=" + selectedChoiceCode;
		// The whole query string, codes included, is passed through CryptoUtil.encrypt with
		// NetworkClient.schoolCode before being appended after the question mark.
		strTemp = CryptoUtil.encrypt(strTemp, NetworkClient.schoolCode);
		url = url + "?" + strTemp;
		// The request is blocked only when both codes are empty; they start empty and fillSsxxList
		// sets them when a tag has state "2".
		if(selectedBedCode.equals("") && selectedChoiceCode.equals("")){
			Toast.makeText(this, "请选择好床位", Toast.LENGTH_LONG).show();
		}else{
			LoadingDialogHelper dialog = new LoadingDialogHelper();
			dialog.showCancellableLoading(context, queue);
			StringRequest request = new StringRequest(Request.Method.GET, url,
					new SsxxSuccessListener(this, dialog),
					new SsxxErrorListener(this, dialog, context));
			request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
			request.setTag(this.context);
			if(statusFlag.equals("1")){
				queue.add(request);
			}else{
				queue.add(request);
			}
		}
	}

	public final void handleSubmitResult(String display) {
		try {
			JSONObject json = new JSONObject(display);
			String state = json.getString("state");
			// The state is trimmed before comparing, so " 1 " also counts as success; any other
			// value is handled as a failure.
			if(state.trim().equals("1")){
				//成功
				Intent intent = new Intent();  
				Bundle b = new Bundle(); 
				b.putString("status", "ok");  
				intent.putExtras(b); 
				// 通过Intent对象返回结果，调用setResult方法    
				this.setResult(0, intent);  
				this.finish();
			}else{
				// A missing msg key throws JSONException here, which also skips the reload below.
				Toast.makeText(this, json.getString("msg").trim(), Toast.LENGTH_LONG).show();
				//重新加载数据
				requestSsxxList(this.context);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public final void handleLoadResult(String createYsxxInfo) {
		try {
			JSONObject json = new JSONObject(createYsxxInfo);
			String status = json.getString("status");
			String resultSet = json.getString("resultSet");
			// fillSsxxList runs first, so a status other than "0" both leaves the tags without
			// select listeners and disables the button below.
			fillSsxxList(resultSet,status);
			
			if(status.equals("0")){
				buyOkButton.setBackgroundColor(context.getResources().getColor(R.color.btnselect));
				buyOkButton.setOnClickListener(new SsxxClickListener(this));
			}else{
				buyOkButton.setBackgroundColor(context.getResources().getColor(R.color.btnunselect));
				buyOkButton.setOnClickListener(null);
				Toast.makeText(this, json.getString("msg"), Toast.LENGTH_LONG).show();
			}
			// The button becomes visible in both branches; only a JSONException, such as a missing
			// status or resultSet key, leaves it hidden as set in onCreate.
			buyOkButton.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen in the shared activityStack held by LoginActivity.
		LoginActivity.activityStack.add(this);
		context = this;
		String appName = context.getResources().getString(R.string.app_zsyx_name);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setText(appName);
		setContentView(R.layout.buy_now_ssxx);
		container = (LinearLayout) findViewById(R.id.container);
		// hjname is read once here and reused in both the load and the submit URLs.
		hjName = getIntent().getStringExtra("hjname");
		
		buyOkButton = (TextView) findViewById(R.id.tv_buy_ok);
		buyOkButton.setVisibility(View.GONE);
		TextView buyBackButton = (TextView) findViewById(R.id.bt_buy_back);
		buyBackButton.setText(getIntent().getStringExtra("menuname"));
		
		// Loading starts immediately; the confirm button stays hidden until handleLoadResult runs.
		requestSsxxList(this.context);
	}
}

/*
 * Shows one of the user's own lost or found posts in text fields, with its images and a button
 * that withdraws the post. onCreate fills the date, contact and content fields from the first
 * object of the "data" JSON array and starts ImageListLoaderThread, which works with handler.
 * getResult sends a delete request for the post, and onComplete shows a dialog based on the reply.
 * The back key closes this screen and opens ReceiveActivity for type "1" or LossActivity
 * otherwise, passing kinds back.
 */
package com.dorlalia.activity_common.new_swzl;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.view.View;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageListAdapter;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.lostitem.LostItemDelete;
import com.dorlalia.util.LoadingDialog;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyFindingDetailActivity  extends KingoActivity{
    static String TAG = "GetMyFindingDetailActivity";   
    LoadingDialog dataLoader;
    private LinearLayout tipLayout; 
    private LinearLayout bottomArea;
   private EditText timeEdit,telphoneEdit,contentEdit;
   String dmAndFlag;
   String	data ="";
   String kinds;File cacheDir;
   GridView pictureGrid;ImageListAdapter imageLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twhp_chakan);
        String type = getIntent().getStringExtra("type").trim();
        // Defaults to "0" when absent; it is passed back to the list screen on the back key.
        kinds = (getIntent().getStringExtra("kinds")==null?"0":getIntent().getStringExtra("kinds"));
        if("0".equals(type)){
        	titleView.setText("遗失信息详情");
        }else if("1".equals(type)){
        	titleView.setText("招领信息详情");
        }  
        if(getIntent().getStringExtra("data")==null){
        	tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);  
	        tipLayout.setVisibility(View.VISIBLE); 
        }else{
           // Keeps only the code before the first "@".
           dmAndFlag = getIntent().getStringExtra("dmAndFlag").trim().split("@")[0];
           backButton.setOnClickListener(new FindingDetailBackListener(this));
  	       titleLayout.setOnClickListener(new FindingDetailCloseListener(this));
  	       //加载网络图片
   			//获取本地的存储路径
   			cacheDir=new File(Environment.getExternalStorageDirectory(),"cache");
   			// The cache directory on external storage is created if it does not exist yet.
   			if(!cacheDir.exists())
   				cacheDir.mkdirs();
   			data =  getIntent().getStringExtra("data");
  	       // handler is a field initializer, so it already exists when this thread starts.
  	       new ImageListLoaderThread(this).start();
           timeEdit 				= (EditText)findViewById(R.id.time); 
       	   telphoneEdit 			= (EditText)findViewById(R.id.telphone); 
       	   contentEdit 				= (EditText)findViewById(R.id.content); 
  	       bottomArea 				= (LinearLayout) findViewById(R.id.jiaocai_BottomArea);
           //获取GridView实例 
       	   pictureGrid = (GridView) this.findViewById(R.id.picture_grid);
   			
  	       // The bottom area is cleared and given one row holding a single button, which fills the
  	       // row through weight 1.
  	       bottomArea.removeAllViews();
  		   LayoutParams contentLL = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1);
  		   contentLL.setMargins(5, 5, 5, 5);
  		   LinearLayout bottomline = new LinearLayout(GetMyFindingDetailActivity.this);
  		   bottomline.setOrientation(LinearLayout.HORIZONTAL);
  		   Button deleteButton = new MyButton(GetMyFindingDetailActivity.this);
  		   deleteButton.setText("取消发布");
  		   bottomline.addView(deleteButton,contentLL);
  		   bottomArea.addView(bottomline);
  	       deleteButton.setOnClickListener(new FindingDetailDeleteListener(this));
  	     
  	       try {
  	    	    JSONArray	dataArray = new JSONArray(data);
  	    	    String sqsj,lxfs,nr,tjr;
				// An empty array leaves all three fields blank.
				if(dataArray.length()!=0){
					  JSONObject obj = dataArray.getJSONObject(0);
					  sqsj =  unescape(obj.getString("sqsj"));
	  	    		   
					  lxfs =  unescape(obj.getString("lxfs"));
					  nr =  unescape(obj.getString("nr"));
					  tjr =  unescape(obj.getString("tjr"));
						  
					  // Keeps the text after the last "]", e.g. "[x]Name" gives "Name"; with no
					  // "]" lastIndexOf is -1, so the whole string is kept.
					  tjr = tjr.substring(tjr.lastIndexOf("]")+1);
					  timeEdit.setText(sqsj);
					  // Contact is shown as "tjr/lxfs", or just tjr when lxfs is blank.
					  if(lxfs.trim().equals("")){
		    	    		telphoneEdit.setText(tjr);
		    	    	}else{
		    	    		telphoneEdit.setText(tjr+"/"+lxfs);
		    	    	}
					  contentEdit.setText(nr);
			  }
				
			} catch (JSONException e) {
				e.printStackTrace();
			}  
  	       
			
  	       
  	       
        }
        
    }
    
    /**
     * Unlike the list screen, %br% becomes a newline and &nbsp; becomes a space, e.g. "a%br%b%p%c"
     * gives "a\nb c".
     */
    private static String unescape(String aString){ 
		return 
				aString.replace("%br%", "\n")
		             .replace("%lt%", "<")
		             .replace("%gt%", ">")
		             .replace("%p%", " ")
		             .replace("%acute%", "'")
		             .replace("%sem%", "\"")
		             .replace("&nbsp;", " ")
		             ;
	 	}
	
	Handler handler = new ImageLoadHandler(this);
	
	
    /** TaskCallback Start*/
	private String loadDetail() {
		
		String ret ="";
		try{
		   LostItemDelete.setItemCode(getIntent().getStringExtra("dmAndFlag").trim().split("@")[0]);
		       try {
				 ret = LostItemDelete.deleteItem();
			}catch (IOException e1) {
				e1.printStackTrace();
			}
		 } catch (Exception e) {
		    e.printStackTrace();
		 }
		return ret;
	}
	
	@Override
	public final Object getResult() {
		return loadDetail();
	}

	@Override
	public final void onComplete() {
		// A reply of "0" counts as success; any other text shows the failure title, and both
		// dialogs use the same OK listener.
		String data = dataLoader.getResult().toString().trim();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton("确定",new FindingDetailDialogOkListener(this));
		if(data.toString().trim().equals("0")){
		  builder.setTitle("取消成功！");
		  builder.show();
		}else{
		  builder.setTitle("数据存储失败！");
		  builder.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // On back press this screen finishes and reopens the matching list activity on tab 1; the
	   // event still goes to super.onKeyDown.
	   if ((keyCode == KeyEvent.KEYCODE_BACK) &&(event.getAction() == KeyEvent.ACTION_DOWN)){
	    	finish();
	    	if(getIntent().getStringExtra("type").trim().equals("1")){
			 	Intent intent = new Intent(this, ReceiveActivity.class);
			 	intent.putExtra(ReceiveActivity.TAB_TAIL_CHANGE_EXTRA,1);
			 	intent.putExtra("kinds", kinds);
		        startActivity(intent);
			 	}else{
	    	 	Intent intent = new Intent(this, LossActivity.class);
			 	intent.putExtra(LossActivity.EXTRA_TAB_TAIL_CHANGE,1);
			 	intent.putExtra("kinds", kinds);
		        startActivity(intent);
	    	 }
		}
		return super.onKeyDown(keyCode, event);
	}
    
}

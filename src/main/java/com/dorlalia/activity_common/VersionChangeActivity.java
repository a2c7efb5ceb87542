/*
 * Shows an update prompt built in code and, on request, checks for a newer build, downloads it
 * into KingoMP on external storage behind a progress dialog, and opens it with the package
 * installer. checkVersion decides whether to download and starts VersionDownloadThread;
 * downloadApk reports progress through messageHandler and posts VersionInstallRunnable to handler.
 * downloadState is shared by the buttons and the download loop: cancelDownload sets it to 0, which
 * stops the loop and skips installation, and checkVersion sets it back to 1. finishWithJump
 * reopens LoginActivity only when the screen came from the menu action.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.main.VersionChecker;
import com.dorlalia.util.AppUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class VersionChangeActivity extends KingoActivity {
	
	/**
	 * Receives progress codes from sendProgress: 0 when writing starts, 1 after each chunk, 2
	 * after a failure.
	 */
	private Handler messageHandler = new VersionChangeHandler(this);
	public ProgressDialog progressDialog;
	/**
	 * Progress byte counts: totalSize is the reported content length, -1 if the server sends none,
	 * and downloadedSize grows by each chunk written.
	 */
	int totalSize;
	int downloadedSize;
	/**
	 * Set from the version info in checkVersion and used as the saved file's name.
	 */
	String fileName;
	private Context context;
	// 不为 1 时中止下载，且不进入安装
	int downloadState = 1;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = VersionChangeActivity.this;
        LoginActivity.activityStack.add(this);
        
        titleView.setText("版本更新");
        Intent intent = getIntent();
        /*
         * 判断是直接登录界面跳转过来还是用户在菜单点击的检查更新
         */
        if (intent.getAction() != null && intent.getAction().equals("From_Menu_To_VersionChange")) {
        	// jump_login makes finishWithJump open LoginActivity before finishing; any other or
        	// missing action just finishes.
        	jumpAction = "jump_login";
        } else {
        	jumpAction = "jump_recent";
        }
        // The "message" extra fills the body text; if it is absent, the view shows no text.
        String message = intent.getStringExtra("message");
        LinearLayout change = new LinearLayout(VersionChangeActivity.this);
        // ARGB colour: opaque light grey.
        change.setBackgroundColor(0xffeeeeee);
        change.setOrientation(LinearLayout.VERTICAL);
        
        change.setPadding(5, 5, 5, 5);	
        change.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
        
        TextView tilteTxt = new TextView(VersionChangeActivity.this);
        tilteTxt.setText("版本更新");
        tilteTxt.setTextSize(18);
        tilteTxt.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        tilteTxt.setTextColor(Color.BLACK);
        tilteTxt.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tilteTxtLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        tilteTxtLp.setMargins(30, 30, 30, 0);
        tilteTxt.setLayoutParams(tilteTxtLp);
        change.addView(tilteTxt);
       
        TextView messageTxt = new TextView(VersionChangeActivity.this);
        messageTxt.setText(message);
        messageTxt.setTextSize(14);
        messageTxt.setTextColor(0xff333333);
        messageTxt.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        messageLP.setMargins(30, 10, 30, 20);
        messageTxt.setLayoutParams(messageLP);
        change.addView(messageTxt);
        TextView messageTip = new TextView(VersionChangeActivity.this);
        String messageTipStr = "注：如果下载更新后提示安装失败，请先卸载原有程序，再找到文件：/KingoMP/KingoXY.apk手动安装即可。";
        messageTip.setText(messageTipStr);
        messageTip.setTextSize(14);
        messageTip.setTextColor(0xff333333);
        messageTip.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams messageTipLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        messageTipLP.setMargins(30, 10, 30, 20);
        messageTip.setLayoutParams(messageTipLP);
        change.addView(messageTip);
        Button confirm = new MyButton(VersionChangeActivity.this);
        confirm.setText("确定");
        confirm.setTextColor(Color.WHITE);
        
        Button cancel = new MyButton(VersionChangeActivity.this);
        cancel.setText("取消");
        cancel.setTextColor(Color.WHITE);
        
        confirm.setOnClickListener(new VersionCancelClickListener(this));
        cancel.setOnClickListener(new VersionConfirmClickListener(this));
        
        // Weight 1 on both buttons splits the row width equally between them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        lp.setMargins(30, 10, 30, 20);
        
        LinearLayout btn = new LinearLayout(VersionChangeActivity.this);
        btn.setGravity(Gravity.CENTER);
        btn.setOrientation(LinearLayout.HORIZONTAL);
        btn.addView(confirm,lp);
        btn.addView(cancel,lp);
        
        change.addView(btn);
        setContentView(change);
        
        backButton.setOnClickListener(new VersionCheckClickListener(this));
        
        titleLayout.setOnClickListener(new VersionRetryClickListener(this));

    }
    
    /**
     * 
     * 方法描述：这里给handler添加消息队列
     */
    private void sendProgress(int i){
    	 // Each call queues one message carrying the code in what, so messageHandler sees the
    	 // updates in the order they were sent.
    	 Message message = new Message();
         message.what = i;
         messageHandler.sendMessage(message);
    }
    /*
     * 判断是直接登录界面跳转过来还是用户在菜单点击的检查更新
     */
    private String jumpAction = "";
    /**
     * Starts LoginActivity first only for jump_login; this screen is finished in every case.
     */
    final void finishWithJump() {
    	if (jumpAction.equals("jump_login")) {
	    	Intent intent = new Intent(context, LoginActivity.class);
	    	startActivity(intent);
    	}
    	finish();
    }
    
    final void cancelDownload() {
    	// The download loop tests this after each read, so once cancelled the chunk just read is
    	// not written, the partial file stays on disk and no install is posted.
    	downloadState = 0;
    }
    
    final void checkVersion() {
    	// Reset to 1 so an earlier cancel does not stop a new download.
    	downloadState = 1;
    	try {
    		VersionChecker.init(this);
    		// VersionChecker needs init(this) before getVersionInfo; a missing "version" or "file"
    		// key throws and is only logged, so no dialog appears.
    		JSONObject versionInfo = VersionChecker.getVersionInfo();
    		String version = versionInfo.getString("version");
    		fileName = versionInfo.getString("file");
    		// Either value equal to "0" means there is no update; both must differ from "0" for
    		// the download to start.
    		if (!"0".equals(version) && !"0".equals(fileName)) {
    			progressDialog = new ProgressDialog(this);
    			progressDialog.setTitle("正在下载");
    			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    			progressDialog.show();
    			new VersionDownloadThread(this).start();
    		} else {
    			new AlertDialog.Builder(this).setTitle("没有发现新版本")
    					.setMessage("你已经是最新版本了 ！")
    					.setCancelable(false).setPositiveButton("确定", new VersionDialogRetryListener(this)).show();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Created on the thread that constructs the activity, so runnables posted from downloadApk run
     * there.
     */
    private Handler handler = new Handler();
    
    /**
     * 
     * 方法描述：下载apk程序文件
     * @param s
     */
    final void downloadApk(String s) {
        HttpEntity httpEntity;
		try {
			HttpClient httpclient = new DefaultHttpClient();
	        HttpGet httpget = new HttpGet(s);
	        HttpResponse httpResponse = httpclient.execute(httpget);
	        httpEntity = httpResponse.getEntity();
	        // The long content length is narrowed to int and is -1 when unknown.
	        totalSize = (int) httpEntity.getContentLength();
	        InputStream inputStream = httpEntity.getContent();
	        FileOutputStream fileOutputStream = null;
	        if (inputStream != null) {
	            // The KingoMP folder is created, with any missing parents, before the output file
	            // is opened.
	            File file = new File(Environment.getExternalStorageDirectory()+"/KingoMP");
	            if(!file.exists()){
	            	file.mkdirs();
	            }
	            File file2 = new File(file, fileName);
	            fileOutputStream = new FileOutputStream(file2);
	            // 1024-byte buffer; each write uses only the i bytes that the last read returned.
	            byte abyte0[] = new byte[1024];
	            int i;
	            // 在此处写入进度条进度更新
	            sendProgress(0);
	            while ((i = inputStream.read(abyte0)) != -1 && // 此处标注以下，若是下载一半取消的话，就不在安装APK直接进行退出
	            		downloadState == 1){
	                fileOutputStream.write(abyte0, 0, i);
	                downloadedSize += i;
	                sendProgress(1);
	            }
	        }
	        fileOutputStream.flush();
	        if(fileOutputStream != null){
	        	fileOutputStream.close();
	        }
	        if(downloadState == 1){
	        	// 如果下载不成功不进入安装步骤
	        	handler.post(new VersionInstallRunnable(this));
	        }
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// Protocol and I/O failures both go through downloadFailed, and no install is posted.
			downloadFailed();
		} catch (IOException e) {
			e.printStackTrace();
			downloadFailed();
		}
    }

    // 下载失败：提示并关闭进度框
    private void downloadFailed() {
        // The error text is handed to AppUtils2.sendError with messageHandler before progress code
        // 2 is sent.
        AppUtils2.sendError(messageHandler, "下载失败！");
        sendProgress(2);
    }
    
    final void installApk(String fileName) {
        // ACTION_VIEW on a file URI with the package-archive MIME type opens the system installer;
        // this activity then finishes.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File("/sdcard/KingoMP/" + fileName);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        finish();
   }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // Only the ACTION_DOWN of Back calls finishWithJump, and the event is still passed to the
        // superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 当按下回退键时
            if (keyevent.getAction() == KeyEvent.ACTION_DOWN) {
            	finishWithJump();
            }
        }
        return super.onKeyDown(keyCode, keyevent);
    }


}

/*
 * Shows a file named by the intent extras, with its size when one is given, under download and
 * open buttons. startDownload resets the shared counters and flag, shows a horizontal progress
 * dialog and starts a worker thread. downloadFile streams the HTTP body into the oa folder under
 * external storage. It posts numbered messages through the handler: 0 before writing, 1 after each
 * chunk, and an error followed by 2 on failure. Clearing downloadFlag through onDownloadStopped
 * ends the copy loop early, and createFileView builds the page shown with the saved path and an
 * open button.
 */
package com.dorlalia.activity_common.office;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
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

/**
 * OA 附件、正文下载：extra title、fileName、fileUrl、fileSize；保存到 /KingoMP/Downloads/oa/，下载后可打开
 */
public class DownLoadOaFilesActivity extends KingoActivity {

	/**
	 * Set to this activity in onCreate.
	 */
	Context context;
	public ProgressDialog progressDialog;
	String fileUrl = "";
	/**
	 * Filled from the "fileName" extra; createFileView builds the shown path and the opened path
	 * from it.
	 */
	String fileName = "";
	/**
	 * Taken from Content-Length, which is -1 when the server sends none; the end of downloadFile
	 * then replaces it with the byte count.
	 */
	int fileSize;
	int downloadedSize;
	// 为1时继续下载，为0时停止下载
	int downloadFlag = 1;

	/**
	 * Every progress, failure and stop message from this class goes through this handler.
	 */
	private Handler handler = new DownLoadOaFilesHandler(this);

	// 按扩展名取文件的 MIME 类型
	static String getMimeType(Context context, File file) {
		String name = file.getName();
		// Takes the text after the last dot, lowercased: "Report.DOC" looks up "doc", and a name
		// with no dot looks up the whole name because lastIndexOf gives -1 and substring starts at
		// 0.
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				name.substring(name.lastIndexOf(".") + 1).toLowerCase());
		// Types the map does not know fall back to the wildcard type.
		return type == null ? "*/*" : type;
	}

	// 下载完成后显示的页面
	static View createFileView(DownLoadOaFilesActivity activity) {
		// Inflates the same template as onCreate, so the finished page keeps the top-text and
		// bottom-button layout.
		View view = activity.getLayoutInflater().inflate(R.layout.new_button_template, null);
		LinearLayout upLayout = (LinearLayout) view.findViewById(R.id.topArea);
		LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.bottomArea);
		addText(activity, upLayout, "下载完毕！");
		addText(activity, upLayout, "文件路径：/KingoMP/Downloads/oa/" + activity.fileName);
		Button openButton = new MyButton(activity);
		openButton.setText("打开");
		openButton.setOnClickListener(new OpenFileOnClickListener(activity,
				Environment.getExternalStorageDirectory() + "/KingoMP/Downloads/oa/" + activity.fileName));
		LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		buttonParam.setMargins(5, 5, 5, 5);
		bottomLayout.addView(openButton, buttonParam);
		return view;
	}

	private static void addText(DownLoadOaFilesActivity activity, LinearLayout layout, String text) {
		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setTextSize(14);
		textView.setTextColor(0xff333333);
		textView.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		param.setMargins(30, 10, 30, 20);
		layout.addView(textView, param);
	}

	private void sendProgressMessage(int msgType) {
		// A fresh Message is built for each call because a message already queued on the handler
		// cannot be sent again.
		Message msg = new Message();
		msg.what = msgType;
		handler.sendMessage(msg);
	}

	// 下载出错：提示并关闭进度框
	private void downloadFailed() {
		// The error message (what -1) is queued before message 2 on the same handler, so it is
		// handled first.
		AppUtils2.sendError(handler, "下载失败！");
		sendProgressMessage(2);
	}

	static void onDownloadStopped(DownLoadOaFilesActivity activity) {
		// Only clears the flag. The copy loop sees it at its next check, then flushes and closes
		// whatever it has written so far.
		activity.downloadFlag = 0;
	}

	static void startDownload(DownLoadOaFilesActivity activity) {
		// Resetting the flag and the count lets a stopped or finished download start again from
		// zero.
		activity.downloadFlag = 1;
		activity.downloadedSize = 0;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("正在下载");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		activity.progressDialog.show();
		// The progress dialog is created and shown before the thread starts, so progress messages
		// always find it.
		new DownLoadOaFilesThread(activity).start();
	}

	// 演示账号不连服务器下载：停止并关闭进度框，只能打开本地已有的文件
	final void openFile() {
		// Sends only the stop message, which ends the progress state without touching the network.
		sendProgressMessage(2);
	}

	final void downloadFile(final String url, final String fileName) {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response;
		try {
			response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// Lengths above the int range do not fit this cast.
			fileSize = (int) entity.getContentLength();
			InputStream is = entity.getContent();
			// With no content stream nothing is written and no message is sent.
			if (is != null) {
				File file = new File(Environment.getExternalStorageDirectory() + "/KingoMP/Downloads/oa");
				if (!file.exists()) {
					file.mkdirs();
				}
				File file1 = new File(file, fileName);
				String basePath = file.getCanonicalPath() + File.separator;
				// Names such as "../x" whose canonical path leaves the oa folder are rejected, and
				// the catch below reports them as a failed download.
				if (!file1.getCanonicalPath().startsWith(basePath)) {
					throw new IOException("Invalid file name: " + fileName);
				}
				FileOutputStream fos = new FileOutputStream(file1);
				byte[] buf = new byte[1024];
				int ch = -1;
				sendProgressMessage(0);
				// The read runs before the flag check, so a chunk read after a stop request is
				// dropped rather than written.
				while ((ch = is.read(buf)) != -1 && downloadFlag == 1) {
					fos.write(buf, 0, ch);
					downloadedSize += ch;
					// Posts once per 1024-byte buffer at most; a 1 MB file gives about a thousand
					// messages.
					sendProgressMessage(1);
				}
				// When the length was unknown, the total becomes the bytes actually read, and one
				// more message reports it. A stopped download keeps -1.
				if (fileSize < 0 && downloadFlag == 1) {
					fileSize = downloadedSize;
					sendProgressMessage(1);
				}
				fos.flush();
				fos.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			downloadFailed();
		} catch (IOException e) {
			e.printStackTrace();
			downloadFailed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this screen to the shared stack held by LoginActivity.
		LoginActivity.activityStack.add(this);
		context = this;
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		fileName = intent.getStringExtra("fileName");
		fileUrl = intent.getStringExtra("fileUrl");
		// The size text is shown exactly as passed; it is not parsed.
		String size = intent.getStringExtra("fileSize");
		View view = getLayoutInflater().inflate(R.layout.new_button_template, null);
		LinearLayout upLayout = (LinearLayout) view.findViewById(R.id.topArea);
		LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.bottomArea);
		// 文件名
		TextView textViewName = new TextView(this);
		textViewName.setText(fileName);
		textViewName.setTextSize(18);
		textViewName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		textViewName.setTextColor(getResources().getColor(R.color.my_first_title_color));
		textViewName.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		textParam.setMargins(30, 30, 30, 0);
		upLayout.addView(textViewName, textParam);
		// A missing or empty size extra leaves the size line out.
		if (size != null && !size.equals("")) {
			addText(this, upLayout, "文件大小：" + size);
		}
		// 下载和打开按钮
		Button downloadButton = new MyButton(this);
		downloadButton.setText("下载");
		// The download button's listener is built with this activity; the open button's listener
		// below is built the same way.
		downloadButton.setOnClickListener(new DownLoadOaFilesClickListener(this));
		Button openButton = new MyButton(this);
		openButton.setText("打开");
		openButton.setOnClickListener(new OpenOaFileClickListener(this));
		LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		buttonParam.setMargins(5, 5, 5, 5);
		bottomLayout.addView(downloadButton, buttonParam);
		bottomLayout.addView(openButton, buttonParam);
		setContentView(view);
		// titleView is not declared in this class, so it is inherited from KingoActivity; it is
		// set after setContentView.
		titleView.setText(title);
	}
}

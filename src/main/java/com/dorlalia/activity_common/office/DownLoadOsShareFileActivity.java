/*
 * Shows one item's title, "type" text and content with a download and a back button, and downloads
 * the attached file over HTTP GET into the KingoMP/Downloads/oa folder on external storage.
 * startDownload reads the URL and file name from the launching intent, shows a horizontal progress
 * dialog and starts a DownLoadOsShareFileThread with them. downloadFile streams the body to disk
 * in 1024-byte chunks, updating fileSize and downloadedSize and posting numeric codes to the
 * handler. Those two counters and downloadFlag are shared between the worker and the UI thread;
 * stopDownload clears the flag to end the copy loop. createDownloadDoneView builds a separate
 * completion page from the same layout template.
 */
package com.dorlalia.activity_common.office;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

public class DownLoadOsShareFileActivity extends KingoActivity {

	private static String TAG = DownLoadOsShareFileActivity.class
			.getSimpleName();
	public ProgressDialog progressDialog;

	/**
	 * Total bytes expected, from the entity's Content-Length; negative when the server sends no
	 * length, then replaced after the copy loop.
	 */
	int fileSize;
	/**
	 * Running count of bytes written to the file, added to after each chunk.
	 */
	int downloadedSize;
	// 为1时继续下载，为0时停止下载
	int downloadFlag = 1;

	/**
	 * Receives the codes sent by sendProgressMessage and AppUtils2.sendError, bound to this
	 * activity instance.
	 */
	private Handler handler = new DownLoadOsShareFileHandler(
			DownLoadOsShareFileActivity.this);

	// 下载完成后显示的页面
	static View createDownloadDoneView(DownLoadOsShareFileActivity activity,
			String title, String fileName, String message) {
		// Inflates a fresh copy of the template, fills the top area with title, done text, path
		// and message, and puts a single back button in the bottom area.
		View view = activity.getLayoutInflater().inflate(
				R.layout.new_button_template, null);
		LinearLayout upLayout = (LinearLayout) view
				.findViewById(R.id.topArea);
		LinearLayout bottomLayout = (LinearLayout) view
				.findViewById(R.id.bottomArea);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// 标题
		TextView textViewTitle = new TextView(activity);
		textViewTitle.setText(title);
		textViewTitle.setTextSize(18);
		textViewTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);// 加粗
		textViewTitle.setTextColor(activity.getResources().getColor(
				R.color.my_first_title_color));
		textViewTitle.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		textParam.setMargins(30, 30, 30, 0);
		textViewTitle.setLayoutParams(textParam);
		upLayout.addView(textViewTitle);
		// 完成提示
		TextView textViewDone = new TextView(activity);
		textViewDone.setText("下载完毕！");
		textViewDone.setTextSize(14);
		textViewDone.setTextColor(0xff333333);
		textViewDone.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams doneParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		doneParam.setMargins(30, 10, 30, 20);
		textViewDone.setLayoutParams(doneParam);
		upLayout.addView(textViewDone);
		// 文件路径
		TextView textViewPath = new TextView(activity);
		// The path text repeats the folder that downloadFile creates under external storage, so
		// changing one means changing the other.
		textViewPath.setText("文件路径：/KingoMP/Downloads/oa/" + fileName);
		textViewPath.setTextSize(14);
		textViewPath.setTextColor(0xff333333);
		textViewPath.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams pathParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		pathParam.setMargins(30, 10, 30, 20);
		textViewPath.setLayoutParams(pathParam);
		upLayout.addView(textViewPath);
		// 附加信息
		TextView textViewMessage = new TextView(activity);
		textViewMessage.setText(message);
		textViewMessage.setTextSize(14);
		textViewMessage.setTextColor(0xff333333);
		textViewMessage.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams messageParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		messageParam.setMargins(30, 10, 30, 20);
		textViewMessage.setGravity(Gravity.LEFT);
		textViewMessage.setLayoutParams(messageParam);
		upLayout.addView(textViewMessage);
		// 返回按钮
		Button backButton = new MyButton(activity);
		backButton.setText("返回");
		backButton.setWidth(200);
		backButton.setOnClickListener(new CancelClickListener(activity));
		// 布局
		LinearLayout itemLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		buttonParam.setMargins(5, 5, 5, 5);
		bottomLayout.addView(backButton, buttonParam);
		return view;
	}

	/**
	 * Wraps a bare code in Message.what: 0 is sent before the first read, 1 after each written
	 * chunk, 2 after a failure.
	 */
	private void sendProgressMessage(int msgType) {
		Message msg = new Message();
		msg.what = msgType;
		handler.sendMessage(msg);
	}

	/**
	 * The copy loop checks this flag on every pass, so the download ends after the current chunk;
	 * the partial file stays on disk and the unknown-size fix-up is skipped.
	 */
	static void stopDownload(DownLoadOsShareFileActivity activity) {
		activity.downloadFlag = 0;
	}

	static void startDownload(DownLoadOsShareFileActivity activity) {
		// Reset first so a download stopped earlier can run again.
		activity.downloadFlag = 1;
		try {
			Intent intent = activity.getIntent();
			intent.getStringExtra("id");
			// The URL comes from "content2" and the file name from "title", the same title shown
			// on the page.
			String fileUrl = intent.getStringExtra("content2");
			String fileName = intent.getStringExtra("title");
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setTitle("正在下载");
			activity.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			activity.progressDialog.show();
			// The dialog is created and shown before the worker starts, so it already exists when
			// the first message is posted.
			new DownLoadOsShareFileThread(activity, fileUrl, fileName).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blocking network and file I/O, so it has to run off the main thread; protocol and I/O errors
	 * both end in downloadFailed.
	 */
	final void downloadFile(final String url, final String fileName) {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response;
		try {
			response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// An entity with unknown length reports -1 here, e.g. for chunked responses.
			fileSize = (int) entity.getContentLength();
			InputStream is = entity.getContent();
			FileOutputStream fos = null;
			if (is != null) {
				File file = new File(
						Environment.getExternalStorageDirectory()
								+ "/KingoMP/Downloads/oa");
				if (!file.exists()) {
					file.mkdirs();
				}
				File file1 = new File(file, fileName);
				// The trailing separator keeps a sibling folder such as "oa2" from passing the
				// prefix test below.
				String basePath = file.getCanonicalPath() + File.separator;
				// Rejects names that resolve outside the folder: "a.doc" becomes .../oa/a.doc and
				// passes, "../a.doc" becomes .../Downloads/a.doc and throws, which the IOException
				// handler turns into downloadFailed.
				if (!file1.getCanonicalPath().startsWith(basePath)) {
					throw new IOException("Invalid file name: " + fileName);
				}
				fos = new FileOutputStream(file1);
				byte[] buf = new byte[1024];// 创建一个缓冲区
				int ch = -1;
				// 获取开始信号
				sendProgressMessage(0);
				// The read runs before the flag test, so after a stop one more chunk is read but
				// not written.
				while ((ch = is.read(buf)) != -1 && downloadFlag == 1) {// 缓冲区读、写文件
					fos.write(buf, 0, ch);
					downloadedSize += ch;
					sendProgressMessage(1);
				}
				// With no Content-Length, total is set to bytes received, e.g. 5000 of 5000, and
				// one more progress code is sent so the progress can show complete.
				if (fileSize < 0 && downloadFlag == 1) {
					fileSize = downloadedSize;
					sendProgressMessage(1);
				}
			}
			fos.flush();
			if (fos != null) {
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

	// 下载出错：提示并关闭进度框
	private void downloadFailed() {
		// The error text is sent first, then code 2.
		AppUtils2.sendError(handler, "下载失败！");
		sendProgressMessage(2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity in LoginActivity's shared stack before building the page.
		LoginActivity.activityStack.add(this);
		// 获取提交的内容
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		String time = intent.getStringExtra("type");
		View view = getLayoutInflater().inflate(
				R.layout.new_button_template, null);
		LinearLayout upLayout = (LinearLayout) view
				.findViewById(R.id.topArea);
		LinearLayout bottomLayout = (LinearLayout) view
				.findViewById(R.id.bottomArea);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// 填充内容
		// 标题
		TextView textViewTitle = new TextView(this);
		textViewTitle.setText(title);
		textViewTitle.setTextSize(18);
		textViewTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);// 加粗
		textViewTitle.setTextColor(getResources().getColor(
				R.color.my_first_title_color));
		textViewTitle.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		textParam.setMargins(30, 30, 30, 0);
		textViewTitle.setLayoutParams(textParam);
		upLayout.addView(textViewTitle);
		// 时间
		TextView textViewTime = new TextView(this);
		textViewTime.setText(time);
		textViewTime.setTextSize(14);
		textViewTime.setTextColor(0xff333333);
		textViewTime.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams timeParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		timeParam.setMargins(30, 20, 30, 0);
		textViewTime.setLayoutParams(timeParam);
		upLayout.addView(textViewTime);
		// 发布内容
		TextView textViewContent = new TextView(this);
		textViewContent.setText(content);
		textViewContent.setTextSize(14);
		textViewContent.setTextColor(0xff333333);
		textViewContent.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		contentParam.setMargins(30, 10, 30, 20);
		textViewContent.setLayoutParams(contentParam);
		upLayout.addView(textViewContent);
		// 下载和返回按钮
		Button button1 = new MyButton(this);
		button1.setText("下载");
		Button button2 = new MyButton(this);
		button2.setText("返回");
		// The download listener gets this activity so it can act on its state.
		button1.setOnClickListener(new DownLoadOsShareFileReloadListener(this));
		button2.setOnClickListener(new BackClickListener(this));
		// 布局
		LinearLayout itemLayout = new LinearLayout(this);
		LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		buttonParam.setMargins(5, 5, 5, 5);
		// 往bottomLayout里面添加
		bottomLayout.addView(button1, buttonParam);
		bottomLayout.addView(button2, buttonParam);
		setContentView(view);
		// titleView comes from KingoActivity and is set after setContentView.
		titleView.setText("会议安排附件下载");
	}

}

/*
 * Shows a download screen for a shared file and streams that file over HTTP into a download folder
 * on external storage. onCreate fills the layout from the intent's title, type and content extras
 * and attaches listener objects to a download button and a back button. downloadFile does the
 * transfer and reports progress by posting integer codes to the handler built in the constructor:
 * 0 when writing begins, 1 after each chunk and 2 on failure. The fields fileSize, downloadedSize
 * and downloadState are shared between the transfer loop and the code that reads or sets them
 * through that handler.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class DownLoadShareFileActivity extends KingoActivity {

    private static String logTag = "DownLoadShareFileActivity";
    /**
     * fileSize holds the server-reported length, or the final byte count when the length was
     * unknown; downloadedSize accumulates the bytes written so far.
     */
    int fileSize = 0, downloadedSize = 0;
    /**
     * The transfer loop keeps writing only while this equals 1; any other value makes it stop at
     * the next chunk.
     */
    int downloadState = 1;
    public ProgressDialog progressDialog = null;
    private Handler handler;

    /**
     * The handler is bound to this instance at construction, so postState works from the first
     * step of downloadFile.
     */
    public DownLoadShareFileActivity() {
        handler = new DownLoadHandler(this);
    }

    /**
     * Wraps a state code in a fresh Message and queues it on the handler; only the what field
     * carries information.
     */
    private void postState(int state) {
        Message message = new Message();
        message.what = state;
        handler.sendMessage(message);
    }

    /**
     * Blocks until the whole body is read or the transfer stops, and reports its progress only
     * through postState and downloadFailed.
     */
    final void downloadFile(String strUrl, String fileName) {

        HttpClient client = new DefaultHttpClient();

        HttpGet get = new HttpGet(strUrl);
        try {
            HttpResponse response = client.execute(get);
            HttpEntity httpEntity = response.getEntity();
            // getContentLength returns -1 when the response states no length, and intValue
            // truncates lengths above Integer.MAX_VALUE.
            Long l_fileSize = httpEntity.getContentLength();
            fileSize = l_fileSize.intValue();
            InputStream input = httpEntity.getContent();
            FileOutputStream output = null;
            if (input != null) {
                File directory = new File(Environment
                        .getExternalStorageDirectory()
                        + "/"
                        + "download");

                // mkdirs also creates missing parent folders; if creation fails, opening the
                // FileOutputStream throws an IOException that leads to downloadFailed.
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                File localFile = new File(directory, fileName);
                // Comparing canonical paths rejects names that leave the folder; for example
                // "../x.apk" resolves beside download rather than inside it, fails the prefix test
                // and throws, which the IOException handler turns into downloadFailed.
                if (!localFile.getCanonicalPath().startsWith(
                        directory.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                output = new FileOutputStream(localFile);

                byte[] buffer = new byte[1024];

                int b = 0;

                // Code 0 is posted only after the file is open, before the first chunk is read.
                postState(0);

                // Each read returns at most 1024 bytes, and b is the count actually read, so only
                // that many bytes are written and added to downloadedSize; code 1 follows every
                // chunk.
                while ((b = input.read(buffer)) != -1) {
                    if (downloadState == 1) {
                        output.write(buffer, 0, b);
                        downloadedSize += b;
                        postState(1);
                    } else {
                        break;
                    }
                }
                // When the length was unknown (-1), the finished byte count becomes fileSize and
                // one more progress code reports the total; for example, 3000 bytes read in three
                // chunks gives fileSize 3000.
                if (fileSize < 0 && downloadState == 1) {
                    fileSize = downloadedSize;
                    postState(1);
                }

            }
            output.flush();
            if (output != null) {
                output.close();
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
        AppUtils2.sendError(handler, "下载失败！");
        postState(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Adds this activity to the static stack kept on LoginActivity.
        LoginActivity.activityStack.add(this);
        final Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String type = intent.getStringExtra("type");

        LayoutInflater inflater = getLayoutInflater();
        // The template supplies topArea for the text and bottomArea for the buttons; the views
        // below are built in code and added to those two areas.
        View v = inflater.inflate(R.layout.new_button_template, null);

        LinearLayout topArea = (LinearLayout) v.findViewById(R.id.topArea);
        LinearLayout bottomArea = (LinearLayout) v
                .findViewById(R.id.bottomArea);

        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);

        TextView titleText = new TextView(this);
        titleText.setText(title);
        titleText.setTextSize(18);
        titleText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        titleText.setTextColor(getResources().getColor(
                R.color.my_first_title_color));
        titleText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lp1.setMargins(30, 30, 30, 0);
        titleText.setLayoutParams(lp1);

        topArea.addView(titleText);

        TextView subText = new TextView(this);
        subText.setText(type);
        subText.setTextSize(14);
        subText.setTextColor(0xff333333);
        subText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lp5.setMargins(30, 20, 30, 0);
        subText.setLayoutParams(lp5);

        topArea.addView(subText);

        TextView remarkText = new TextView(this);
        remarkText.setText(content);
        remarkText.setTextSize(14);
        remarkText.setTextColor(0xff333333);
        remarkText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lp4.setMargins(30, 10, 30, 20);
        remarkText.setLayoutParams(lp4);
        topArea.addView(remarkText);

        Button downButton = new MyButton(this);
        downButton.setText("下载");
        Button backButton = new MyButton(this);
        backButton.setText("返回");

        downButton.setOnClickListener(new StartDownloadListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));

        new LinearLayout(this);
        // Both buttons share these params with weight 1, so they split the bottom row's width
        // equally, each with a 5-pixel margin.
        LayoutParams lp2 = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, 1);
        lp2.setMargins(5, 5, 5, 5);
        bottomArea.addView(downButton, lp2);
        bottomArea.addView(backButton, lp2);
        this.setContentView(v);
        titleView.setText("下载共享资源");
    }
}

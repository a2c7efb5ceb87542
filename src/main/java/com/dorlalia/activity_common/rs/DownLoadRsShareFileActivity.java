/*
 * Shows a shared attachment's title, type and text, taken from the launching intent, with download
 * and back buttons, and saves the file on a background thread into a fixed folder under external
 * storage. startDownload sets the run flag, opens a horizontal progress dialog and starts a
 * DownloadThread with the intent's "content2" URL and title. downloadFile streams the HTTP body to
 * disk and posts message codes to the handler: 0 before the first chunk, 1 after each chunk and 2
 * on failure. stopDownload clears the shared downloadFlag, which the copy loop tests after each
 * read, and createFinishedView builds the page shown afterwards.
 */
package com.dorlalia.activity_common.rs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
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

public class DownLoadRsShareFileActivity extends KingoActivity {
    private static String logTag = "DownLoadRsShareFileActivity";
    public ProgressDialog progressDialog;
    /**
     * Content-Length of the response cast to int; -1 when the server sends no length, in which
     * case downloadFile replaces it with the final byte count.
     */
    int fileSize;
    /**
     * Bytes written so far, increased by each chunk's count inside the copy loop.
     */
    int bytesDownloaded;
    /**
     * 1 while the copy may continue, 0 after stopDownload; the download thread reads it and the
     * button handlers write it.
     */
    int downloadFlag = 1;

    /**
     * Receives the numeric codes posted by notifyHandler and the error text sent through
     * AppUtils2.sendError.
     */
    private Handler handler = new DownloadHandler(this);

    // Builds the page shown once the download has finished
    @SuppressWarnings("deprecation")
    static View createFinishedView(DownLoadRsShareFileActivity activity, String title, String fileName, String message) {
        // Returns a new view without installing it, so the caller decides when to show it; it
        // reuses the same layout template as onCreate, filling topArea with text and bottomArea
        // with the back button.
        final View ly_add = activity.getLayoutInflater().inflate(R.layout.new_button_template, null);

        LinearLayout addInfoTop = (LinearLayout) ly_add.findViewById(R.id.topArea);
        LinearLayout buttonArea = (LinearLayout) ly_add.findViewById(R.id.bottomArea);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        TextView tt = new TextView(activity);
        tt.setText(title);
        tt.setTextSize(18);
        tt.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tt.setTextColor(activity.getResources().getColor(R.color.my_first_title_color));
        tt.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_tt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_tt.setMargins(30, 30, 30, 0);
        tt.setLayoutParams(llp_tt);

        addInfoTop.addView(tt);

        TextView doneTv = new TextView(activity);
        doneTv.setText("下载完毕！");
        doneTv.setTextSize(14);
        doneTv.setTextColor(0xFF333333);
        doneTv.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_done = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_done.setMargins(30, 10, 30, 20);
        doneTv.setLayoutParams(llp_done);

        addInfoTop.addView(doneTv);

        TextView pathTv = new TextView(activity);
        // The shown path matches the folder that downloadFile writes into, relative to external
        // storage, with the same fileName appended.
        pathTv.setText("文件路径：/KingoMP/Downloads/rs/" + fileName);
        pathTv.setTextSize(14);
        pathTv.setTextColor(0xFF333333);
        pathTv.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_path = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_path.setMargins(30, 10, 30, 20);
        pathTv.setLayoutParams(llp_path);

        addInfoTop.addView(pathTv);

        TextView messageTv = new TextView(activity);
        messageTv.setText(message);
        messageTv.setTextSize(14);
        messageTv.setTextColor(0xFF333333);
        messageTv.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_message = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_message.setMargins(30, 10, 30, 20);
        messageTv.setGravity(Gravity.LEFT);
        messageTv.setLayoutParams(llp_message);

        addInfoTop.addView(messageTv);

        MyButton backButton = new MyButton(activity);
        backButton.setText("返回");
        backButton.setWidth(200);
        backButton.setOnClickListener(new ShareFileBackListener(activity));

        LinearLayout horizontalLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams btnLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
        btnLayoutParam.setMargins(5, 5, 5, 5);

        buttonArea.addView(backButton, btnLayoutParam);

        return ly_add;
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first; for folder
     * /sd/KingoMP/Downloads/rs, the name "../x" resolves to /sd/KingoMP/Downloads/x and is
     * rejected.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        // The trailing separator stops a sibling such as .../rs2/a from passing, because it starts
        // with ".../rs" but not with ".../rs/".
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private void notifyHandler(int flag) {
        // A fresh Message per call carries only the code in what; no arguments or object are
        // attached.
        Message message = new Message();
        message.what = flag;
        handler.sendMessage(message);
    }

    static void stopDownload(DownLoadRsShareFileActivity activity) {
        // Takes effect at the loop's next test; because the test comes after the read, the chunk
        // read at that moment is not written.
        activity.downloadFlag = 0;
    }

    static void startDownload(DownLoadRsShareFileActivity activity) {
        // Reset before the thread starts, so an earlier stop does not end the new download at
        // once.
        activity.downloadFlag = 1;
        try {
            Intent intent = activity.getIntent();
            intent.getStringExtra("id");
            String url = intent.getStringExtra("content2");
            String title = intent.getStringExtra("title");
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setTitle("正在下载");
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            activity.progressDialog.show();
            // The copy runs off the calling thread; if anything above throws, the exception is
            // only printed and no thread is started.
            new DownloadThread(activity, url, title).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void downloadFile(String url, String fileName) {
        // A new client is created on every call, so no connection state is shared between
        // downloads.
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        FileOutputStream outputStream = null;

        try {
            HttpResponse response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            fileSize = (int) entity.getContentLength();

            InputStream inputStream = entity.getContent();
            if (inputStream != null) {
                // Creates the whole folder path if it is absent, before the output file is opened.
                File downLoadFolder = new File(Environment.getExternalStorageDirectory() + "/KingoMP/Downloads/rs");
                if(!downLoadFolder.exists()){
                    downLoadFolder.mkdirs();
                }
                File outputFile = new File(downLoadFolder, fileName);
                // Guards against a file name that would resolve outside the download folder; the
                // thrown IOException goes through the same failure path as network errors.
                if (!isInsideFolder(downLoadFolder, outputFile)) {
                    throw new IOException("Invalid file name: " + fileName);
                }

                outputStream = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                int counter = 0;

                // Code 0 is sent once, after the file is opened and before any bytes are copied.
                notifyHandler(0);
                // Ends at end of stream (-1) or when downloadFlag is no longer 1, whichever comes
                // first.
                while (((counter = inputStream.read(buffer)) != -1)&&downloadFlag==1) {
                    outputStream.write(buffer, 0, counter);

                    // With full reads, a 3000-byte body gives chunks of 1024, 1024 and 952,
                    // leaving 3000 here and sending three code 1 messages.
                    bytesDownloaded += counter;
                    notifyHandler(1);

                }
                // When the length was unknown and the copy was not stopped, the final count
                // becomes the size, so fileSize equals bytesDownloaded, and one more code 1 is
                // sent.
                if (fileSize < 0 && downloadFlag == 1) {
                    fileSize = bytesDownloaded;
                    notifyHandler(1);
                }

            }

            outputStream.flush();
            if (outputStream != null)
                outputStream.close();

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            // Both protocol and I/O errors close the stream and report failure the same way.
            downloadFailed(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            downloadFailed(outputStream);
        }

    }

    // 下载出错：关闭文件，提示并关闭进度框
    private void downloadFailed(FileOutputStream outputStream) {
        // Closing errors are only printed, so the error text and code 2 are still sent afterwards.
        try {
            if (outputStream != null)
                outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The error text is sent before code 2, so the handler receives the message first.
        AppUtils2.sendError(handler, "下载失败！");
        notifyHandler(2);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the shared stack held by LoginActivity.
        LoginActivity.activityStack.add(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // "content" is shown as text, while the download URL comes from "content2" in
        // startDownload.
        String content = intent.getStringExtra("content");
        String type = intent.getStringExtra("type");

        final View ly_add = getLayoutInflater().inflate(R.layout.new_button_template, null);

        LinearLayout addInfoTop = (LinearLayout) ly_add.findViewById(R.id.topArea);
        LinearLayout buttonArea = (LinearLayout) ly_add.findViewById(R.id.bottomArea);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        TextView tt = new TextView(DownLoadRsShareFileActivity.this);
        tt.setText(title);
        tt.setTextSize(18);
        tt.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tt.setTextColor(this.getResources().getColor(R.color.my_first_title_color));
        tt.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_tt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_tt.setMargins(30, 30, 30, 0);
        tt.setLayoutParams(llp_tt);

        addInfoTop.addView(tt);

        TextView typeTv = new TextView(DownLoadRsShareFileActivity.this);
        typeTv.setText(type);
        typeTv.setTextSize(14);
        typeTv.setTextColor(0xFF333333);
        typeTv.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_tt_type = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_tt_type.setMargins(30, 20, 30, 0);
        typeTv.setLayoutParams(llp_tt_type);

        addInfoTop.addView(typeTv);

        TextView cotx = new TextView(DownLoadRsShareFileActivity.this);
        cotx.setText(content);
        cotx.setTextSize(14);
        cotx.setTextColor(0xFF333333);
        cotx.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams llp_cont_tx = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_cont_tx.setMargins(30, 10, 30, 20);
        cotx.setLayoutParams(llp_cont_tx);
        addInfoTop.addView(cotx);


        MyButton refreshButton = new MyButton(this);
        refreshButton.setText("下载");

        MyButton closeButton = new MyButton(this);
        closeButton.setText("返回");

        // Both listeners get this activity; the download button's listener is separate from the
        // back listener used by createFinishedView.
        refreshButton.setOnClickListener(new ShareFileRefreshListener(this));
        closeButton.setOnClickListener(new ShareFileCloseListener(this));

        LinearLayout.LayoutParams btnLayoutParam;
        LinearLayout horizontalLayout = new LinearLayout(this);
        btnLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
        btnLayoutParam.setMargins(5, 5, 5, 5);

        buttonArea.addView(refreshButton, btnLayoutParam);
        buttonArea.addView(closeButton, btnLayoutParam);

        setContentView(ly_add);
        // titleView is inherited from KingoActivity and is set only after setContentView.
        titleView.setText("下载附件");

    }

}

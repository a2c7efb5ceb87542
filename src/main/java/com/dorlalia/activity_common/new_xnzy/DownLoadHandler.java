/*
 * Turns download status messages into changes on DownLoadShareFileActivity: an error toast,
 * progress dialog updates, a completion page, or cancelling. It reads and writes the activity's
 * progressDialog, fileSize, downloadedSize and downloadState, so the dialog must already exist
 * when progress messages arrive. Once the downloaded size reaches the file size, it replaces the
 * whole content view with a new page. That page shows the title, a done notice, the file path and
 * the content from the activity's intent, plus a back button that closes the activity.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;

// 处理下载进度消息
final class DownLoadHandler extends Handler {
    final DownLoadShareFileActivity activity;

    DownLoadHandler(DownLoadShareFileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Message codes are -1 for an error, 0 when the size is known, 1 for progress and 2 to
        // stop; any other code goes only to the superclass.
        switch (message.what) {
        case -1:
            // The error text comes from the message bundle under the key error.
            String error = message.getData().getString("error");
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            break;
        case 0:
            // There is no break here: case 0 sets the maximum and then falls into case 1, so the
            // first progress value is shown too.
            activity.progressDialog.setMax(activity.fileSize);
        case 1:
            activity.progressDialog.setProgress(activity.downloadedSize);
            // The completion page is built only when the counts are equal, e.g. fileSize 1000 and
            // downloadedSize 1000; at 999 only the bar moves. A file size of 0 with nothing
            // downloaded also counts as complete.
            if (activity.fileSize == activity.downloadedSize) {
                activity.progressDialog.cancel();
                final Intent intent = activity.getIntent();
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("content");
                String content2 = intent.getStringExtra("content2");
                LayoutInflater inflater = activity.getLayoutInflater();
                // The template supplies topArea for the text views and bottomArea for the button,
                // and the inflated view becomes the new content view at the end.
                View v = inflater.inflate(R.layout.new_button_template, null);

                LinearLayout topArea = (LinearLayout) v
                        .findViewById(R.id.topArea);

                LinearLayout bottomArea = (LinearLayout) v
                        .findViewById(R.id.bottomArea);
                LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT);

                TextView titleText = new TextView(activity);
                titleText.setText(title);
                titleText.setTextSize(18);
                titleText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                titleText.setTextColor(activity.getResources().getColor(
                        R.color.my_first_title_color));
                titleText.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                lp1.setMargins(30, 30, 30, 0);
                titleText.setLayoutParams(lp1);
                topArea.addView(titleText);

                TextView doneText = new TextView(activity);
                doneText.setText("下载完毕！");
                doneText.setTextSize(14);
                doneText.setTextColor(0xff333333);
                doneText.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                lp3.setMargins(30, 10, 30, 20);
                doneText.setLayoutParams(lp3);
                topArea.addView(doneText);

                TextView remarkTitleText = new TextView(activity);
                // content2 is the same intent extra that StartDownloadListener passes on as the
                // download's file name.
                remarkTitleText.setText("文件路径：/download/" + content2);
                remarkTitleText.setTextSize(14);
                remarkTitleText.setTextColor(0xff333333);
                remarkTitleText.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                lp4.setMargins(30, 10, 30, 20);
                remarkTitleText.setLayoutParams(lp4);
                topArea.addView(remarkTitleText);

                TextView remarkText = new TextView(activity);
                remarkText.setText(content);
                remarkText.setTextSize(14);
                remarkText.setTextColor(0xff333333);
                remarkText.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                lp5.setMargins(30, 10, 30, 20);
                remarkText.setGravity(Gravity.LEFT);
                remarkText.setLayoutParams(lp5);
                topArea.addView(remarkText);

                // The back button closes the activity through BackClickListener, and weight 1 in
                // lp2 lets it fill the bottom area.
                Button backButton = new MyButton(activity);
                backButton.setText("返回");
                backButton.setWidth(200);
                backButton.setOnClickListener(new BackClickListener(activity));
                new LinearLayout(activity);
                LayoutParams lp2 = new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT, 1);
                lp2.setMargins(5, 5, 5, 5);
                bottomArea.addView(backButton, lp2);
                activity.setContentView(v);
            }
            break;
        case 2:
            // Resets downloadState to 0, undoing the 1 set by StartDownloadListener, and hides the
            // dialog.
            activity.downloadState = 0;
            activity.progressDialog.cancel();
        }
        super.handleMessage(message);
    }
}

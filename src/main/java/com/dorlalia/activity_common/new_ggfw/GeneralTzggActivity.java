/*
 * Shows one notice's detail screen from Intent extras: a title, time and publisher header above an
 * HTML body, all built in code inside a scroll view. onCreate picks the title-bar text and an
 * external-storage download folder from "ggtype", trims the body's HTML to a few tags, and renders
 * it. linkifyContent then turns each link into an AttachmentSpan. onDestroy cancels the tasks
 * list's unfinished AsyncTasks and recycles the bitmaps list's entries.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.util.StringUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeneralTzggActivity extends KingoActivity {
	private String title = ""; // 标题
	private String sendTime = ""; // 发布时间
	private String category = "";
	private String publisher = ""; // 发布者
	String content = "";
	String url = "";
	private String ggType = "";
	/**
	 * Relative to the external storage root; onCreate overwrites it for each ggtype.
	 */
	String downloadDir = "/KingoMP/Downloads/web";
	TextView contentView;
	List bitmaps = new ArrayList();
	HtmlImageGetter imageGetter;
	HashMap params = new HashMap();
	List tasks = new ArrayList();
	static String TAG = "GeneralTzggActivity";
	Context context;

	// 不含查询参数时，对路径最后一段的文件名进行URL编码
	static String encodeUrl(String path) {
		if (!path.contains("?")) {
			int lastIndexOf = path.lastIndexOf("/");
			String fileName = path.substring(lastIndexOf + 1);
			String dir = path.substring(0, lastIndexOf + 1);
			String encoded = URLEncoder.encode(fileName).replaceAll("\\+", "%20");
			path = dir + encoded.replace(" ", "%20");
		}
		return path;
	}

	// 用于填充html中的附件
	private void linkifyContent() {
		// Without LinkMovementMethod, taps on the spans would not reach their click handlers.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = contentView.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable textToFormat = (Spannable) contentView.getText();
			URLSpan[] list =
					textToFormat.getSpans(0, end, URLSpan.class);
			URLSpan[] spans = list;
			int count = spans.length;
			// The copy is stripped of every URLSpan so only the new spans stay clickable.
			// Positions are still read from textToFormat, which keeps the old spans.
			SpannableStringBuilder styledText = new SpannableStringBuilder(text);
			URLSpan[] oldSpans = styledText.getSpans(0, styledText.length(), URLSpan.class);
			for (int i = 0; i < oldSpans.length; ++i) {
				styledText.removeSpan(oldSpans[i]);
			}

			for (int i = 0; i < count; ++i) {
				URLSpan urlSpan = spans[i];
				AttachmentSpan newSpan =
						new AttachmentSpan(this, urlSpan.getURL());

				styledText.setSpan(newSpan,
						textToFormat.getSpanStart(urlSpan),
						textToFormat.getSpanEnd(urlSpan),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			contentView.setText(styledText);
		}
	}

	/**
	 * Sums file lengths recursively, then truncates to whole megabytes: 3,000,000 bytes gives 2.
	 * Each subdirectory's total is also truncated before it is added.
	 */
	private static long computeSizeMb(File file) {
		long size = 0;
		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				size = size + computeSizeMb(files[i]);
			} else {
				size = size + files[i].length();
			}
		}
		return size / 1048576;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		ggType = getIntent().getStringExtra("ggtype");
		// Unknown types fall back to a generic header and the web folder.
		if (ggType.equals("xnxx")) {
			titleView.setText("校内消息详情");
			downloadDir = "/KingoMP/Downloads/xnxx";
		} else if (ggType.equals("tzgg")) { // 为通知公告时
			titleView.setText("通知公告详情");
			downloadDir = "/KingoMP/Downloads/tzgg";
		} else if (ggType.equals("xngg")) { // 为校内公告时
			titleView.setText("校内公告详情");
			downloadDir = "/KingoMP/Downloads/xngg";
		} else if (ggType.equals("xyjj")) {
			titleView.setText("学院简介");
			downloadDir = "/KingoMP/Downloads/xyjj";
		} else if (ggType.equals("gg")) {
			titleView.setText("公告");
			downloadDir = "/KingoMP/Downloads/gg";
		} else if (ggType.equals("jwtz")) {
			titleView.setText("教务通知详情");
			downloadDir = "/KingoMP/Downloads/jwtz";
		} else {
			titleView.setText("详情");
			downloadDir = "/KingoMP/Downloads/web";
		}
		content = getIntent().getStringExtra("content");
		// A fixed marker string is turned into newlines before decoding.
		content = content.replace("eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9", "\n");
		content = StringUtil.decode(content);
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		title = StringUtil.decode(title);
		publisher = getIntent().getStringExtra("fbr");
		publisher = StringUtil.decode(publisher);
		sendTime = getIntent().getStringExtra("sj");
		sendTime = StringUtil.decode(sendTime);

		FrameLayout layout = new FrameLayout(this);
		layout.setBackgroundColor(Color.WHITE);
		ScrollView scroll = new ScrollView(this);

		String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
		String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; // 定义style的正则表达式
		// The lookahead checks only the characters after "<". So "<span>" and "</div>" are
		// removed, but "<pre>" survives because it starts with "p".
		String regEx_html = "<(?!div|img|br|p|/p|DIV|IMG|P|/P|A|a|/a|/A).*?>";// 其他html标签，除去特殊标签之后剩余的标签
		String regex_buchong = "</p>";
		String regex_p = "<p[^>]*?>";
		String regex_buchong1 = "</P>";
		String regex_p1 = "<P[^>]*?>";
		String regex_div = "<div[^>]*?>";
		String regex_div2 = "<div>";
		String regex_div1 = "</div>";
		String regex_kongge = "<br/>&emsp;&emsp;<br/>&emsp;&emsp;";

		// Script and style blocks go first, with their contents, so their text does not survive
		// the general tag strip.
		content = content.replaceAll(regEx_script, "");
		content = content.replaceAll(regEx_style, "");
		content = content.replaceAll(regEx_html, "");
		content = content.replaceAll(regex_buchong, "");
		content = content.replaceAll(regex_buchong1, "");
		// Paragraph openings become a line break plus a two-em-space indent. Their closings were
		// already dropped.
		content = content.replaceAll(regex_p, "<br/>&emsp;&emsp;"); // 将换行标签恢复为&emsp;&emsp;特殊字符
		content = content.replaceAll(regex_p1, "<br/>&emsp;&emsp;");
		content = content.replaceAll(regex_div1, "");
		// A bare "<div>" is removed before the next line. After that, only divs with attributes
		// become breaks.
		content = content.replaceAll(regex_div2, "");
		content = content.replaceAll(regex_div, "<br/>&emsp;&emsp;");
		// Collapses the double break left by an empty paragraph: "<p></p><p>" ends as a single
		// break-and-indent.
		content = content.replaceAll(regex_kongge, "<br/>&emsp;&emsp;");
		contentView = new TextView(this);
		contentView.setPadding(5, 0, 5, 5);
		contentView.setTextColor(Color.BLACK);
		contentView.setLineSpacing(3.4f, 1.2f);

		// Html.fromHtml asks this getter for a drawable for each img tag.
		imageGetter = new HtmlImageGetter(this, (byte) 0);
		contentView.setText(Html.fromHtml(content, imageGetter, null));

		LinearLayout layout2 = new LinearLayout(this);
		layout2.setBackgroundColor(Color.WHITE);
		layout2.setOrientation(LinearLayout.VERTICAL);
		TextView titlev = new TextView(this);
		TextView publisherv = new TextView(this);
		TextView tiemv = new TextView(this);

		titlev.setText(title);
		titlev.setTextColor(Color.BLUE);
		titlev.setPadding(5, 5, 5, 5);
		titlev.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		publisherv.setText(publisher);

		tiemv.setText(sendTime);
		tiemv.setPadding(5, 0, 5, 0);
		tiemv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);

		// Header views are added only when non-empty, in the order title, time, publisher. The
		// body is always added last.
		if (!title.equals("")) {
			layout2.addView(titlev);
		}
		if (!sendTime.equals("")) {
			layout2.addView(tiemv);
		}
		if (!publisher.equals("")) {
			layout2.addView(publisherv);
		}
		layout2.addView(contentView);

		scroll.addView(layout2);
		layout.addView(scroll);

		setContentView(layout);

		File f = new File(Environment.getExternalStorageDirectory() + downloadDir);
		if (!f.exists()) {
			f.mkdirs();
		}
		// A failure while walking the folder is only printed, so linkifyContent still runs.
		try {
			long size = computeSizeMb(f);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 为附件设置点击响应
		linkifyContent();
	};

	@Override
	protected void onDestroy() {
		// 释放资源
		super.onDestroy();
		// cancel(true) also interrupts a task already running. Finished tasks are skipped.
		for (int i = 0; i < tasks.size(); i++) {
			AsyncTask task = (AsyncTask) tasks.get(i);
			if (task != null) {
				// 结束所有任务
				if (task.getStatus() != AsyncTask.Status.FINISHED) {
					task.cancel(true);
				}
			}
		}
		for (int i = 0; i < bitmaps.size(); i++) {
			Bitmap img = (Bitmap) bitmaps.get(i);
			if (img != null) {
				// The isRecycled check keeps a bitmap from being recycled twice.
				if (!img.isRecycled()) {
					img.recycle();
				}
			}
		}
	}
}

/*
 * showLoadingDialog shows a non-cancelable progress dialog and starts a FetchThread that is given
 * this object. Replies arrive through a Handler on the main looper: what == 1 raises a
 * connection-failure alert, and any other message closes the dialog and calls callback.onComplete.
 */
package com.dorlalia.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 加载对话框：后台线程执行 callback.getResult()，完成后在主线程调用 callback.onComplete()
 */
public final class LoadingDialog implements Handler.Callback {
	Object result;
	final TaskCallback callback;
	final Handler handler = new Handler(Looper.getMainLooper(), this);
	private final Context context;
	private ProgressDialog dialog;

	public LoadingDialog(Context context) {
		// The context itself must implement TaskCallback, or this cast throws ClassCastException.
		this(context, (TaskCallback) context);
	}

	public LoadingDialog(Context context, TaskCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void showLoadingDialog() {
		dialog = ProgressDialog.show(context, null, "正在加载...", true, false);
		new FetchThread(this).start();
	}

	public void start() {
		showLoadingDialog();
	}

	public Object getResult() {
		// A null result is reported as an empty string.
		return result == null ? "" : result;
	}

	// 后台任务出错时提示
	void showErrorDialog() {
		handler.sendEmptyMessage(1);
	}

	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			new AlertDialog.Builder(context).setTitle("提示").setMessage("连接服务器失败！")
					.setPositiveButton("确定", new ClickNoOpListener(this)).show();
			return true;
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		callback.onComplete();
		return true;
	}
}

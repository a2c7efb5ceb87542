/*
 * Shows and dismisses one LoadingDialog at a time. Each show method builds a new dialog, shows it,
 * makes it cancelable and attaches a cancel listener. With showLoading, cancelling only closes the
 * dialog; with showCancellableLoading, cancelling also cancels the Volley requests tagged with the
 * given context. The field holds only the latest dialog, so dismissLoading and hideLoading act on
 * the most recent one.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.RequestQueue;

public final class LoadingDialogHelper {
	
	/**
	 * Volley请求作业框
	 */
	private ProgressDialog loadingDialog;
	
	/**
	 * 关闭请求作业框
	 */
	public final void dismissLoading() {
		// A null or already hidden dialog is skipped, so dismissing before any show, or twice,
		// does nothing.
		if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
			if (this.loadingDialog != null) {
				this.loadingDialog.dismiss();
			}
		}
	}
	
	/**
	 * 打开请求作业框
	 */
	public final void showLoading(Context context) {
		this.loadingDialog = new LoadingDialog(context,"正在加载中");
		this.loadingDialog.show();
		// Cancelable means the back key can cancel the dialog, and cancelling calls the listener
		// set on the next line.
		this.loadingDialog.setCancelable(true);  
		this.loadingDialog.setOnCancelListener(new DismissCancelListener(this));
	}
	
	/**
	 * 打开请求作业框（带Volley取消功能）
	 */
	public final void showCancellableLoading(Context context, final RequestQueue queue) {
		/**
		 * 关闭loading框的方法:
		 * 1. 回调方法中要关闭:success error
		 * 2. 按取消时要调用关闭方法:Volley的cancelAll方法
		 */
		this.loadingDialog = new LoadingDialog(context,"正在加载中");
		this.loadingDialog.show();
		this.loadingDialog.setCancelable(true);  
		// The listener gets the same context that callers use as the request tag, so
		// cancelAll(context) can find those requests.
		this.loadingDialog.setOnCancelListener(new VolleyCancelListener(this, queue, context));
	}
	
	/**
	 * 打开请求作业框（带Volley取消功能），同showCancellableLoading
	 */
	public final void show(Context context, RequestQueue queue) {
		// Same as showCancellableLoading, with the parameters in the same order.
		showCancellableLoading(context, queue);
	}
	
	/**
	 * 关闭载入等待框的方法
	 */
	public final void hideLoading() {
		if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
			if (this.loadingDialog != null) {
				this.loadingDialog.dismiss();
			}
		}
	}
}

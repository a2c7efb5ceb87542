/*
 * Collects a title, a message, two button labels with their listeners and an optional custom view,
 * then builds a StyledDialog from R.layout.dialog in create. Setters only store values and return
 * the builder so calls can be chained. create reads the fields at the moment it runs, so values
 * set afterwards do not change a dialog already made. Each optional part left null is hidden, and
 * the window width is set from the screen of the Activity the builder was given.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

/**
 * 
 * 自定义Dialog
 * 
 */
public final class CustomDialogBuilder {
	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	private View customView;
	/**
	 * Package-visible so PositiveClickListener can read it when the button is clicked, not only
	 * when create runs.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	public final StyledDialog create() {
		// 获取LayoutInflater实例
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 生成StyledDialog对象
		StyledDialog dialog = new StyledDialog(context);
		// 获得布局
		View layout = inflater.inflate(R.layout.dialog, null);
		// 把布局添加到StyledDialog中
		dialog.addContentView(layout, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// A null title hides the whole title area, not just the text.
		if (title != null) {
			// StyledDialog中标题title设置
			((TextView) layout.findViewById(R.id.title)).setText(title);
		} else {
			((LinearLayout) layout.findViewById(R.id.title_area))
					.setVisibility(View.GONE);
		}
		// StyledDialog中按钮确定
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			// 点击确定后的处理
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveClickListener(this,
								dialog));
			}
		} else {
			// A null label hides the positive button. With a label but a null listener the button
			// still shows, but no click handler is attached to it here.
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		// The negative button follows the same rules, using NegativeClickListener.
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			// 点击取消后的处理
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeClickListener(this,
								dialog));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		// The message wins when both are set. customView is used only when message is null, and
		// then it replaces every child of the content area.
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		} else if (customView != null) {
			((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content)).addView(
					customView, new LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT));
		}
		// Replaces the content added above, leaving layout as the dialog's content.
		dialog.setContentView(layout);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Width is the display width minus 40 px, so a 720 px display gives 680. The cast means
		// context must be an Activity, or create throws ClassCastException.
		lp.width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth() - 40;
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}

	/**
	 * add contented view
	 */
	public final CustomDialogBuilder setCustomView(View view) {
		this.customView = view;
		return this;
	}

	/**
	 * add title or not
	 */
	public final CustomDialogBuilder setTitle(String t) {
		this.title = t;
		return this;
	}

	/**
	 * 确定的操作 Button DialogInterface.OnClickListener
	 */
	public final CustomDialogBuilder setPositiveButton(String s,
			DialogInterface.OnClickListener onclicklistener) {
		// Passing null text hides the button when create runs; a null listener keeps it visible
		// but attaches no handler.
		this.positiveText = s;
		this.positiveListener = onclicklistener;
		return this;
	}

	/**
	 * 取消的操作 Button DialogInterface.OnClickListener
	 */
	public final CustomDialogBuilder setNegativeButton(String s,
			DialogInterface.OnClickListener onclicklistener) {
		this.negativeText = s;
		this.negativeListener = onclicklistener;
		return this;
	}

}

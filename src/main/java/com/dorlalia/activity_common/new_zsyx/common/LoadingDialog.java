/*
 * Progress dialog that replaces the default look with the zsyx_progress layout: a text message and
 * an ImageView whose background is a frame animation. The constructor only stores the message and
 * animation resource. onCreate runs on the first show(), builds the views and posts an
 * AnimationStarter so the animation starts after the current UI message finishes.
 */
package com.dorlalia.activity_common.new_zsyx.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

/**
 * Loading对话框
 * 
 */
public final class LoadingDialog extends ProgressDialog {
	
	/**
	 * Loading动画组件
	 */
	private ImageView iconView;
	/**
	 * Loading对话框里的信息
	 */
	private TextView messageView;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 载入信息
	 */
	private String message;
	/**
	 * 播放动画
	 */
	AnimationDrawable frameAnimation;
	/**
	 * 动画状态
	 */
	private int animationState = 0;
	/**
	 * 动画资源
	 */
	private int frameResId;
	
	/**
	 * 构造函数
	 * 
	 * @param context 上下文
	 * @param message 载入信息
	 */
	public LoadingDialog(Context context, String message) {
		super(context);
		this.context=context;
		this.message=message;
		// The frame resource is fixed here and applied as the icon background in onCreate.
		this.frameResId=R.anim.frame2;
		// A touch outside the dialog cancels it, which fires whatever cancel listener
		// LoadingDialogHelper attached.
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * 创建对话框时调用
	 * @param savedInstanceState 保存实例状态
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zsyx_progress);
		messageView=(TextView) findViewById(R.id.loadingTv);
		iconView = (ImageView) findViewById(R.id.loadingIv);
		// The resource must be an animation list, because the background is cast to
		// AnimationDrawable on the next line.
		iconView.setBackgroundResource(frameResId);
        //通过ImageView对象拿到背景显示的AnimationDrawable
        frameAnimation = (AnimationDrawable) iconView.getBackground();
        //为了防止在onCreate方法中只能拿到背景的第一帧，采用如下方法启动动画
        iconView.post(new AnimationStarter(this));
        //显示加载信息
		messageView.setText(message);
		
	}
}

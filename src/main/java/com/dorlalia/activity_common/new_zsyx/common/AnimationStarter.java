/*
 * Runnable that LoadingDialog.onCreate posts to its icon view; it starts the dialog's frame
 * animation when the UI thread runs the posted message.
 */
package com.dorlalia.activity_common.new_zsyx.common;

/**
 * 启动动画
 */
final class AnimationStarter implements Runnable {
	final LoadingDialog dialog;

	AnimationStarter(LoadingDialog dialog) {
		this.dialog=dialog;
	}
	
	@Override
	public final void run() {
		dialog.frameAnimation.start();
	}
}

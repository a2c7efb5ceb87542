/*
 * Runs on the UI thread, posted by GrxxPhotoLoadThread before the photo loads. It creates a new
 * spinner dialog and keeps it in the activity's progressDialog field, where GrxxImageRunnable
 * later dismisses it.
 */
package com.dorlalia.activity_common.rs;

import android.app.ProgressDialog;

/**
 * 建立进度条线程类
 */
final class GrxxProgressRunnable implements Runnable {
        /**
         * 父线程
         */
        final GrxxPhotoLoadThread loader;
        
        GrxxProgressRunnable(GrxxPhotoLoadThread loader) {
            this.loader = loader;
        }

        @Override
        public final void run() {
            //在图片加载时显示进度条
            loader.activity.progressDialog = new ProgressDialog(loader.activity);
            //设置进度条风格，风格为圆形，旋转的
            loader.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            //设置ProgressDialog 提示信息
            loader.activity.progressDialog.setMessage("加载相片信息，请稍候...");
            //设置是否可以按退回按键取消
            loader.activity.progressDialog.setCancelable(true);
            // The dialog is cancelable, so the back key can close it before the photo arrives. The
            // later dismiss then acts on a dialog that is already closed.
            loader.activity.progressDialog.show();
        }
    }

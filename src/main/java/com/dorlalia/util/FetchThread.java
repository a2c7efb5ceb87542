/*
 * Runs a LoadingDialog's callback on its own thread and stores the result in the dialog. It then
 * always sends message 0 to the dialog's handler, even after a failure.
 */
package com.dorlalia.util;

/**
 * 抓取数据的线程
 */
final class FetchThread extends Thread {
    final LoadingDialog owner;
    FetchThread(LoadingDialog owner) {
        this.owner=owner;
    }

    public final void run() {
        try {
            // 执行回调方法
            owner.result = owner.callback.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            owner.showErrorDialog();
        } finally {
            // 交回给 handler 处理
            owner.handler.sendEmptyMessage(0);
        }
    }
}

/*
 * Background task that moves to the next page, fetches that page's JSON, stores it in listTitle
 * for the handler, and then signals the handler with message 1.
 */
package com.dorlalia.activity_common.office;

final class SendMessageListLoadTask implements Runnable {
	final GetSendMessageListActivity activity;

    SendMessageListLoadTask(GetSendMessageListActivity getSendMessageListActivity) {
        this.activity = getSendMessageListActivity;
    }

	@Override
	public final void run() {
		// pageIndex is kept as a decimal string: "3" becomes "4", and non-numeric text throws
		// here.
		this.activity.pageIndex = ""
				+ (1 + (Integer.valueOf(this.activity.pageIndex)).intValue());
		String result = this.activity.fetchMessageJson();
		synchronized (result) {
			this.activity.listTitle = "";
			if (!result.trim().equals("0")) {
                this.activity.listTitle = result;
			}
		}
		this.activity.handler.sendEmptyMessage(1);
	}

}

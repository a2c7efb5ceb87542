/*
 * Loads the next page: it increments the activity's page number string, fetches flow data, stores
 * it as result, then sends message 1 to the handler.
 */
package com.dorlalia.activity_common.office;

final class LcjkLoadTask implements Runnable {
	final GetLcjkActivity activity;
	LcjkLoadTask(final GetLcjkActivity activity) {
		this.activity = activity;
	}
	public void run()

	{
		{
			// pageNumber must hold a decimal integer: "3" becomes "4", otherwise valueOf throws.
			Integer pg = Integer.valueOf(activity.pageNumber);
			pg++;
			activity.pageNumber = pg + "";
			String  everychange="";

			everychange=activity.fetchFlowData();

			// "0" 表示没有取到数据，此时结果置空
			synchronized(everychange)
			{
				activity.result="";
				if(!everychange.trim().equals("0"))
					activity.result=everychange;
			}

		}
		// page增加，通知显示
		activity.handler.sendEmptyMessage(1);
	}

}

package com.dorlalia.util;

/**
 * 后台任务回调：getResult 在后台线程执行，onComplete 在主线程执行
 */
public interface TaskCallback {
	Object getResult();

	void onComplete();
}

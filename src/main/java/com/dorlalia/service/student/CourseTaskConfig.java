/*
 * Holds a static address under eduUrl and a courseTask string replaced by its setter; no method
 * here sends a request or reads either field.
 */
package com.dorlalia.service.student;

import com.dorlalia.util.NetworkClient;

/**
 * 课程教学任务参数
 * 
 * 
 */
final public class CourseTaskConfig {
	private static String url = new StringBuilder(String.valueOf(NetworkClient.eduUrl)).append(
			"/wap/MyCdKc_JxRw.aspx").toString();
	private static String courseTask = "";

	public static void setCourseTask(String courseTask) {
		CourseTaskConfig.courseTask = courseTask;
	}
}

/*
 * Holds the details of the course currently being adjusted in static fields, so any code in the
 * process reads and writes one shared copy. Values persist until they are overwritten.
 */
package com.dorlalia.data;

/**
 * 当前要调整（撤销调课）的课程信息
 */
public final class AdjustInfo {
	/**
	 * Every field starts as an empty string rather than null, so readers can compare or
	 * concatenate before anything is set.
	 */
	public static String termCode = "";
	public static String classCode = "";
	public static String courseName = "";
	public static String classroom = "";
	public static String weeks = "";
	public static String teacherName = "";
	public static String teacherCode = "";
	public static String sections = "";
	public static String sectionInfo = "";
	public static String classroomCode = "";
	public static String sectionGroup = "";
	public static String targetClassroomCode = "";
}

package com.dorlalia.data;

/**
 * 调课申请：被选中要调整的那次课的原信息（调课列表中点击后写入，调课申请窗体读取）
 */
public final class AdjustInfo {
	/** 学年学期 */
	public static String termCode = "";
	/** 上课班级 */
	public static String classCode = "";
	/** 课程名称 */
	public static String courseName = "";
	/** 上课地点 */
	public static String classroom = "";
	/** 上课地点代码 */
	public static String classroomCode = "";
	/** 调整后的上课地点代码 */
	public static String targetClassroomCode = "";
	/** 周次 */
	public static String weeks = "";
	/** 节次 */
	public static String sections = "";
	/** 节次信息 */
	public static String sectionInfo = "";
	/** 节次组 */
	public static String sectionGroup = "";
	/** 任课教师姓名 */
	public static String teacherName = "";
	/** 任课教师代码 */
	public static String teacherCode = "";
}

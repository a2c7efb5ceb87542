/*
 * Parcelable course record of eleven strings, each starting empty. The Parcel constructor and
 * writeToParcel handle the fields in one fixed order. CREATOR rebuilds instances through
 * CourseBeanCreator, so a course can be carried in an Intent or Bundle.
 */
package com.dorlalia.activity_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课表中的一门课（可在Intent中传递）
 */
public final class CourseBean implements Parcelable {
	private String periodCode = ""; // 节次代码 jcdm
	private String periodInfo = ""; // 节次 jcxx
	private String courseName = ""; // 课程名称 kcmc
	private String teacher = ""; // 任课教师 rkjs
	private String classroom = ""; // 上课地点 skdd
	private String weeks = ""; // 上课周数 skzs
	private String weekType = ""; // 单双周 dsz：0每周 1单 2双
	private String campus = ""; // 校区 xq
	private String className = ""; // 上课班级名称 skbjmc
	private String classCode = ""; // 上课班级代码 skbj
	private String teacherCode = ""; // 教师代码 jsdm

	/**
	 * An empty course; every field stays an empty string until a setter changes it.
	 */
	public CourseBean() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field
	 * means changing both methods, or values land in the wrong fields.
	 */
	CourseBean(Parcel in) {
		// A null stored through a setter comes back as null, not as the empty default.
		periodCode = in.readString();
		periodInfo = in.readString();
		courseName = in.readString();
		teacher = in.readString();
		classroom = in.readString();
		weeks = in.readString();
		weekType = in.readString();
		campus = in.readString();
		className = in.readString();
		classCode = in.readString();
		teacherCode = in.readString();
	}

	public final void setPeriodCode(String periodCode) {
		this.periodCode = periodCode;
	}

	public final String getPeriodInfo() {
		return periodInfo;
	}

	public final void setPeriodInfo(String periodInfo) {
		this.periodInfo = periodInfo;
	}

	public final String getCourseName() {
		return courseName;
	}

	public final void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public final String getTeacher() {
		return teacher;
	}

	public final void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public final String getClassroom() {
		return classroom;
	}

	public final void setClassroom(String classroom) {
		this.classroom = classroom;
	}

	public final String getWeeks() {
		return weeks;
	}

	public final void setWeeks(String weeks) {
		this.weeks = weeks;
	}

	public final String getWeekType() {
		return weekType;
	}

	public final void setWeekType(String weekType) {
		this.weekType = weekType;
	}

	public final String getCampus() {
		return campus;
	}

	public final void setCampus(String campus) {
		this.campus = campus;
	}

	public final String getClassName() {
		return className;
	}

	public final void setClassName(String className) {
		this.className = className;
	}

	public final String getClassCode() {
		return classCode;
	}

	public final void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public final void setTeacherCode(String teacherCode) {
		this.teacherCode = teacherCode;
	}

	/**
	 * This write order is the parcel format and must match the Parcel constructor field for field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(periodCode);
		dest.writeString(periodInfo);
		dest.writeString(courseName);
		dest.writeString(teacher);
		dest.writeString(classroom);
		dest.writeString(weeks);
		dest.writeString(weekType);
		dest.writeString(campus);
		dest.writeString(className);
		dest.writeString(classCode);
		dest.writeString(teacherCode);
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static field by the name CREATOR when unparcelling a CourseBean.
	 */
	public static final Creator CREATOR = new CourseBeanCreator();
}

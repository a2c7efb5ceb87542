/*
 * Parcelable carrier for one regular-selection course record so it can travel in an Intent. All
 * twenty fields are strings that start empty; getters and setters cover only part of them, while
 * the parcel copies every field. writeToParcel and the Parcel constructor must keep the same field
 * order, since a Parcel is read back by position, not by name. Any added, removed or reordered
 * field has to change in both places at once, or later values shift into the wrong fields.
 */
package com.dorlalia.activity_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 正选课程（可在Intent中传递）
 */
public final class ZhengxuanBean implements Parcelable {
	private String courseName = ""; // 课程名称 kcmc
	private String kcid = ""; // 课程id
	private String khfsid = ""; // 考核方式id
	private String kclb1 = ""; // 课程类别1
	private String kclb2 = ""; // 课程类别2
	private String kclb3 = ""; // 课程类别3
	private String xf = ""; // 学分
	private String chosenFlag = ""; // 是否已选 xuand 1已选
	private String selectFlag = ""; // 本次是否勾选 1勾选
	private String skfsid = ""; // 上课方式id
	private String classCode = ""; // 上课班级 skbj
	private String skbzdm = ""; // 上课班组代码
	private String teacherCode = ""; // 任课教师代码 jsdm
	private String teacherName = ""; // 任课教师姓名
	private String tiaoji = ""; // 是否服从调剂 1是
	private String courseCode = ""; // 课程代码
	private String time = ""; // 上课时间
	private String place = ""; // 上课地点
	private String campus = ""; // 校区
	private String remark = ""; // 备注

	/**
	 * Leaves every field as the empty string until its setter fills it.
	 */
	public ZhengxuanBean() {
	}

	/**
	 * Package-private, reached through ZhengxuanBeanCreator; a null string written out is read
	 * back as null, not as the empty default.
	 */
	ZhengxuanBean(Parcel in) {
		courseName = in.readString();
		kcid = in.readString();
		khfsid = in.readString();
		kclb1 = in.readString();
		kclb2 = in.readString();
		kclb3 = in.readString();
		xf = in.readString();
		chosenFlag = in.readString();
		selectFlag = in.readString();
		skfsid = in.readString();
		classCode = in.readString();
		skbzdm = in.readString();
		teacherCode = in.readString();
		teacherName = in.readString();
		tiaoji = in.readString();
		courseCode = in.readString();
		time = in.readString();
		place = in.readString();
		campus = in.readString();
		remark = in.readString();
	}

	public final String getCourseName() {
		return courseName;
	}

	public final void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public final String getKcid() {
		return kcid;
	}

	public final void setKcid(String kcid) {
		this.kcid = kcid;
	}

	public final void setKhfsid(String khfsid) {
		this.khfsid = khfsid;
	}

	public final String getKclb1() {
		return kclb1;
	}

	public final void setKclb1(String kclb1) {
		this.kclb1 = kclb1;
	}

	public final String getKclb2() {
		return kclb2;
	}

	public final void setKclb2(String kclb2) {
		this.kclb2 = kclb2;
	}

	public final String getKclb3() {
		return kclb3;
	}

	public final void setKclb3(String kclb3) {
		this.kclb3 = kclb3;
	}

	public final String getXf() {
		return xf;
	}

	public final void setXf(String xf) {
		this.xf = xf;
	}

	public final String getChosenFlag() {
		return chosenFlag;
	}

	public final void setChosenFlag(String chosenFlag) {
		this.chosenFlag = chosenFlag;
	}

	public final String getSelectFlag() {
		return selectFlag;
	}

	public final void setSelectFlag(String selectFlag) {
		this.selectFlag = selectFlag;
	}

	public final void setSkfsid(String skfsid) {
		this.skfsid = skfsid;
	}

	public final String getClassCode() {
		return classCode;
	}

	public final void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public final void setSkbzdm(String skbzdm) {
		this.skbzdm = skbzdm;
	}

	public final String getTeacherCode() {
		return teacherCode;
	}

	public final void setTeacherCode(String teacherCode) {
		this.teacherCode = teacherCode;
	}

	public final String getTeacherName() {
		return teacherName;
	}

	public final void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public final String getTiaoji() {
		return tiaoji;
	}

	public final void setTiaoji(String tiaoji) {
		this.tiaoji = tiaoji;
	}

	public final String getCourseCode() {
		return courseCode;
	}

	public final String getTime() {
		return time;
	}

	public final String getPlace() {
		return place;
	}

	public final String getCampus() {
		return campus;
	}

	public final String getRemark() {
		return remark;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(courseName);
		dest.writeString(kcid);
		dest.writeString(khfsid);
		dest.writeString(kclb1);
		dest.writeString(kclb2);
		dest.writeString(kclb3);
		dest.writeString(xf);
		dest.writeString(chosenFlag);
		dest.writeString(selectFlag);
		dest.writeString(skfsid);
		dest.writeString(classCode);
		dest.writeString(skbzdm);
		dest.writeString(teacherCode);
		dest.writeString(teacherName);
		dest.writeString(tiaoji);
		dest.writeString(courseCode);
		dest.writeString(time);
		dest.writeString(place);
		dest.writeString(campus);
		dest.writeString(remark);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcelable requires a public static field with this exact name; with the raw Creator type
	 * createFromParcel returns Object, so receivers cast it to ZhengxuanBean.
	 */
	public static final Creator CREATOR = new ZhengxuanBeanCreator();
}

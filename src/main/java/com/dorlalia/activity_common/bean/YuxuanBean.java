/*
 * Parcelable carrier for one pre-selection course record so it can travel in an Intent. All
 * eighteen fields are strings that start empty; getters and setters expose only some of them, but
 * the parcel copies every field. writeToParcel and the Parcel constructor must list the fields in
 * exactly the same order, because a Parcel is read back by position, not by name. Adding, removing
 * or moving a field means changing both places together, or values land in the wrong fields.
 */
package com.dorlalia.activity_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预选课程（可在Intent中传递）
 */
public final class YuxuanBean implements Parcelable {
	private String courseName = ""; // 课程名称 kcmc
	private String courseId = ""; // 课程id kcid
	private String courseCode = ""; // 课程代码
	private String userId = ""; // 用户
	private String gradeMajor = ""; // 年级专业
	private String courseRange = ""; // 课程范围
	private String teacherCode = ""; // 任课教师代码 jsdm
	private String category1 = ""; // 课程类别1 kclb1
	private String category2 = ""; // 课程类别2 kclb2
	private String assessmentMethod = ""; // 考核方式 khfs
	private String condition = ""; // 预选条件 yxtj
	private String credit = ""; // 学分 xf
	private String chosenFlag = ""; // 是否已选 1已选
	private String selectFlag = ""; // 本次是否勾选 1勾选
	private String tiaoji = ""; // 是否服从调剂 1是
	private String yxtx = ""; // yxtx
	private String time = ""; // 上课时间
	private String place = ""; // 上课地点

	/**
	 * Leaves every field as the empty string until its setter fills it.
	 */
	public YuxuanBean() {
	}

	/**
	 * Package-private, reached through YuxuanBeanCreator; a null written by writeToParcel comes
	 * back as null here, not as the empty default.
	 */
	YuxuanBean(Parcel in) {
		courseName = in.readString();
		courseId = in.readString();
		courseCode = in.readString();
		userId = in.readString();
		gradeMajor = in.readString();
		courseRange = in.readString();
		teacherCode = in.readString();
		category1 = in.readString();
		category2 = in.readString();
		assessmentMethod = in.readString();
		condition = in.readString();
		credit = in.readString();
		chosenFlag = in.readString();
		selectFlag = in.readString();
		tiaoji = in.readString();
		yxtx = in.readString();
		time = in.readString();
		place = in.readString();
	}

	public final String getCourseName() {
		return courseName;
	}

	public final void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public final String getCourseId() {
		return courseId;
	}

	public final void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public final String getCourseCode() {
		return courseCode;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final void setGradeMajor(String gradeMajor) {
		this.gradeMajor = gradeMajor;
	}

	public final void setCourseRange(String courseRange) {
		this.courseRange = courseRange;
	}

	public final String getTeacherCode() {
		return teacherCode;
	}

	public final void setTeacherCode(String teacherCode) {
		this.teacherCode = teacherCode;
	}

	public final String getCategory1() {
		return category1;
	}

	public final void setCategory1(String category1) {
		this.category1 = category1;
	}

	public final void setCategory2(String category2) {
		this.category2 = category2;
	}

	public final void setAssessmentMethod(String assessmentMethod) {
		this.assessmentMethod = assessmentMethod;
	}

	public final String getCondition() {
		return condition;
	}

	public final void setCondition(String condition) {
		this.condition = condition;
	}

	public final String getCredit() {
		return credit;
	}

	public final void setCredit(String credit) {
		this.credit = credit;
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

	public final String getTiaoji() {
		return tiaoji;
	}

	public final void setTiaoji(String tiaoji) {
		this.tiaoji = tiaoji;
	}

	public final void setYxtx(String yxtx) {
		this.yxtx = yxtx;
	}

	public final String getTime() {
		return time;
	}

	public final String getPlace() {
		return place;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(courseName);
		dest.writeString(courseId);
		dest.writeString(courseCode);
		dest.writeString(userId);
		dest.writeString(gradeMajor);
		dest.writeString(courseRange);
		dest.writeString(teacherCode);
		dest.writeString(category1);
		dest.writeString(category2);
		dest.writeString(assessmentMethod);
		dest.writeString(condition);
		dest.writeString(credit);
		dest.writeString(chosenFlag);
		dest.writeString(selectFlag);
		dest.writeString(tiaoji);
		dest.writeString(yxtx);
		dest.writeString(time);
		dest.writeString(place);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcelable requires a public static field with this exact name; with the raw Creator type
	 * createFromParcel returns Object, so receivers cast it to YuxuanBean.
	 */
	public static final Creator CREATOR = new YuxuanBeanCreator();
}

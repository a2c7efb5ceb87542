/*
 * Plain holder for one invigilation record: code, name, time, room, teacher, course and batch,
 * each a string that stays null until its setter runs. It also keeps the JianKaoAnPaiActivity
 * passed to its constructor, fixed for the object's lifetime.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

/**
 * 一条监考安排
 */
final class JianKaoAnPaiInfo {

	final JianKaoAnPaiActivity activity;

	JianKaoAnPaiInfo(JianKaoAnPaiActivity activity) {
		this.activity = activity;
	}

	private String code;
	private String name;
	private String time;
	private String room;
	private String teacher;
	private String course;
	private String batch;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}
}

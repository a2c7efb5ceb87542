/*
 * Holds four strings for one exam arrangement with plain getters and setters, plus the
 * KaoShiAnPaiActivity that created it; there is no validation, and any field left unset stays
 * null.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

/**
 * 一条考试安排（课程、时间、地点、座位号）
 */
final class KaoShiAnPaiInfo {

	final KaoShiAnPaiActivity activity;

	KaoShiAnPaiInfo(KaoShiAnPaiActivity activity) {
		this.activity = activity;
	}

	private String code;
	private String name;
	private String time;
	private String room;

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
}

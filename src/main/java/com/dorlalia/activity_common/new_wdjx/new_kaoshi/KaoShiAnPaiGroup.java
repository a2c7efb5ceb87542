/*
 * Holds three strings for one academic term with plain getters and setters, plus the
 * KaoShiAnPaiActivity it was created for; nothing is validated and unset fields stay null.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

/**
 * 学年学期（标签文字 id、学年学期代码 name、标签标识 date）
 */
final class KaoShiAnPaiGroup {

	final KaoShiAnPaiActivity activity;

	KaoShiAnPaiGroup(KaoShiAnPaiActivity activity) {
		this.activity = activity;
	}

	private String id;
	private String name;
	private String date;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}

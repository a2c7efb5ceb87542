/*
 * Holds an exam round as two strings with plain getters and setters and a reference to its
 * KaoShiAnPaiActivity; fields stay null until set.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

/**
 * 考试轮次（轮次名称 id、轮次代码 title）
 */
final class KaoShiAnPaiSimpleInfo {

	final KaoShiAnPaiActivity activity;

	KaoShiAnPaiSimpleInfo(KaoShiAnPaiActivity activity) {
		this.activity = activity;
	}

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

/*
 * General list row with seven string fields, each starting empty, plus an untyped data slot. The
 * action and message list adapters display key, title, remark and subText, and render subText as
 * HTML.
 */
package com.dorlalia.activity_common.bean;

/**
 * 列表项
 */
public class ListItem {
	private String key = "";
	private String title = "";
	private String subText = "";
	private String remark = "";
	private String status = "";
	private String position = "";
	private String detail = "";
	/**
	 * Extra payload for callers; it is null until set and none of the shown adapters display it.
	 */
	private Object data;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubText() {
		return subText;
	}

	public void setSubText(String subText) {
		this.subText = subText;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}

/*
 * A mutable record with one public field and write-only private fields: each setter stores its
 * argument as given, with no checks, and there are no getters, so outside code can read back only
 * list.
 */
package com.dorlalia.util;

import java.util.Vector;

/**
 * HTTP 请求结果
 */
public final class RecordInfo {
	/**
	 * Starts as null; nothing here creates the Vector, so a caller must assign one before adding
	 * to it.
	 */
	public Vector<String> list;
	/**
	 * Unset String fields stay null and unset int fields stay 0.
	 */
	private String name;
	private int index;
	private String url;
	private String content;
	private String code;
	private int count;
	private String message;
	private String type;
	private String date;
	private String userId;
	private String address;
	private String phone;
	private int state;
	private String reason;
	private String remark;
	private String extra;
	private int level;
	private int position;

	public void setName(String name) {
		this.name = name;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}

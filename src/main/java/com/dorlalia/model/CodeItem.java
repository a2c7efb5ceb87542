/*
 * Holds a code and name pair. toString returns the name, so list adapters show the name while
 * getCode stays available to callers.
 */
package com.dorlalia.model;

/**
 * 代码项（代码, 名称）
 */
public final class CodeItem {
	private String code;
	private String name;

	/**
	 * Leaves both fields null, so toString returns null until setName is called.
	 */
	public CodeItem() {
	}

	public CodeItem(String code, String name) {
		this.code = code;
		this.name = name;
	}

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

	public String toString() {
		return name;
	}
}

/*
 * Data holder for one tag: the listeners read id as the tag's position in its list, title as its
 * label, and code and value as what a selection records.
 */
package com.dorlalia.activity_common.ui.tagview.widget;

/**
 * 标签实体：序号、选中状态、显示文字，以及业务代码、值和状态
 */
public class TagItem {
	private int id;
	private boolean checked;
	/**
	 * Text fields start as "", so getters return "" rather than null unless a setter stores null.
	 */
	private String title = "";
	private String code = "";
	private String value = "";
	private String state = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}

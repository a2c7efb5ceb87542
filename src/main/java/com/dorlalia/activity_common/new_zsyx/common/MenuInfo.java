/*
 * Holds one home-menu entry as six strings. Home_F.parseMenuInfo fills it from the JSON keys
 * menucode, menuname, sfbxcz, dqzt, kczZt and hjname. showMenu reads the code, name, current
 * state, course state and hjName.
 */
package com.dorlalia.activity_common.new_zsyx.common;

/**
 * 首页列表菜单实体
 * 
 */
public final class MenuInfo {
	/**
	 * Each field starts as "", so a getter returns null only if a setter was given null.
	 */
	String menuCode = "";// 菜单编号
	String menuName = "";// 菜单名称
	String bxczFlag = "";// 是否必须菜单
	String currentState = "";// 当前状态
	String courseState = "";// 课程状态
	String hjName = ""; // 环节标识

	public MenuInfo() {
	}

	public final String getMenuCode() {
		return menuCode;
	}

	public final void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public final String getMenuName() {
		return menuName;
	}

	public final void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public final String getCurrentState() {
		return currentState;
	}

	public final void setBxczFlag(String bxcz) {
		this.bxczFlag = bxcz;
	}
	
	public final String getCourseState() {
		return courseState;
	}

	public final void setCurrentState(String crrentState) {
		this.currentState = crrentState;
	}
	
	public final String getHjName() {
		return hjName;
	}

	public final void setCourseState(String courseState) {
		this.courseState = courseState;
	}
	
	public final void setHjName(String hjName) {
		this.hjName = hjName;
	}
}

/*
 * Holds the title, code and menu id for one ReceiveActivity tab. Tabs get their labels and ids
 * from here, and toString returns the title.
 */
package com.dorlalia.activity_common.new_swzl;

final class ReceiveMenuItem{
	final ReceiveActivity activity;
	private String title;
	private String code;
	private String menuId;

	public ReceiveMenuItem(ReceiveActivity receiveActivity){
		this.activity = receiveActivity;
	}

	public final String getTitle(){
		return title;
	}
	public final void setTitle(String title){
		this.title = title;
	}

	public final String getMenuId(){
		return menuId;
	}
	public final void setMenuId(String menuId){
		this.menuId = menuId;
	}
	public final void setCode(String code){
		this.code = code;
	}

	@Override
	public final String toString(){
		return title;
	}
}

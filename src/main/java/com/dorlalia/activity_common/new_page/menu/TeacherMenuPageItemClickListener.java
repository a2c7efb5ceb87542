/*
 * Records the tapped entry's itemId in the owner's menuId. Every id except menu_tea_id_fh then
 * gets a new LoadingDialog, built from the owner's context and callback and shown at once.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class TeacherMenuPageItemClickListener implements AdapterView.OnItemClickListener {

	final TeacherMenuPage owner;
	
	/**
	 * @param owner 菜单页面
	 */
	TeacherMenuPageItemClickListener(TeacherMenuPage owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long arg3) {//点击事件
		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
		owner.menuId = (String)item.get("itemId");
		
		// menuId is stored even for the back id, so it is left set to menu_tea_id_fh.
		if("menu_tea_id_fh".equals(owner.menuId)) {
		}else {
			owner.dataLoader = new LoadingDialog(owner.context, owner.callback);
			owner.dataLoader.showLoadingDialog();
		}
	}

}

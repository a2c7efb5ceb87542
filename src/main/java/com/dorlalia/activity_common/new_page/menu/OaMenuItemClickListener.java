/*
 * Handles taps on the OA grid by storing the tapped item's "itemId" in the page's menuId. Unless
 * the tapped item is the fh item, it then clears the page's action and shows a new LoadingDialog
 * that reports back to the page's callback.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

/**
 * OA应用中菜单的功能监听器
 */
final class OaMenuItemClickListener implements AdapterView.OnItemClickListener {
	final OaMenuPage owner;
	
	/**
	 * @param owner 菜单页面
	 */
	OaMenuItemClickListener(OaMenuPage owner) {
		this.owner = owner;
	}

	//点击时开始加载菜单数据
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long arg3) {
		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
		// menuId is set even for the fh item, so the page keeps the last tapped id.
		owner.menuId = (String)item.get("itemId");
		if("menu_oa_id_fh".equals(owner.menuId)) {//menu_oa_id_fh无需处理，直接返回
			return;
		}
		// An empty action makes loadOaData and onComplete use the menu-item branches rather than
		// the message-count branch.
		owner.action = "";
		owner.dataLoader = new LoadingDialog(owner.context, owner.callback);
		owner.dataLoader.showLoadingDialog();
	}

}

/*
 * Handles taps on menu rows by storing the row's itemId on the page. Any other id opens a loading
 * dialog built from the page's context and callback.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final FdyMenu page;
	
	MenuItemClickListener(FdyMenu page) {
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's rows must be HashMaps, or this cast throws ClassCastException.
		@SuppressWarnings("unchecked")
		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
		page.selectedId = (String) item.get("itemId");
		// Calling equals on the literal avoids a NullPointerException, so a missing itemId also
		// shows the loading dialog.
		if (!("menu_fdy_id_fh".equals(page.selectedId))) {
			page.loader = new LoadingDialog(page.context, page.callback);
			page.loader.showLoadingDialog();
		}
	}

}

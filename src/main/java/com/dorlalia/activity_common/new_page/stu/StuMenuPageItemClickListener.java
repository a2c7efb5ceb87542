/*
 * Dispatches a tap on the student menu grid by the entry's itemId, which is first stored in the
 * page's selectedItemId. Most known ids create a new LoadingDialog from the page's context and
 * callback and show it. menu_stu_id_wsxk instead calls the page's openWsxk directly. The back, txl
 * and wdst ids do nothing beyond storing the id, and any unknown id shows the page's
 * under-construction dialog.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class StuMenuPageItemClickListener implements AdapterView.OnItemClickListener {
		  final StuMenuPage page;

		StuMenuPageItemClickListener(StuMenuPage pagep) {
			this.page = pagep;
		}

		@Override
		public final void onItemClick(AdapterView parent, View view, int position,
				long id) {
		// Raw cast: each adapter item must be a HashMap whose itemId is a String, or a
		// ClassCastException is thrown.
		HashMap hm = (HashMap) parent.getItemAtPosition(position);
		// Set before any branch, so it is already updated when openWsxk or the loading dialog
		// runs. It stays updated even for ids that do nothing.
		this.page.selectedItemId = (String) hm.get("itemId");
		String selectedItemText = this.page.selectedItemId;
		// The back id is matched first and does nothing, so it never reaches the
		// under-construction dialog.
		if ("menu_stu_id_fh".equals(this.page.selectedItemId)) {
		}
		else if ("menu_stu_id_tkxxcx".equals(this.page.selectedItemId)) {
		// Each loading branch replaces page.loader with a new LoadingDialog instead of reusing the
		// previous one.
		this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		this.page.loader.showLoadingDialog();
		}
		else if ("menu_stu_id_ksapb".equals(this.page.selectedItemId)) {
			this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
			this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_ckcj".equals(this.page.selectedItemId)) {
			this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
			this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_cxcx".equals(this.page.selectedItemId)) {
			this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
			this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_xyjz".equals(this.page.selectedItemId)) {
			this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
			this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_ydsq".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_djksbm".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_sskbcx".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_sjpj".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_txl".equals(this.page.selectedItemId)) {
		} else if ("menu_stu_id_kjs".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} else if ("menu_stu_id_wdst".equals(this.page.selectedItemId)) {
		} else if ("menu_stu_id_wsxk".equals(this.page.selectedItemId)) {
			   // Opens directly, with no loading dialog and no change to page.loader.
			   this.page.openWsxk();
		} else if ("menu_stu_id_xsda".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} 
		else if ("menu_stu_id_jcdz".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} 
		else if ("menu_stu_id_jwtz".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		} 
		else if ("menu_stu_id_lqjcxx".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		}
		else if ("menu_stu_id_lqjcdz".equals(this.page.selectedItemId)) {
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
		       this.page.loader.showLoadingDialog();
		}
		else if ("menu_stu_id_tjjcpjb".equals(this.page.selectedItemId)) {
			   // This branch and the loading branches above it have identical bodies. A new id
			   // that loads data needs another such branch before the final else.
			   this.page.loader = new LoadingDialog(this.page.context,this.page.callback);
			   this.page.loader.showLoadingDialog();
		}
		else {
			// Reached for any id not listed above, including a null itemId, because every
			// comparison calls equals on a string literal.
			this.page.showUnderConstructionDialog();
		}
		}
}

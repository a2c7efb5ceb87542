/*
 * Builds the "toPSN4" value from OaSelectMultiDialog's static selection map when a dialog button
 * is pressed. Each map entry holds a list of maps, and keys with non-blank values are gathered
 * without repeats into three semicolon-separated lists, chosen by the owner's mode, the entry
 * key's marker and the map's position in its list. The lists, joined as ID$Name$Array$, and the
 * selected text go into the owner's extras, and the summary button shows that text.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SaveSelectionListener implements android.content.DialogInterface.OnClickListener {
	final OaSelectMultiDialog owner;

	SaveSelectionListener(OaSelectMultiDialog activity) {
		owner = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		String toPSN4ID = "";
		String toPSN4Name = "";
		String toPSN4Array = "";
		// A null or empty map leaves the extras and the summary button untouched.
		if (OaSelectMultiDialog.selections != null && OaSelectMultiDialog.selections.size() > 0) {
			Set set = OaSelectMultiDialog.selections.entrySet();
			String entryKey;
			List dataList;
			// Mode 1 can fill all three lists and mode 4 only the ID list; any other mode leaves
			// them empty but still writes "$$$" to the extras.
			if (owner.mode == 1) {
				for (Iterator iter = set.iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					entryKey = (String) entry.getKey();
					// The "0@" test runs first, so a key holding both markers counts as "0@".
					// Example: list [{a:"1"}, {b:"2", c:" "}] gives array "a;" and ID "b;", and c
					// is skipped because its trimmed value is blank.
					if (entryKey.indexOf("0@") >= 0) {
						dataList = (List) entry.getValue();
						int index = 0;
						for (Iterator iter2 = dataList.iterator(); iter2.hasNext(); index++) {
							HashMap data = (HashMap) iter2.next();
							Set tempSet = data.entrySet();
							for (Iterator iter3 = tempSet.iterator(); iter3.hasNext();) {
								Map.Entry entry2 = (Map.Entry) iter3.next();
								String key = entry2.getKey().toString().trim();
								String value = entry2.getValue().toString().trim();
								if (!"".equals(value)) {
									if (index == 0) {
										if (toPSN4Array.indexOf(key + ";") == -1) {
											toPSN4Array += key + ";";
										}
									} else {
										if (toPSN4ID.indexOf(key + ";") == -1) {
											toPSN4ID += key + ";";
										}
									}
								}
							}
						}
					} else if (entryKey.indexOf("1@") >= 0 || entryKey.indexOf("2@") >= 0) {
						dataList = (List) entry.getValue();
						int index = 0;
						for (Iterator iter2 = dataList.iterator(); iter2.hasNext(); index++) {
							HashMap data = (HashMap) iter2.next();
							Set tempSet = data.entrySet();
							for (Iterator iter3 = tempSet.iterator(); iter3.hasNext();) {
								Map.Entry entry2 = (Map.Entry) iter3.next();
								String key = entry2.getKey().toString().trim();
								String value = entry2.getValue().toString().trim();
								if (!"".equals(value)) {
									if (index == 0) {
										if (toPSN4Name.indexOf(key + ";") == -1) {
											toPSN4Name += key + ";";
										}
									} else {
										if (toPSN4ID.indexOf(key + ";") == -1) {
											toPSN4ID += key + ";";
										}
									}
								}
							}
						}
					}
				}
			} else if (owner.mode == 4) {
				for (Iterator iter = set.iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					entryKey = (String) entry.getKey();
					// Mode 4 ignores list position, so every map of a "0@" entry feeds the ID
					// list.
					if (entryKey.indexOf("0@") >= 0) {
						dataList = (List) entry.getValue();
						for (Iterator iter2 = dataList.iterator(); iter2.hasNext();) {
							HashMap data = (HashMap) iter2.next();
							Set tempSet = data.entrySet();
							for (Iterator iter3 = tempSet.iterator(); iter3.hasNext();) {
								Map.Entry entry2 = (Map.Entry) iter3.next();
								String key = entry2.getKey().toString().trim();
								String value = entry2.getValue().toString().trim();
								if (!"".equals(value)) {
									if (toPSN4ID.indexOf(key + ";") == -1) {
										toPSN4ID += key + ";";
									}
								}
							}
						}
					}
				}
			}
			String message = "-------------" + toPSN4ID + "$" + toPSN4Name + "$" + toPSN4Array + "$";
			// Example: ID "b;", name empty and array "a;" are stored as "b;$$a;$".
			owner.extras.put("toPSN4", toPSN4ID + "$" + toPSN4Name + "$" + toPSN4Array + "$");
			// Appending "" turns the text from getText into a String.
			owner.extras.put("toPSN4Name", owner.selectedText.getText()+"");
			owner.summaryButton.setText(owner.selectedText.getText());
		}
	}
}

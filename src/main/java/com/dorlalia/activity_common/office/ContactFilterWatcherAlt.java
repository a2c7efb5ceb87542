/*
 * Filters the host's item list as text is typed. After each change it keeps the items of the
 * host's first adapter whose remark, title or sub text contain the text, ignoring case. A
 * non-empty match list gets a new DropDownAdapter, seeded with the checked states of the matching
 * full-list items, and is set on the host's item list view with a click listener built around it.
 * Empty text or no match puts the full adapter back, and the list then scrolls to the top.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ContactFilterWatcherAlt implements TextWatcher {
    private Context context;
    private String query;
    private DropDownAdapter selectedAdapter;
    private DropDownAdapter filteredAdapter;
    final WorkflowTransferHandler host;

  
    private View.OnClickListener clickListener;

    /**
     * Filled from the host's checkbox adapter at construction; later changes to that adapter don't
     * reach it.
     */
    List contacts = null;

    public ContactFilterWatcherAlt(WorkflowTransferHandler host, Context context, String query) {
		this.host = host;
        this.context = context;
        this.query = query;
        this.clickListener = null;
        this.contacts = new ArrayList();

        for (int i = 0; i < host.checkBoxAdapter.getCount(); i++) {
            ListItem model = (ListItem) host.checkBoxAdapter.getItem(i);
            this.contacts.add(model);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        final ListView listView = host.itemListView;

        String data = s.toString();

        final List adapter = new ArrayList();

        // match the typed text against remark, title and sub text
        for (int i = 0; i < host.firstAdapter.getCount(); i++) {

            // Both sides are lower-cased, so "ab" matches "xABy"; empty text matches every item,
            // and the check below then sends it to the full list.
            if (((ListItem) host.firstAdapter.getItem(i)).getRemark().toString().toLowerCase()
                    .contains(data.toLowerCase())
                    || ((ListItem) host.firstAdapter.getItem(i)).getTitle().toString().toLowerCase()
                            .contains(data.toLowerCase())
                    || ((ListItem) host.firstAdapter.getItem(i)).getSubText().toString().toLowerCase()
                            .contains(data.toLowerCase())) {

                adapter.add(host.firstAdapter.getItem(i));
            }
        }
        // For example, typing "zz" with no hits and clearing the box both restore the full adapter
        // with a listener over it.
        if (adapter.size() > 0 && !data.equals("")) {

            filteredAdapter = new DropDownAdapter(context, adapter);
            if (host.itemListView != null) {
            	
          
        	 	// carry the checked state over from the full list
        	 	for (int i = 0; i < filteredAdapter.getCount(); i++) {
        	 		// getPosition is read as the item's row in the full adapter, so a match from
        	 		// full row 7 shown as filtered row 0 is ticked only if row 7 was; the full
        	 		// adapter needs a checked entry at that row to unbox.
        	 		int position =Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
	               	 Integer maxIndex  = position;
	                    
	               	 boolean checked = (Boolean) host.firstAdapter.getCheckedStates().get(maxIndex);
           	
               	   if(checked) {
               		   filteredAdapter.getCheckedStates().put(i, true);
                   
               	   }
           	 	}
           	 	
           	 
                host.itemListView.setAdapter(filteredAdapter);
                // The listener is given the adapter now shown, so each list swap is paired with a
                // matching listener.
                host.itemListView.setOnItemClickListener(new ContactItemClickListenerAlt(host,filteredAdapter));
                String msg = "m_seache_adatper SIZE ===" + filteredAdapter.getCount();
            
               
            }
        } else {
            if (host.itemListView != null) {
                host.itemListView.setAdapter(host.firstAdapter);
                host.itemListView.setOnItemClickListener(new ContactItemClickListenerAlt(host,host.firstAdapter));
            }
        }

        listView.setSelection(0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String msg = "beforeTextChanged" + s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

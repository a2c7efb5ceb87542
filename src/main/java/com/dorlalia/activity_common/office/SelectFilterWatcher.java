/*
 * Filters the rows of the host's checkbox adapter as text is typed and shows the result in the
 * host's deptListView. After each change it keeps items whose remark, title or sub text contain
 * the text, ignoring case. A non-empty match list on non-empty text gets a new CheckBoxAdapter,
 * seeded with checked states from the full list, plus a listener built around it. Empty text or no
 * match restores the full adapter with a ContactCheckClickListener, and the list scrolls to the
 * top.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class SelectFilterWatcher implements TextWatcher {
    private Context context;
    private String query;
    private CheckBoxAdapter selectedAdapter;
    private CheckBoxAdapter filteredAdapter;
    final WorkflowTransferHandler host;

  
    private View.OnClickListener clickListener;

    /**
     * Filled from the checkbox adapter at construction; later adapter changes don't reach it.
     */
    List contacts = null;

    public SelectFilterWatcher(WorkflowTransferHandler host, Context context, String query) {
		this.host = host;
        this.context = context;
        this.query = query;
        this.clickListener = null;
        this.contacts = new ArrayList();

        for (int i = 0; i < host.checkBoxAdapter.getCount(); i++) {
            ListItem model = (ListItem) host.checkBoxAdapter.getItem(i);
            contacts.add(model);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        final ListView listView = host.deptListView;

        String data = s.toString();

        final List adapter = new ArrayList();

        // match the typed text against remark, title and sub text
        for (int i = 0; i < host.checkBoxAdapter.getCount(); i++) {

            // The search text is lower-cased too, so "ab" matches "xABy"; an empty string is
            // contained in every field.
            if (((ListItem) host.checkBoxAdapter.getItem(i)).getRemark().toString().toLowerCase()
                    .contains(data.toLowerCase())
                    || ((ListItem) host.checkBoxAdapter.getItem(i)).getTitle().toString().toLowerCase()
                            .contains(data.toLowerCase())
                    || ((ListItem) host.checkBoxAdapter.getItem(i)).getSubText().toString().toLowerCase()
                            .contains(data.toLowerCase())) {

                adapter.add(host.checkBoxAdapter.getItem(i));
            }
        }
        // Both other cases, for example typing "zz" with no hit or clearing the box, restore the
        // full adapter.
        if (adapter.size() > 0 && !data.equals("")) {

            filteredAdapter = new CheckBoxAdapter(context, adapter);
            if (host.deptListView != null) {
            	
          
           	
           	 	// carry the checked state over from the full list
           	 	for (int i = 0; i < filteredAdapter.getCount(); i++) {
           	 		// getPosition is read as the item's row in the full adapter, so a hit from
           	 		// full row 4 shown as filtered row 0 is ticked only if row 4 was; that row
           	 		// must have a checked entry to unbox.
           	 		int position =Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
	               	 Integer maxIndex  = position;
	                    
	               	 boolean checked = (Boolean)host.checkBoxAdapter.checkedMap.get(maxIndex);
           	
               	   if(checked) {
               		   
               		filteredAdapter.checkedMap.put(i, true);
                   
               	   }
           	 	}
           	 	
           	 
                host.deptListView.setAdapter(filteredAdapter);
                // Clicks on the filtered list go to the Alt listener, built around the filtered
                // adapter so positions match its rows.
                host.deptListView.setOnItemClickListener(new ContactCheckClickListenerAlt(host,filteredAdapter));
                String msg = "m_seache_adatper SIZE ===" + filteredAdapter.getCount();
            
               
            }
        } else {
            if (host.deptListView != null) {
                host.deptListView.setAdapter(host.checkBoxAdapter);
                // Back on the full list, clicks are handled by ContactCheckClickListener, which
                // writes check states into the host's checkbox adapter by position.
                host.deptListView.setOnItemClickListener(new ContactCheckClickListener(host,selectedAdapter));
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

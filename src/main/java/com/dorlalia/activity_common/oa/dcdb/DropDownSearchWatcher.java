/*
 * Filters the selector's drop-down list as the user types. Each text change scans
 * selector.firstAdapter for items whose remark, title or subtext contains the text, ignoring case.
 * When the query is non-empty and something matches, selector.listView gets a new DropDownAdapter
 * over the matches, with checked states carried over by each item's getPosition(). Otherwise
 * firstAdapter is restored. Both branches install a DropDownClickListener bound to whichever
 * adapter is shown.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class  DropDownSearchWatcher implements TextWatcher {
    
    private String keyword;
    private Context context;
    /**
     * items:全部可选的ListItem；
     */
    List items;
    
    /**
     * 过滤后的find_adatper
     */
    private DropDownAdapter filteredAdapter;

    /**
     * 默认adapter
     */
    private DropDownAdapter defaultAdapter;
    
    private View.OnClickListener clickListener;

	final TransferSelector selector;
    /**
     * Constructor
     *
     * @param selector the selector
     * @param context the context
     * @param keyword the keyword
     */
    public DropDownSearchWatcher(TransferSelector selector, Context context,String keyword) {
    	this.selector = selector;
        this.context = context;
        this.keyword = keyword;
        this.clickListener = null;
        // This snapshot is taken from selector.adapter, while afterTextChanged filters
        // selector.firstAdapter and does not read this list.
        items = new ArrayList();
        for(int i=0;i<selector.adapter.getCount();i++){
        	items.add((ListItem)selector.adapter.getItem(i));
        }
       
    }

    /**
     * {@inheritDoc}
     *
     * @see TextWatcher#afterTextChanged(Editable)
     */
    @Override
    public final void afterTextChanged(Editable arg0) {
        ListView popupListView;
        
        popupListView = selector.listView;
        String strSearch = arg0.toString();

        List find_list = new ArrayList<ListItem>();
        // Lowercasing both sides makes the match case-insensitive: "Ab" finds "cabd".
        for(int i=0;i<selector.firstAdapter.getCount();i++){
        	if(((ListItem) selector.firstAdapter.getItem(i)).getRemark().toString().toLowerCase().contains(strSearch.toLowerCase())||
        			((ListItem) selector.firstAdapter.getItem(i)).getTitle().toString().toLowerCase().contains(strSearch.toLowerCase())||
        			((ListItem) selector.firstAdapter.getItem(i)).getSubText().toString().toLowerCase().contains(strSearch.toLowerCase())){
        		find_list.add(((ListItem) selector.firstAdapter.getItem(i)));
        	}
        }
        // An empty query would match everything through contains; it and a query with no hits both
        // restore the full list.
        if (find_list.size() > 0&&!strSearch.equals("")) {
            filteredAdapter = new DropDownAdapter(context, find_list);
            if (selector.listView != null) {
                for(int i=0;i<filteredAdapter.getCount();i++){
                	// Maps filtered row i back to its firstAdapter position, e.g. row 1 with
                	// position 7 reads getCheckedStates()[7].
                	Integer position = Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
                	Boolean b = (Boolean)selector.firstAdapter.getCheckedStates().get(position);
                	// Only checked states are copied into the filtered adapter, keyed by filtered
                	// row index.
                	if(b){
                		filteredAdapter.getCheckedStates().put(i, true);
                	}
                }
            	selector.listView.setAdapter(filteredAdapter);
            	selector.listView.setOnItemClickListener(new  DropDownClickListener(selector, filteredAdapter));
            }
        }else{
        	if(selector.listView!=null){
        		selector.listView.setAdapter(selector.firstAdapter);
        		// Unlike the checkbox search, the restored listener is bound to firstAdapter
        		// itself.
        		selector.listView.setOnItemClickListener(new  DropDownClickListener(selector, selector.firstAdapter));
        	}
        }
        // Scrolls the list to the top after either adapter switch.
        popupListView.setSelection(0);
    }

    /**
     * {@inheritDoc}
     *
     * @see TextWatcher#beforeTextChanged(CharSequence, int, int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * {@inheritDoc}
     *
     * @see TextWatcher#onTextChanged(CharSequence, int, int, int)
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

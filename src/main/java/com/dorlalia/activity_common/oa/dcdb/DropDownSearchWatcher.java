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
        items = new ArrayList();
        for(int i=0;i<selector.checkBoxAdapter.getCount();i++){
        	items.add((ListItem)selector.checkBoxAdapter.getItem(i));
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
        
        popupListView = selector.dropDownListView;
        String strSearch = arg0.toString();

        List find_list = new ArrayList<ListItem>();
        for(int i=0;i<selector.dropDownAdapter.getCount();i++){
        	if(((ListItem) selector.dropDownAdapter.getItem(i)).getRemark().toString().toLowerCase().contains(strSearch.toLowerCase())||
        			((ListItem) selector.dropDownAdapter.getItem(i)).getTitle().toString().toLowerCase().contains(strSearch.toLowerCase())||
        			((ListItem) selector.dropDownAdapter.getItem(i)).getSubText().toString().toLowerCase().contains(strSearch.toLowerCase())){
        		find_list.add(((ListItem) selector.dropDownAdapter.getItem(i)));
        	}
        }
        if (find_list.size() > 0&&!strSearch.equals("")) {
            filteredAdapter = new DropDownAdapter(context, find_list);
            if (selector.dropDownListView != null) {
                for(int i=0;i<filteredAdapter.getCount();i++){
                	Integer position = Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
                	Boolean b = (Boolean)selector.dropDownAdapter.getCheckedStates().get(position);
                	if(b){
                		filteredAdapter.getCheckedStates().put(i, true);
                	}
                }
            	selector.dropDownListView.setAdapter(filteredAdapter);
            	selector.dropDownListView.setOnItemClickListener(new  DropDownClickListener(selector, filteredAdapter));
            }
        }else{
        	if(selector.dropDownListView!=null){
        		selector.dropDownListView.setAdapter(selector.dropDownAdapter);
        		selector.dropDownListView.setOnItemClickListener(new  DropDownClickListener(selector, defaultAdapter));
        	}
        }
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

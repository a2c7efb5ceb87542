/*
 * Filters the selector's checkbox list as the user types. Each text change scans selector.adapter
 * and keeps the items whose remark, title or subtext contains the typed text, ignoring case. When
 * the query is non-empty and something matches, itemListView switches to a new CheckBoxAdapter
 * over the matches with a FilteredCheckBoxClickListener, and each match's checked state is copied
 * from the full adapter by its getPosition() value. Otherwise the full adapter and a
 * CheckBoxClickListener are put back.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class CheckBoxSearchWatcher implements TextWatcher {
    private Context context;

    private String keyword;

    /**
     * items:全部可选的ListItem；
     */

    List items;

    /**
     * 过滤后的find_adatper
     */
    private CheckBoxAdapter filteredAdapter;

    /**
     * 默认adapter
     */
    private CheckBoxAdapter defaultAdapter;

    private View.OnClickListener clickListener;
    final TransferSelector selector;

    /**
     * Constructor
     *
     * @param selector the selector
     * @param context the context
     * @param keyword the keyword
     */
    public CheckBoxSearchWatcher(TransferSelector selector, Context context, String keyword) {
        this.selector = selector;
        this.context = context;
        this.keyword = keyword;
        this.clickListener = null;
        // A snapshot of the selector's items at construction; afterTextChanged reads
        // selector.adapter directly instead of this list.
        items = new ArrayList();
        for(int i = 0; i < selector.adapter.getCount(); i++){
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

        // The same view the branches below configure; it is scrolled back to the top after the
        // adapter switch.
        popupListView = selector.itemListView;
        String strSearch = arg0.toString();

        List find_list = new ArrayList<ListItem>();
        for(int i = 0; i < selector.adapter.getCount(); i++){
            // Both sides are lowercased, so the query "AB" matches the title "xabx".
            if(((ListItem) selector.adapter.getItem(i)).getRemark().toString().toLowerCase().contains(strSearch.toLowerCase()) ||
                    ((ListItem) selector.adapter.getItem(i)).getTitle().toString().toLowerCase().contains(strSearch.toLowerCase()) ||
                    ((ListItem) selector.adapter.getItem(i)).getSubText().toString().toLowerCase().contains(strSearch.toLowerCase())){
                find_list.add(((ListItem) selector.adapter.getItem(i)));
            }
        }
        // An empty query matches every item through contains, so it is excluded here. A query such
        // as "zz" with no matches also falls to the else branch and shows the full list rather
        // than an empty one.
        if(find_list.size() > 0 && !strSearch.equals("")){
            filteredAdapter = new CheckBoxAdapter(context, find_list);
            if(selector.itemListView != null){
                for(int i = 0; i < filteredAdapter.getCount(); i++){
                    // getPosition maps a filtered row back to its full-list index: filtered row 0
                    // with position 5 reads checkedMap[5] and writes checkedMap[0] of the filtered
                    // adapter.
                    Integer position = Integer.valueOf(((ListItem) filteredAdapter.getItem(i)).getPosition());
                    Boolean b = (Boolean)selector.adapter.checkedMap.get(position);
                    // Only true states are copied; unchecked rows keep whatever default the new
                    // adapter starts with.
                    if(b){
                        filteredAdapter.checkedMap.put(i, true);
                    }
                }
                selector.itemListView.setAdapter(filteredAdapter);
                // The filtered listener is given the filtered adapter, whose row indices differ
                // from full-list positions.
                selector.itemListView.setOnItemClickListener(new FilteredCheckBoxClickListener(selector, filteredAdapter));
            }
        }else{
            if(selector.itemListView != null){
                selector.itemListView.setAdapter(selector.adapter);
                // The full adapter comes back together with the listener that writes to
                // selector.adapter.checkedMap by full-list position.
                selector.itemListView.setOnItemClickListener(new CheckBoxClickListener(selector, defaultAdapter));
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

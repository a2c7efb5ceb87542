package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.adapter.NoticeImgTipAdapter;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.adapter.NoticeMesAdapter;
import com.dorlalia.activity_common.adapter.NoticeNoDetailAdapter;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.adapter.OaListAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义搜索框响应事件
 */
public final class ListSearchTextWatcher implements TextWatcher {
    private static String TAG = "MyTextWatch";
    private Context context;
    private View.OnClickListener itemClickListener;
    private BaseAdapter adapter;
    private ListView listView;
    private String adapterType;
    List allItems;

    /**
     * 自定义搜索框带监听器构造方法
     * @param context
     * @param adapterType
     * @param listView
     * @param adapter
     * @param itemListener
     */
    public ListSearchTextWatcher(Context context, String adapterType, ListView listView,
                              BaseAdapter adapter, View.OnClickListener itemListener)
    {
        this.context = context;
        this.adapterType = adapterType;
        this.adapter = adapter;
        this.listView = listView;
        this.itemClickListener = itemListener;
        allItems = new ArrayList();
        for (int i = 0; i < this.adapter.getCount(); i++)
        {
            allItems.add((ListItem)this.adapter.getItem(i));
        }
    }

    /**
     * 搜索字符变化时更新显示列表
     * @param editable
     */
    public final void afterTextChanged(Editable editable) {
        ListView listView2 = this.listView;

        String s = editable.toString();

        List items_cache = new ArrayList();
        for (int i = 0; i < adapter.getCount(); i++) {
            // 备注、标题或副文本包含搜索字符（忽略大小写）即加入结果
            if (((ListItem) adapter.getItem(i)).getRemark().toString().toLowerCase().contains(s.toLowerCase())
                    || ((ListItem) adapter.getItem(i)).getTitle().toString().toLowerCase().contains(s.toLowerCase())
                    || ((ListItem) adapter.getItem(i)).getSubText().toString().toLowerCase().contains(s.toLowerCase())) {
                items_cache.add((ListItem) adapter.getItem(i));
            }
        }

        if (items_cache.size() > 0&& !s.equals("")) {
            BaseAdapter adapter = null;
            if (adapterType.equals("PaginationImgTipAdapter")) {
                adapter = new NoticeImgTipAdapter(context, items_cache, itemClickListener);
            }
            else if (adapterType.equals("PaginationAdapter2")) {
                adapter = new NoticeHtmlListAdapter(context, items_cache, itemClickListener);
            }
            else if (adapterType.equals("PaginationOneLineAdapter")) {
                adapter = new NoticeOneLineAdapter(context, items_cache, itemClickListener);
            }
            else if (adapterType.equals("PaginationAdapterNoDetail")) {
                adapter = new NoticeNoDetailAdapter(context, items_cache);
            }
            else if (adapterType.equals("PaginationMesAdapter")) {
                adapter = new NoticeMesAdapter(context, items_cache, itemClickListener);
            }
            else if (adapterType.equals("PaginationAdapter")) {
                adapter = new NoticeArrowListAdapter(context, items_cache, itemClickListener);
            }
            else if (adapterType.equals("CheckBoxAdapter")) {
                adapter = new CheckBoxAdapter(context, items_cache);
            }
            else if (adapterType.equals("DropDownAdapter")) {
                adapter = new DropDownAdapter(context, items_cache);
            }
            else if (adapterType.equals("PaginationAdapter_Oa")) {//OA列表的特殊展示
                adapter = new OaListAdapter(context, items_cache, null);
            }

            listView2.setAdapter(adapter);
        }
        else {
            BaseAdapter adapter = null;
            if (adapterType.equals("PaginationImgTipAdapter")) {
                adapter = new NoticeImgTipAdapter(context, this.allItems, itemClickListener);
            }
            else if (adapterType.equals("PaginationAdapter2")) {
                adapter = new NoticeHtmlListAdapter(context, this.allItems, itemClickListener);
            }
            else if (adapterType.equals("PaginationOneLineAdapter")) {
                adapter = new NoticeOneLineAdapter(context, this.allItems, itemClickListener);
            }
            else if (adapterType.equals("PaginationAdapterNoDetail")) {
                adapter = new NoticeNoDetailAdapter(context, this.allItems);
            }
            else if (adapterType.equals("PaginationMesAdapter")) {
                adapter = new NoticeMesAdapter(context, this.allItems, itemClickListener);
            }
            else if (adapterType.equals("PaginationAdapter")) {
                adapter = new NoticeArrowListAdapter(context, this.allItems, itemClickListener);
            }
            else if (adapterType.equals("CheckBoxAdapter")) {
                adapter = new CheckBoxAdapter(context, this.allItems);
            }
            else if (adapterType.equals("DropDownAdapter")) {
                adapter = new DropDownAdapter(context, this.allItems);
            }
            else if (adapterType.equals("PaginationAdapter_Oa")) {//OA列表的特殊展示
                adapter = new OaListAdapter(context, this.allItems, null);
            }

            listView2.setAdapter(adapter);
        }
        listView2.setSelection(0);
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count,
                                        int after) {
        // 无需处理
    }

    public final void onTextChanged(CharSequence charSequence, int i, int j,
                                    int k) {
        // 无需处理
    }

}

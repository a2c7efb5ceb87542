/*
 * Single-choice drop-down built from an inflated layout. Each constructor looks up the display
 * button, the icon button and the list container, and wraps the items in a DropDownPopupWindow
 * with a starting index. It then passes all of them, with a callback, to a DropdownSelector that
 * keeps the selection. The titled constructor takes the starting index from the caller and sets
 * the title; the untitled one starts at index 0. The layout is not attached to this View, so
 * callers add getRootView() to their own hierarchy and read the chosen item with getValue().
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DropdownSelector;
import com.dorlalia.activity_common.bean.SelectionCallback;

import java.util.List;

/**
 * 单选下拉框实现类
 */
public final class SpinnerView extends View {
    private static String TAG = "MySpinner";
    private Context context;
    private List unusedListA = null;
    private List unusedListB = null;

    private View rootView;
    /**
     * 单选下拉框控制器
     */
    private DropdownSelector helper;
    /**
     * 单选下拉框（按钮，图标，表框）
     */
    private Button displayButton = null;
    private ImageButton iconButton = null;
    /**
     * 未使用
     */
    private Button unusedButton = null;
    /**
     * 单选下拉项窗口
     */
    private DropDownPopupWindow adapterHolder;
    /**
     * 列表窗口
     */
    private LinearLayout listContainer;
    /**
     * Assigned only in the titled constructor; null when the untitled one is used.
     */
    private TextView titleView;  // 文本标题

    /**
     * 单选下拉框实现类(带标题)
     *
     * @param ctx
     * @param itemsList  代表所有的下拉选项信息
     * @param index      被选中项在所有选项中的位置（索引）
     * @param listener
     * @param title
     */
    public SpinnerView(Context ctx, List itemsList, int index, SelectionCallback listener, String title) {
        super(ctx);
        this.context = ctx;
        // ctx must be an Activity because its LayoutInflater is used; any other Context causes a
        // ClassCastException.
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item_title, null);
        //添加字符输入显示框
        displayButton = (Button) rootView.findViewById(R.id.xEditDropdownlistListViewDisplay);
        iconButton = (ImageButton) rootView.findViewById(R.id.xEditDropdownlistListViewIcon);
        // The same index is given to the popup and to the DropdownSelector, so both start from the
        // same preselected item.
        adapterHolder = new DropDownPopupWindow(context, itemsList, index);
        listContainer = (LinearLayout) rootView.findViewById(R.id.xRelativeDropdownlistListView);
        titleView = (TextView) rootView.findViewById(R.id.popTitle);
        //设置文本标题
        titleView.setText(title);

        // A null listener is replaced with a no-op fallback, so the selector is always given a
        // callback.
        if (listener == null) {
            listener = new SpinnerFallbackListener(this);
        }
        helper = new DropdownSelector(displayButton, iconButton, adapterHolder,
                listContainer, itemsList, index, listener);
    }

    /**
     * 单选下拉框实现类
     *
     * @param ctx
     * @param items
     * @param listener
     */
    public SpinnerView(Context ctx, List items, SelectionCallback listener) {
        super(ctx);
        this.context = ctx;
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item, null);

        displayButton = (Button) rootView.findViewById(R.id.xEditDropdownlistListViewDisplay);
        iconButton = (ImageButton) rootView.findViewById(R.id.xEditDropdownlistListViewIcon);
        // The untitled variant always passes 0 as the starting index to both the popup and the
        // selector.
        adapterHolder = new DropDownPopupWindow(context, items, 0);
        listContainer = (LinearLayout) rootView.findViewById(R.id.xRelativeDropdownlistListView);
        if (listener == null) {
            // Here a null listener is replaced with SpinnerDefaultListener, unlike the titled
            // constructor, which uses SpinnerFallbackListener.
            listener = new SpinnerDefaultListener(this);
        }
        helper = new DropdownSelector(displayButton, iconButton, adapterHolder,
                listContainer, items, 0, listener);
    }
    /**
     * 获取下拉框对应窗口view
     * @return
     */
    public final LinearLayout getRootView() {
        // The cast succeeds only if the root element of both layouts is a LinearLayout; this also
        // overrides View.getRootView with a narrower return type.
        return (LinearLayout) rootView;
    }
    /**
     * 获取当前选中对象
     *
     * @return
     */
    public final Object getValue() {
        // DropdownSelector holds the current choice, so this only delegates to it.
        return helper.getSelection();
    }
}

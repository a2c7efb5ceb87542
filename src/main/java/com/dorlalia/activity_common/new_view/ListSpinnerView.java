/*
 * Builds a single-choice drop-down list from an inflated layout. Each constructor looks up the
 * display button, the icon button and the list container, and wraps the items in a
 * DropDownSearchPopupWindow. It then hands all of them, with the callback, to a SelectorController
 * that owns the selection. The titled constructor inflates a different layout and also fills its
 * title text view. The inflated layout is not added to this View, so callers place getRootView()
 * in their own hierarchy and read the choice through getValue().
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
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.bean.SelectorController;

import java.util.List;

/**
 * 列表单选框实现
 */
public final class ListSpinnerView extends View {
    private static String TAG = "MySpinner";
    private Context context;
    private View rootView;
    private DropDownSearchPopupWindow adapterHolder;
    private LinearLayout listContainer;
    private List unusedListA = null;
    private List unusedListB = null;
    private SelectorController helper;
    private Button displayButton = null;
    private ImageButton iconButton = null;
    private Button unusedButton = null;

    /**
     * 单选下拉列表框实现类（无标题）
     *
     * @param ctx
     * @param items
     * @param listener
     */
    public ListSpinnerView(Context ctx, List items, SelectionCallback listener) {
        super(ctx);
        this.context = ctx;

        // The context is cast to Activity to reach its LayoutInflater, so ctx must be an Activity
        // or a ClassCastException is thrown; inflating with a null parent leaves the layout
        // unattached.
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item, null);
        displayButton = (Button) rootView.findViewById(R.id.xEditDropdownlistListViewDisplay);
        iconButton = (ImageButton) rootView.findViewById(R.id.xEditDropdownlistListViewIcon);
        adapterHolder = new DropDownSearchPopupWindow(context, items);

        listContainer = (LinearLayout) rootView.findViewById(R.id.xRelativeDropdownlistListView);
        // A null listener is replaced with a no-op one, so SelectorController receives a non-null
        // callback in this constructor.
        if (listener == null) {
            listener = new ListDefaultListener(this);
        }
        // The controller is created last, after every view and the popup it takes have been set
        // up.
        helper = new SelectorController(displayButton, iconButton, adapterHolder,
                listContainer, items, listener);
    }

    /**
     * 单选下拉列表框实现类（带标题）
     *
     * @param ctx
     * @param items
     * @param listener
     * @param title
     */
    public ListSpinnerView(Context ctx, List items, SelectionCallback listener, String title) {
        super(ctx);
        this.context = ctx;

        // The titled layout must contain a popTitle TextView; otherwise findViewById returns null
        // and the setText call below throws.
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item_title, null);
        displayButton = (Button) rootView.findViewById(R.id.xEditDropdownlistListViewDisplay);
        iconButton = (ImageButton) rootView.findViewById(R.id.xEditDropdownlistListViewIcon);
        adapterHolder = new DropDownSearchPopupWindow(context, items);

        listContainer = (LinearLayout) rootView.findViewById(R.id.xRelativeDropdownlistListView);

        titleView = (TextView) rootView.findViewById(R.id.popTitle);
        titleView.setText(title);

        if (listener == null) {
            listener = new ListFallbackListener(this);
        }
        helper = new SelectorController(displayButton, iconButton, adapterHolder,
                listContainer, items, listener);
    }

    /**
     * Only assigned by the titled constructor; stays null when the untitled one is used.
     */
    private TextView titleView;  // 文本标题框

    /**
     * 获取rootView
     *
     * @return
     */
    public final View getRootView() {
        // Overrides View.getRootView, so this returns the inflated layout instead of the topmost
        // view of the hierarchy.
        return rootView;
    }


    /**
     * 获取被选中的对象信息
     *
     * @return
     */
    public final Object getValue() {
        // The selection is held by the SelectorController, not by this view, so this simply asks
        // the controller.
        return helper.getSelected();
    }
}

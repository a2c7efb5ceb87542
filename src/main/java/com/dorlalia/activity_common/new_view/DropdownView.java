/*
 * Builds a titled date row by inflating a layout and filling its title and display button with the
 * given strings. It then hooks one click listener to the surrounding container, the display button
 * and the icon button. The first constructor creates a date picker listener bound to the display
 * button and the refresh callback. The second takes its listener from the caller. Callers place
 * the inflated tree returned by getRootView, and can reach the display button through
 * getDisplayButton.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.RefreshCallback;

import java.util.List;

/**
 * 组合查询时间栏组项的实现
 *
 */
public final class DropdownView extends View {
    private static String TAG = "MyDialogSpinner";
    private Context context;

    private View rootView;

    /**
     * 定义主按钮，该按钮用于显示当前选中的值
     */
    private Button displayButton = null;
    /**
     * 定义图标按钮，该按钮主要实现点击图标时向下滑出日期选择框
     */
    private ImageButton iconButton = null;
    /**
     * 图标视图（未使用）
     */
    private ImageView arrowView = null;
    /**
     * 按钮（未使用）
     */
    private Button actionButton = null;
    /**
     * 没用
     */
    private List unusedListA = null;
    /**
     * 没用
     */
    private List unusedListB = null;

    private TextView titleView;
    /**
     * 选择日期后的刷新回调
     */
    private RefreshCallback callback;
    /**
     * This is the clickable area around the buttons, and it gets the same listener as they do.
     */
    private LinearLayout listContainer;

    /**
     * 初始化
     *
     * @param context
     * @param title
     * @param start
     * @param callback
     */
    public DropdownView(Context context, String title, String start, RefreshCallback callback) {
        super(context);
        this.context = context;
        // 初始当前视图内容(该布局当前正好有这三个按钮)
        this.callback = callback;
        // The context must be an Activity, or this cast throws ClassCastException. The layout is
        // inflated with no parent, so the caller must attach it through getRootView.
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item_title, null);
        //获取主显示窗口
        displayButton = (Button) rootView.findViewById(R.id.xEditDropdownlistListViewDisplay);
        //获取图标按钮
        iconButton = (ImageButton) rootView.findViewById(R.id.xEditDropdownlistListViewIcon);
        //获取窗口
        listContainer = (LinearLayout) rootView.findViewById(R.id.xRelativeDropdownlistListView);
        //获取文本标题容器
        titleView = (TextView) rootView.findViewById(R.id.popTitle);
        //获取文本标题
        titleView.setText(title);
        //设置窗口内容 日期
        displayButton.setText(start);

        // One listener is shared by the container and both buttons, so a tap on any of them
        // behaves the same. It gets the display button and the callback, which the date-set
        // handler later reads as dateButton and callback to show the date and refresh.
        DropdownDatePickerClickListener listener = new DropdownDatePickerClickListener(this, this.context, displayButton, this.callback);
        //启用窗口监听
        listContainer.setClickable(true);
        listContainer.setOnClickListener(listener);
        displayButton.setClickable(true);
        displayButton.setOnClickListener(listener);
        iconButton.setClickable(true);
        iconButton.setOnClickListener(listener);
    }

    /**
     * 初始化日期框 --> 带有响应事件
     *
     * @param ctx
     * @param title
     * @param start
     * @param callback
     * @param listener
     */
    public DropdownView(Context ctx, String title, String start, RefreshCallback callback, OnClickListener listener) {
        super(ctx);
        this.context = ctx;
        // 初始当前视图内容
        this.callback = callback;
        // This does the same layout lookup as the other constructor, but clicks go to the caller's
        // listener instead of a date picker listener.
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item_title, null);
        displayButton = (Button) rootView.findViewById(R.id.xEditDropdownlistListViewDisplay);
        iconButton = (ImageButton) rootView.findViewById(R.id.xEditDropdownlistListViewIcon);
        listContainer = (LinearLayout) rootView.findViewById(R.id.xRelativeDropdownlistListView);
        titleView = (TextView) rootView.findViewById(R.id.popTitle);
        titleView.setText(title);
        displayButton.setText(start);

        listContainer.setClickable(true);
        listContainer.setOnClickListener(listener);
        displayButton.setClickable(true);
        displayButton.setOnClickListener(listener);
        iconButton.setClickable(true);
        iconButton.setOnClickListener(listener);
    }
    /**
     * 获取当前组的view窗口
     * @return
     */
    public final View getRootView() {
        // This overrides View's own getRootView, so callers get the inflated layout rather than
        // the root of the view hierarchy.
        return rootView;
    }

    /**
     * 返回显示日期信息按钮
     *
     * @return
     */
    public final View getDisplayButton() {
        // It is typed as View, so callers must cast it to use Button methods such as setText.
        return displayButton;
    }


}

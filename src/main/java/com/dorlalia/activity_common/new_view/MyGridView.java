/*
 * A GridView that measures to its full content height instead of scrolling within a bounded
 * height.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
public MyGridView(Context context) {
super(context);
}
public MyGridView(Context context, AttributeSet attrs) {
super(context, attrs);
}
public MyGridView(Context context, AttributeSet attrs, int defStyle) {
super(context, attrs, defStyle);
}
// 以极大的 AT_MOST 高度测量，使网格展开显示全部内容
@Override
public void onMeasure(int widthMeasureSpecs, int heightMeasureSpecs) {
// MeasureSpec keeps the mode in the top two bits, so the size must fit in 30; Integer.MAX_VALUE >>
// 2 is a huge value that does.
int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
MeasureSpec.AT_MOST);
super.onMeasure(widthMeasureSpecs, heightMeasureSpec_custom);
}
}

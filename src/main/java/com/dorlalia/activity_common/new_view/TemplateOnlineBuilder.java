/*
 * Builds a scrollable form inside the given FrameLayout, with one row per map in the source list.
 * Each map's "lable" becomes a right-aligned caption, and its "value_type" picks the control:
 * editable or multi-line text, a non-focusable picker field, a date row, a button, a separator bar
 * or a plain text value. All captions share one width, taken from the widest single-line caption.
 * Picker fields, buttons and the date row report taps to the caller's listener, and most controls
 * carry the row's "value_tag" as their tag.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.util.HashMap;
import java.util.List;

/**
 * 
* @Description: 根据模板数据动态生成在线表单界面
*
 */
public final class TemplateOnlineBuilder {
	static String TAG = "TemplateOnline";
	/** 
	 * @Fields context : 上下文
	 */ 
	Context context;

	/**
	 * Views are built and attached during construction. A row with a null "lable" or "value_type"
	 * throws NullPointerException, so every map needs both keys.
	 */
	@SuppressWarnings("unchecked")
	public TemplateOnlineBuilder(List<HashMap<String, String>> sourcedata,
			Context context, View.OnClickListener lst, FrameLayout main_layout) {
		this.context = context;

		// main_layout receives this white layout and then the ScrollView, and as a FrameLayout it
		// stacks them with the ScrollView drawn on top.
		final LinearLayout fatherlayout = new LinearLayout(context);
		fatherlayout.setBackgroundColor(Color.WHITE);
		main_layout.addView(fatherlayout);
		// 添加滚动条
		ScrollView scrollView = new ScrollView(context);
		final LinearLayout childLayout = new LinearLayout(context);
		final LinearLayout.LayoutParams mainlayoutparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		childLayout.setOrientation(LinearLayout.VERTICAL);
		childLayout.setBackgroundColor(Color.WHITE);
		scrollView.addView(childLayout);
		main_layout.addView(scrollView);
		mainlayoutparams.setMargins(10, 10, 10, 10);
		
		// 找出最大长度的文字，根据其来设置所有标签的宽度
		int maxLen = 0;
		// The widest caption sets the width: each single-line label is measured with two extra CJK
		// characters of padding, so if the padding measures 32px, labels of 40px and 64px give a
		// maxLen of 96. Labels containing a newline are skipped so that they do not widen every
		// caption.
		for (int j = 0; j < sourcedata.size(); j++) {
			if(!sourcedata.get(j).get("lable").contains("\n")){
				String temp = sourcedata.get(j).get("lable") + "中中";
				TextView tempText = new TextView(context);
				int tempLen = (int) tempText.getPaint().measureText(temp);
				if (tempLen > maxLen)
					maxLen = tempLen;
			}
		}
		for (int i = 0; i < sourcedata.size(); i++) {
			final LinearLayout mylayout = new LinearLayout(context);
			mylayout.setOrientation(LinearLayout.HORIZONTAL);
			// 使其垂直居中
			mylayout.setGravity(Gravity.CENTER_VERTICAL);
			final LinearLayout.LayoutParams mylayoutparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// An empty label adds no caption, so the control starts at the row's left edge instead
			// of lining up with the other rows.
			if (!sourcedata.get(i).get("lable").equals("")) {
				TextView textView1 = new TextView(context);
				textView1.setText("" + sourcedata.get(i).get("lable"));
				textView1.setTextColor(Color.BLACK);
				textView1.setTextSize(16);
				textView1.setWidth(maxLen);
				textView1.setGravity(Gravity.RIGHT);
				mylayout.addView(textView1, mylayoutparams);
			}
			final LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutparams.setMargins(0, 5, 10, 3);
			// value_type is compared case-sensitively against fixed names, and any unknown type
			// other than invalid falls through to the plain TextView branch.
			if (sourcedata.get(i).get("value_type").equals("Multi_EditText")) {
				final EditText editText1 = new EditText(context);
				// Concatenating with "" turns a missing control_value into the text null.
				editText1.setText("" + sourcedata.get(i).get("control_value"));
				editText1.setTextColor(Color.BLUE);
				editText1.setTextSize(16);
				editText1.setMinLines(3);
				editText1.setTag(sourcedata.get(i).get("value_tag"));
				editText1.setBackgroundResource(R.drawable.edit_selector);
				editText1.setOnClickListener(null);
				mylayout.addView(editText1, layoutparams);
			}else if (sourcedata.get(i).get("value_type").equals("EditText")) {
				final EditText editText1 = new EditText(context);
				editText1.setText("" + sourcedata.get(i).get("control_value"));
				editText1.setTextColor(Color.BLUE);
				editText1.setTextSize(16);
				editText1.setTag(sourcedata.get(i).get("value_tag"));
				editText1.setBackgroundResource(R.drawable.edit_selector);
				editText1.setOnClickListener(null);
				mylayout.addView(editText1, layoutparams);
			} else if (sourcedata.get(i).get("value_type")
					.equals("LinearLayout")) {
				EditText editText1 = new EditText(context);
				editText1.setText("" + sourcedata.get(i).get("control_value"));
				editText1.setTextColor(Color.BLUE);
				editText1.setTextSize(16);
				// The field is not focusable, so tapping it does not open the keyboard and the tap
				// goes to lst.
				editText1.setFocusable(false);
				editText1.setHint("请选择");
				editText1.setTag(sourcedata.get(i).get("value_tag"));
				editText1.setBackgroundResource(R.drawable.edit_selector);
				editText1.setCompoundDrawables(
						null,
						null,
						context.getResources()
								.getDrawable(R.drawable.arrowdown),
						null);
				editText1.setOnClickListener(lst);
				mylayout.addView(editText1, layoutparams);
			} else if (sourcedata.get(i).get("value_type")
					.equals("LinearLayout_date")) {
				LayoutInflater factory = (LayoutInflater) context
						.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				RelativeLayout mysp = (RelativeLayout) factory.inflate(
						R.layout.date_edit_select, null);
				Button editText1 = (Button) mysp
						.findViewById(R.id.xEditDropdownlistDateBegin);
				TextView textView2 = (TextView) mysp.findViewById(R.id.menu_1);
				// The caption comes from this fixed text, not from the row's lable.
				textView2.setText("考勤月份");
				// A view holds one click listener, so the later setOnClickListener(lst) replaces
				// this one. The inflated row ends up calling lst, and only the Button keeps a
				// DatePickerClickListener.
				mysp.setOnClickListener(new DatePickerClickListener(this, editText1));// 点击事件						
				editText1.setOnClickListener(new DatePickerClickListener(this, editText1));// 点击事件
				mysp.setOnClickListener(lst);// 点击事件
				mylayout.addView(mysp, layoutparams);
			} else if (sourcedata.get(i).get("value_type").equals("Button")) {
				MyButton button = new MyButton(context);
				button.setText("" + sourcedata.get(i).get("control_value"));
				button.setTextColor(Color.BLUE);
				button.setTextSize(16);
				button.setTag(sourcedata.get(i).get("value_tag"));
				button.setOnClickListener(lst);
				mylayout.addView(button, layoutparams);
			} else if (sourcedata.get(i).get("value_type").equals("sep")) {
				// A separator bar goes straight into childLayout, so it sits above the mylayout
				// added for the same entry, which then holds at most the caption.
				LinearLayout childLayout2 = new LinearLayout(context);
				childLayout2.setOrientation(LinearLayout.VERTICAL);
				childLayout2.setGravity(Gravity.CENTER_VERTICAL);
				TextView textView2 = new TextView(context);
				textView2.setText(""
						+ sourcedata.get(i).get("control_value"));
				textView2.setTextColor(Color.WHITE);
				textView2.setGravity(Gravity.CENTER);
				textView2.setBackgroundResource(R.drawable.btn_ordinary_selector);
				childLayout2.addView(textView2, layoutparams);
				childLayout2.setTag(sourcedata.get(i).get("value_tag"));
				childLayout2.setOnClickListener(null);
				childLayout.addView(childLayout2);
			} else if (!sourcedata.get(i).get("value_type").equals("invalid")) { // textview or others
				TextView textView2 = new TextView(context);
				textView2.setText("" + sourcedata.get(i).get("control_value"));
				textView2.setTextColor(Color.BLUE);
				textView2.setTextSize(16);
				textView2.setTag(sourcedata.get(i).get("value_tag"));
				textView2.setOnClickListener(null);
				mylayout.addView(textView2, layoutparams);
			}
			// Every entry adds its row, even when the row holds no views.
			childLayout.addView(mylayout);
		}
	}
}

/*
 * Builds a single-choice dialog from option text packed into one string. Each option becomes a
 * radio button in a scrolling group, and the save button goes to a listener that receives this
 * object.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dorlalia.activity_common.R;
import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

final class DealRadioChoiceClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  EditText input;

  private String data;

  public DealRadioChoiceClickListener(GetZbgzDealActivity activity,
      EditText input, String data)
  {
    this.activity = activity;
    this.input = input;
    this.data = data;
  }

  @Override
  public final void onClick(View badge)
  {
    // The inflated view and the new radio group are stored on the activity, so each click replaces
    // the ones left by the previous click.
    activity.rootView = activity.inflater.inflate(R.layout.oa_dbgz_tj, null);
    LinearLayout layout = (LinearLayout) activity.rootView.findViewById(R.id.oa_dbgz_tj);
    layout.removeAllViews();
    ScrollView scroller = new ScrollView(activity.context);
    activity.radioGroup = new RadioGroup(activity.context);
    // Options are separated by "::", so "A:: B" gives "A" and " B", and the trim below turns the
    // second into "B".
    String[] strings = data.toString().split("::");
    System.out.println(strings.length);
    for (int i = 0; i < strings.length; ++i) {
      RadioButton button = new RadioButton(activity.context);
      String caption = strings[i].trim();
      // Text that UrlDecoder reports as encoded goes through its own decoder. Anything else goes
      // through the platform URLDecoder, which also turns "+" into a space.
      if (UrlDecoder.isEncoded(caption)) {
        caption = UrlDecoder.decodeUrl(caption);
      }
      else {
        caption = URLDecoder.decode(caption);
      }
      button.setText(caption);
      // The tag repeats the decoded caption, so a checked button can be matched back to its text
      // through its tag.
      button.setTag(caption);
      activity.radioGroup.addView(button);
    }
    scroller.addView(activity.radioGroup);
    layout.addView(scroller);
    new AlertDialog.Builder(activity.context).setTitle("选择").setView(
            activity.rootView).setPositiveButton("保存",
            new DealRadioSaveDialogListener(this)).show();
  }
}

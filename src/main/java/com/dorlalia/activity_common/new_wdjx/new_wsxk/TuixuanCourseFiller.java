/*
 * Fills a table with one row per course in TuixuanActivity.courseJsonList and shows four fields of
 * each course as green, centered TextViews in size 12 text.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.listener.TableDecorator;

import org.json.JSONException;
import org.json.JSONObject;

final class TuixuanCourseFiller implements TableDecorator {

    final TuixuanActivity activity;

    TuixuanCourseFiller(TuixuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void decorate(RelativeLayout layout, int columns, int lines, int hlen, int rlen) {
        // Keys are shown left to right; lines must not exceed four, and columns must not exceed
        // the size of the course list.
        String[] states = {"rkjs", "skbh", "bjmc", "sksjanddd"};
        // Here i walks the courses and sets the top margin, while j walks the keys and sets the
        // left margin, so columns counts the rows on screen.
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < lines; j++) {
                TextView cell = new TextView(this.activity.context);
                String temp = "字段";

                // A missing key is logged and the cell keeps the "字段" placeholder, so one bad
                // field does not stop the table.
                try {
                    temp = ((JSONObject) this.activity.courseJsonList.get(i)).getString(states[j]);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                cell.setText(temp);
                cell.setTextSize(12);
                cell.setTextColor(Color.GREEN);
                cell.setGravity(Gravity.CENTER);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hlen, rlen);

                params.setMargins(j * hlen, i * rlen, 0, 0);
                layout.addView(cell, params);
            }
        }
    }
}

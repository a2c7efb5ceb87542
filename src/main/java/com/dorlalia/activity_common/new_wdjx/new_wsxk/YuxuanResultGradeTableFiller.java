/*
 * Fills a RelativeLayout with TextViews built from the yxgk array of the JSON given at
 * construction. For each group object at index i from 1 upward, it reads the array named by
 * groupKeys[i]. For every entity in that array it adds one cell per field key, placed by absolute
 * margins. A JSON error is printed and stops the filling, and cells already added stay in place.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.listener.TableDecorator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class YuxuanResultGradeTableFiller implements TableDecorator {
    final YuxuanResult activity;
    private JSONObject json;

    YuxuanResultGradeTableFiller(YuxuanResult activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void decorate(RelativeLayout root, int x, int y, int cellW, int cellH) {
        String[] groupKeys = new String[]{"njzy", "xfzh", "xfzyxx", "xfzyrx", "xfggrx", "mszh", "mszyxx", "mszyrx", "msggrx"};
        String[] fieldKeys = new String[]{"xianx", "yix", "kex", "zhid"};

        try {
            JSONArray groupArr = this.json.getJSONArray("yxgk");
            if (groupArr != null && groupArr.length() > 0) {
                // Index 0 of yxgk is skipped and group i fills column i-1. Because groupKeys has
                // nine names, yxgk may hold at most nine entries.
                for (int i = 1; i < groupArr.length(); ++i) {
                    JSONArray entities = groupArr.getJSONObject(i).getJSONArray(groupKeys[i]);
                    if (entities != null && entities.length() > 0) {
                        for (int j = 0; j < entities.length(); ++j) {
                            JSONObject entity = entities.getJSONObject(j);
                            for (int k = 0; k < fieldKeys.length; k++) {
                                TextView tv = new TextView(activity);
                                tv.setText("字段");
                                // getString throws if a field is missing, which ends the whole
                                // fill rather than only that cell.
                                tv.setText(entity.getString(fieldKeys[k]));
                                tv.setTextColor(-16711936);
                                tv.setGravity(17);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellW, cellH);
                                // Example: with cellW 100 and cellH 40, group i=2 and field k=3
                                // land at left 100 and top 120.
                                params.setMargins((i - 1) * cellW, k * cellH, 0, 0);
                                root.addView(tv, params);
                            }
                        }
                    }
                }
            }
        } catch (JSONException jErr) {
            jErr.printStackTrace();
        }
    }
}

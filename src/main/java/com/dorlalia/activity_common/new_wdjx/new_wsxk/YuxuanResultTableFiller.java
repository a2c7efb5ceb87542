/*
 * Lays out the yxxq array of the given JSON as a grid of TextViews in a RelativeLayout, with one
 * row per entry and one column per name in keys.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.listener.TableDecorator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class YuxuanResultTableFiller implements TableDecorator {
    final YuxuanResult activity;
    /**
     * Gives the column order. Each name is read with getString, so every entry must carry all
     * seven names.
     */
    String[] keys = new String[]{"xf", "lb", "js", "yxtj", "xianx", "yixuan", "kex"};
    private JSONObject json;

    YuxuanResultTableFiller(YuxuanResult activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void decorate(RelativeLayout root, int x, int y, int cellW, int cellH) {
        try {
            JSONArray rows = this.json.getJSONArray("yxxq");
            if (rows != null && rows.length() > 0) {
                for (int i = 0; i < rows.length(); ++i) {
                    JSONObject entity = rows.getJSONObject(i);
                    for (int j = 0; j < this.keys.length; j++) {
                        TextView tv = new TextView(activity);
                        tv.setText("字段");
                        tv.setText(entity.getString(this.keys[j]));
                        tv.setTextColor(-16711936);
                        tv.setGravity(17);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellW, cellH);
                        // Cells are placed by margins alone. For example, with cellW 80 and cellH
                        // 30, entry i=2 and field j=3 sit at left 240 and top 60.
                        params.setMargins(j * cellW, i * cellH, 0, 0);
                        root.addView(tv, params);
                    }
                }
            }
        } catch (JSONException jErr) {
            jErr.printStackTrace();
        }
    }
}

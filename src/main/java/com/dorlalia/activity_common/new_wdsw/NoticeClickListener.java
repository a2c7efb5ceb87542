/*
 * Remembers the JSON data of the selected notice item. On click it opens Cdzy_Tzgg_DetailActivity,
 * passing that JSON as text under "data" and the fixed origin "GetZxxxActivity".
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.activity_common.new_ggfw.Cdzy_Tzgg_DetailActivity;

import org.json.JSONObject;

final class NoticeClickListener implements View.OnClickListener,
        ItemSelectListener {

    NoticeClickListener(final Cdzy_Tz_Activity activity) {
        this.activity = activity;
        
    }
    
    final Cdzy_Tz_Activity activity;

    private String m_data;
    
    @Override
    public final void onItemSelected(ListItem item) {
        // The item's data must be a JSONObject; its toString supplies the text sent as the extra.
        m_data = ((JSONObject) item.getData()).toString();
    }

    @Override
    public final void onClick(View v) {
        // If no item was selected before the click, m_data is null and that null is sent.
        Intent intent = new Intent(activity.context,
                Cdzy_Tzgg_DetailActivity.class);
        String message = "m_data=" + m_data;
        intent.putExtra("data", m_data);
        intent.putExtra("from_activity", "GetZxxxActivity");
        ((Activity) activity.context).startActivity(intent);
    }
}

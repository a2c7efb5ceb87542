/*
 * Handles list interaction for GetLinkActivity: selecting an item stores its sub text as the
 * activity's selectedUrl, and a click opens Cdzy_Tzgg_DetailActivity with that value wrapped as
 * {"url": ...} in the "data" extra.
 */
package com.dorlalia.activity_common.new_cjlj;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.activity_common.new_ggfw.Cdzy_Tzgg_DetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkClickHandler implements View.OnClickListener, ItemSelectListener {
   final GetLinkActivity activity;

   public LinkClickHandler(GetLinkActivity getLinkActivity) {
      activity = getLinkActivity;
   }

   @Override
   public final void onItemSelected(ListItem item) {
      activity.selectedUrl=item.getSubText();
   }

   @Override
   public final void onClick(View v) {
      // Uses whatever selectedUrl holds at click time, which is the initial empty string if no
      // item was selected first.
      Intent intent = new Intent(activity, Cdzy_Tzgg_DetailActivity.class);
      JSONObject jso=new JSONObject();
      try {
         jso.put("url",activity.selectedUrl);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      
      
      intent.putExtra("data", jso.toString());
      intent.putExtra("from_activity", "GetZxxxActivity");
      activity.startActivity(intent);
   }
}

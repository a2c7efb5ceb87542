/*
 * Click handler for one item on GetGbglZdGzjhShActivity that starts the "action_tj" request. It
 * sets the activity's action, sets its state to this listener's category, takes its id from the
 * item's "id" field, and then shows a LoadingDialog bound to the activity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.util.LoadingDialog;

final class GetGbglZdGzjhShItemClickListener implements View.OnClickListener {
    final GetGbglZdGzjhShActivity activity;
    private JSONObject item;
    private String category;

    public GetGbglZdGzjhShItemClickListener(GetGbglZdGzjhShActivity activity, JSONObject item, String category) {
        this.activity = activity;
        this.item = item;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        activity.action = "action_tj";
        activity.state = category;
        try {
            activity.id = item.getString("id");
        } catch (JSONException e) {
            // A missing "id" leaves the id empty, and the dialog is still shown.
            activity.id = "";
            e.printStackTrace();
        }

        activity.loadingDialog = new LoadingDialog(activity.context, activity);
        activity.loadingDialog.showLoadingDialog();
    }
}

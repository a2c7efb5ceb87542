/*
 * Submit handler for GetGbglNdGzjhShActivity: each click copies this listener's type and the "id"
 * of its JSON record into the activity, sets action to "action_tj", and shows a new LoadingDialog
 * built on the activity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.util.LoadingDialog;

final class GbglNdShSubmitClickListener
  implements View.OnClickListener
{
  final GetGbglNdGzjhShActivity owner;
  private JSONObject detail;
  private String type;

  public GbglNdShSubmitClickListener(GetGbglNdGzjhShActivity paramGetGbglNdGzjhShActivity, JSONObject paramJSONObject, String paramString)
  {
    this.owner = paramGetGbglNdGzjhShActivity;
    this.detail = paramJSONObject;
    this.type = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.action = "action_tj";
    this.owner.type = this.type;
    try
    {
      this.owner.planId = this.detail.getString("id");
    }
    catch (JSONException localJSONException)
    {
      this.owner.planId = "";
      localJSONException.printStackTrace();
    }
    this.owner.loader = new LoadingDialog(this.owner.context, this.owner);
    this.owner.loader.showLoadingDialog();
  }
}

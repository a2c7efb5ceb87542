/*
 * Refreshes, in the background, the counts an OaMenuPage displays. doInBackground fetches a
 * message count, a notice count for unrestricted users only, and a supervision total, and writes
 * the last two straight into OaMenu's static fields. onPostExecute then parses the message count
 * on the UI thread into OaMenu.pendingCount and asks the host page to rebuild its grid. Each
 * service call is wrapped separately, so one failed count does not stop the others.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.os.AsyncTask;

import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.MessageCount;
import com.dorlalia.service.workflow.NoticeCount;
import com.dorlalia.service.supervision.SummaryService;
import com.dorlalia.util.AppUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessageCountTask extends AsyncTask {
    final OaMenuPage host;

    public MessageCountTask(OaMenuPage page) {
        this.host = page;
    }

    private static String loadCounts() {
        String msgCount = "";
        // If this fetch fails, msgCount stays "", so parsing it later fails and pendingCount
        // becomes 0.
        try {
            MessageCount.setLoginId(UserSession.current.getLoginId());
            msgCount = MessageCount.getCount();
        } catch (Exception e) {
        }

        String msg = "action_msgcount=" + msgCount;
        // When this check is false, OaMenu.notifyCount keeps its earlier value. A JSON or service
        // failure sets it to 0, and an empty array leaves it unchanged.
        if (AppUtils2.isUnrestrictedUser()) {
            try {
                NoticeCount.setLoginId(UserSession.current.getLoginId());
                String noticeCountJson = NoticeCount.loadNoticeCount();

                try {
                    JSONArray arr = new JSONArray(noticeCountJson);
                    if (arr.length() > 0) {
                        JSONObject obj = arr.getJSONObject(0);
                        OaMenu.notifyCount = Integer.valueOf(obj.getString("sl"));
                    }
                } catch (JSONException e) {
                    OaMenu.notifyCount = 0;
                }
            } catch (Exception e) {
                OaMenu.notifyCount = 0;
            }
        }

        try {
            // The summary is read as a JSON array whose first object holds jbcl, fhdb and ldyj.
            // Their sum becomes the total, e.g. 2 + 1 + 3 = 6.
            String countStr = SummaryService.fetchSummary();
            String jbclCount = "";
            String superviseCount = "";
            String ldyjCount = "";

            try {
                JSONArray jSONArray = new JSONArray(countStr);
                if (jSONArray.length() > 0) {
                    JSONObject jSONObject = jSONArray.getJSONObject(0);
                    jbclCount = jSONObject.getString("jbcl");
                    superviseCount = jSONObject.getString("fhdb");
                    ldyjCount = jSONObject.getString("ldyj");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If the array was empty or unparsable, these strings are still "" and Integer.valueOf
            // throws. That is caught below, and supervisionCount keeps its old value.
            int juban = Integer.valueOf(jbclCount);
            int supervise = Integer.valueOf(superviseCount);
            int leader = Integer.valueOf(ldyjCount);
            OaMenu.supervisionCount = juban + supervise + leader;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the raw message-count text is returned; the other two counts reach the UI through
        // OaMenu's static fields.
        return msgCount;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadCounts();
    }

    /**
     * "sl" from the first array element becomes pendingCount, and an empty array or bad JSON gives
     * 0. setupGrid runs only after all three counts are stored, and only when the result is
     * non-null.
     */
    @Override
    protected final void onPostExecute(Object result) {
        String msgJson = (String) result;
        super.onPostExecute(msgJson);
        if (msgJson != null) {
            try {
                JSONArray msgArr = new JSONArray(msgJson);
                if (msgArr.length() > 0) {
                    JSONObject msgObj = msgArr.getJSONObject(0);
                    OaMenu.pendingCount = Integer.valueOf(msgObj.getString("sl"));
                } else {
                    OaMenu.pendingCount = 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                OaMenu.pendingCount = 0;
            }

            this.host.setupGrid();
        }
    }
}

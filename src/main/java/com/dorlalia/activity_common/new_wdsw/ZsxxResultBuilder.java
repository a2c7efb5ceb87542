/*
 * Converts one JSON object into a single-row TripleListResult for GetZsxxActivity. Unlike the
 * other builders, it stores its lists on the activity: roomList, bedList and occupantList are
 * replaced on every load() call. Those same list objects are then passed to the result. As a
 * result, a call to load() changes the activity's lists even when it returns null.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import org.json.JSONObject;

final class ZsxxResultBuilder implements
		DataLoader {

	private JSONObject json;
    final GetZsxxActivity activity;

	public ZsxxResultBuilder(GetZsxxActivity getZsxxActivity, JSONObject json) {
		this.activity = getZsxxActivity;
		this.json = json;
	}

	@Override
	public TripleListResult load() {
        // roomList is reset first, so after a failed load it is empty rather than still holding
        // the previous row.
        activity.roomList = new ArrayList<Map<String, String>>();
		{
            activity.bedList = new ArrayList<String>();
            activity.bedList.add("dymc");
            activity.bedList.add("lcmc");
            activity.bedList.add("ssmc");
            activity.bedList.add("cwh");
            activity.bedList.add("flag");
            activity.bedList.add("blsj");
			activity.occupantList = new ArrayList<String>();
			{
                activity.occupantList.add("单元");
                activity.occupantList.add("楼层");
                activity.occupantList.add("宿舍");
                activity.occupantList.add("床位号");
                activity.occupantList.add("入住/退住");
                activity.occupantList.add("办理时间");
				// Every exception and error in this block is swallowed without printing, and
				// load() falls through to return null with the activity's lists already replaced.
				try {
					JSONObject jsonObj = json;
					Map<String, String> valueOne = new HashMap<String, String>();
					for (int j = 0; j < activity.bedList.size(); j++) {
						valueOne.put(activity.bedList.get(j),
								jsonObj.getString(activity.bedList.get(j)));
					}
					activity.roomList.add(valueOne);
					// The fourth argument is null, so this result carries no source JSON.
					return new TripleListResult(activity.bedList,
                            activity.occupantList, activity.roomList, null);
				} catch (Exception e) {
				} catch (Throwable e) {
				}
				return null;
			}
		}
	}

}

/*
 * Background thread that reads the detail activity's JSON data and builds one image item for each
 * entry in the first record's images array. It then posts the list to the activity's handler as
 * message 0.
 */
package com.dorlalia.activity_common.new_swzl;

import android.graphics.BitmapFactory;
import android.os.Message;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.dowloadimage.ImageItem;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class GetFindingDetailImageLoader extends Thread {

	final GetFindingDetailActivity activity;

	GetFindingDetailImageLoader(GetFindingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		List<ImageItem> list = null;
		try {
			// The list is created before parsing, so after an exception it still posts whatever
			// items were added so far, possibly none.
			list = new ArrayList<ImageItem>();
			JSONArray array1 = new JSONArray(activity.data);
			if ((array1.length() != 0 ? true : false) & true) {
				JSONArray array2 = array1.getJSONObject(0).getJSONArray(
						"images");
				if ((array2 != null ? true : false)
						& (array2.length() != 0 ? true : false)) {
					for (int i = 0; i < array2.length(); i++) {
						String s1 = array2.getJSONObject(i).getString("name");
						// For example, code ABC and name a.jpg give the server URL followed by
						// /_data/mobile/swzl/ABC/a.jpg.
						String s2 = NetworkClient.mpServerUrl
								+ "/_data/mobile/swzl/"
								+ activity.code
								+ "/" + s1;
						ImageItem imageItem = new ImageItem();
						imageItem.setImageUrl(s2);
						// Each item starts with the same drawable, decoded from resources.
						imageItem.setBitmap(BitmapFactory.decodeResource(
								activity.getResources(),
								R.drawable.bakchat_check_list_progress));
						list.add(imageItem);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.what = 0;
		message.obj = list;
		activity.handler.sendMessage(message);
	}
}

/*
 * Builds, on a background thread, the list of image items for a finding's detail screen from the
 * activity's JSON text. It then hands that list to the activity's handler in a message with what
 * 0, where ImageLoadHandler fills the picture grid.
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
import org.json.JSONObject;

final class ImageListLoaderThread extends Thread{

	final GetMyFindingDetailActivity activity;

	ImageListLoaderThread(GetMyFindingDetailActivity getMyFindingDetailActivity){
		this.activity = getMyFindingDetailActivity;
	}

	@Override
	public final void run() {
		List imgs = null;
		try {
			// 获取图片url们
			imgs = new ArrayList();
			// The data is expected to be a JSON array whose first object holds an "images" array
			// of objects, each with a "name".
			JSONArray array = new JSONArray(activity.data);
			boolean dataOk = true;
			// An empty outer array skips all parsing, so an empty list is posted.
			dataOk &= array.length() != 0;
			if (dataOk) {
				JSONObject obj = array.getJSONObject(0);
				array = obj.getJSONArray("images");
				dataOk &= array != null;
				dataOk &= array.length() != 0;
				if (dataOk) {
					for (int iterator = 0; iterator < array.length(); iterator++) {
						obj = array.getJSONObject(iterator);
						String picName = obj.getString("name");
						// For example, name "a.jpg" gives the server base plus
						// "/_data/mobile/swzl/", then dmAndFlag, "/a.jpg".
						String imgUrl = NetworkClient.mpServerUrl + "/_data/mobile/swzl/" + activity.dmAndFlag + "/" + picName;
						ImageItem item = new ImageItem();
						item.setImageUrl(imgUrl);
						// Each item starts with a placeholder drawable as its bitmap.
						item.setBitmap(BitmapFactory.decodeResource(activity.getResources(),
								R.drawable.bakchat_check_list_progress));
						imgs.add(item);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The message is sent even after an exception, so the handler may get an empty or partly
		// filled list.
		Message msg = new Message();
		msg.what = 0;
		msg.obj = imgs;
		activity.handler.sendMessage(msg);
	}
}

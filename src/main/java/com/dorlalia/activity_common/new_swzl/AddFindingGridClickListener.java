package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.uploadimage.GridViewHolder;

import java.util.ArrayList;

/***
 * 新增拾物照片列表监听器
*/
final class AddFindingGridClickListener implements AdapterView.OnItemClickListener {

	final AddFindingActivity activity;

	AddFindingGridClickListener(AddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String s = AddFindingActivity.tag;
		AddFindingImageItem item = activity.imageItems.get(position);
		GridViewHolder holder = (GridViewHolder) view.getTag();
		if (!activity.uploadPending) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(item.getPath(), options);
			String str = "cwj" + options.outWidth + "-" + options.outWidth
					+ "-" + options.inSampleSize;
			int reSize = 0;
			while (options.outWidth >> reSize > 480
					|| options.outHeight >> reSize > 800) {
				reSize++;
			}
			options.inSampleSize = (int) Math.pow(2.0D, reSize);
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(item.getPath(), options);
			ArrayList<Bitmap> list = new ArrayList<Bitmap>();
			list.add(bitmap);
			Intent intent = new Intent(activity, GalleryActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("bitmap", list);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			return;
		} else if (!activity.selectedItems.contains(item)) {
			holder.imageView.setImageResource(R.drawable.shape_bg_frame);
			holder.selectView.setVisibility(View.VISIBLE);
			activity.imageAdapter.selectPath(position + "");
			activity.selectedItems.add(item);
		} else {
			holder.imageView.setImageDrawable(null);
			holder.selectView.setVisibility(View.GONE);
			activity.imageAdapter.deselectPath(position + "");
			activity.selectedItems.remove(item);
		}
		activity.picSelectedCount.setText("选中" + activity.selectedItems.size()
				+ "张图片");
	}
}

/*
 * Backs the downloaded-image list. It reads ImageItem entries by position, reuses or inflates a
 * row, shows the item name, and hands the row's image view and progress layout to an ImageLoadTask
 * for the item's URL.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.io.File;
import java.util.List;

/**
 * 获取网络图片列表adapter
 *
 */
public final class ImageListAdapter extends BaseAdapter {
	
	private ImageListAdapter self;
	
	private Context context;
	private List items;
	File cacheDir;
	private LayoutInflater inflater;

	public ImageListAdapter(Context context, List list, File cacheDir) {
		this.context = context;
		self = this;
		this.items = list;
		this.cacheDir = cacheDir;
		inflater = (LayoutInflater) this.context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Casts the raw element, so the list passed in must hold only ImageItem objects; an
	 * out-of-range position throws from List.get.
	 */
	public final ImageItem getEntry(int position) {
		return (ImageItem) items.get(position); // 获取图片列表项 
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return getEntry(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// Ids are simply positions, so they change if the list order changes.
		return pos;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// A row is inflated with no parent only when no recycled row is given; recycled rows
			// are re-bound by the lines below.
			view = inflater.inflate(R.layout.downloadlist_item, null); 
		}
		ImageView headerImgView = (ImageView) view.findViewById(R.id.iv_header);
		TextView nameTxtView = (TextView) view.findViewById(R.id.tv_name);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.progress_ll);
		
		ImageItem item = (ImageItem) items.get(position); // 取列表项
		String imageUrl = item.getImageUrl();
		
		// Each bind creates its own fetcher and task with this row's views and item; the task gets
		// the URL as its single argument.
		ImageListFetcher fetcher = new ImageListFetcher(this.context);
		ImageLoadTask mDownTask = new ImageLoadTask(this, fetcher, headerImgView, linearLayout, item);
		mDownTask.execute(new String[]{imageUrl});
		nameTxtView.setText(item.getName());
		
		return view;
	}

}

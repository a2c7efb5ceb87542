/*
 * List adapter that draws one row per File, showing its name and an icon. Row 0 gets the back icon
 * unless isRoot is set, because FileExplorer puts the parent folder there. Folders get the archive
 * icon, and other files get the gallery or block icon depending on FileExplorer.isSupportedFile.
 */
package com.dorlalia.activity_common.oa.file_explorer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.io.File;

final class FileExplorerAdapter extends BaseAdapter {
	private File[] files;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * True when the array has no parent entry at index 0, so row 0 is drawn as a normal file.
	 */
	private boolean isRoot;

	public FileExplorerAdapter(Context context, File[] files, boolean isRoot) {
		this.files = files;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.isRoot = isRoot;
	}

	@Override
	public final int getCount() {
		return this.files.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.files[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FileRowViewHolder viewHolder = null;

		// Inflates a row only when no recycled view is given, and caches its views in a
		// FileRowViewHolder tag so reused rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.file_explorer_row, null);
			viewHolder = new FileRowViewHolder();

			viewHolder.text = (TextView) convertView.findViewById(R.id.textview_rowtext);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.imageview_rowicon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FileRowViewHolder) convertView.getTag();
		}

		File file = files[position];

		viewHolder.text.setText(file.getName());

		// For example, below the root position 0 falls to the else branch and shows the back icon,
		// while at the root every row takes the file branch.
		if (position != 0 || isRoot) {
			// Whether the current file is a folder / directory
			if (file.isDirectory()) {
				// Set the icon of the folder
				viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.file_explorer_archive));
			} else {
				boolean isForbidden = FileExplorer.isSupportedFile(file);

				Drawable d;
				if (isForbidden)
					d = context.getResources().getDrawable(R.drawable.file_explorer_gallery);
				else
					d = context.getResources().getDrawable(R.drawable.file_explorer_block);

				viewHolder.icon.setImageDrawable(d);
			}
		} else {
			viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.file_explorer_back));
		}

		return convertView;

	}

}

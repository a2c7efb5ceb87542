package com.dorlalia.activity_common.oa.file_explorer;

import android.widget.ImageView;
import android.widget.TextView;

final class FileRowViewHolder {

	// file type icon
	ImageView icon;

	// the name of the file
	TextView text;
}

/*
 * Handles taps in the file list. Readable folders are opened, and supported files end the activity
 * with their path in the "result" extra. Any other case shows an error dialog.
 */
package com.dorlalia.activity_common.oa.file_explorer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileItemClickListener implements AdapterView.OnItemClickListener {
	final FileExplorer host;

	FileItemClickListener(FileExplorer host) {
		this.host = host;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// Row i matches currentFiles[i] because the adapter was built from the same array,
		// including the parent entry at row 0.
		File file = host.currentFiles[i];
		if (file.isDirectory()) {
			if (file.canRead())
				host.loadDirectory(file.getAbsolutePath());
			else
				ErrorDialog.showAlert(host.activityContext, "Error", "[" + file.getName() + "] folder can't be read!");
		} else {
			if (!FileExplorer.isSupportedFile(file)) {
				StringBuilder extensions = new StringBuilder();
				// These are the same suffixes isSupportedFile checks, so both lists must change
				// together or the message will name the wrong ones.
				String[] permitedSuffixes = { ".mp4", ".flv", ".avi", ".wmv", ".apk", ".log", ".3gp", ".txt" };
				for (int j = 0; j < permitedSuffixes.length; j++)
					extensions.append(permitedSuffixes[j] + " ");
				ErrorDialog.showAlert(host.activityContext, "Error", "File must have this extensions: " + extensions.toString());
				return;
			}
			host.selectedPath = file.getAbsolutePath();
			Intent intent = new Intent();
			String TAG = "result=" + host.selectedPath;
			intent.putExtra("result", host.selectedPath);
			((Activity) host.activityContext).setResult(0, intent);
			((Activity) host.activityContext).finish();
		}
	}
}

/*
 * Activity that browses folders from /sdcard and returns the path of a chosen file. loadDirectory
 * sorts the entries by size and puts the parent folder first whenever the path differs from
 * rootPath. It keeps the resulting array in currentFiles, which the adapter and the click listener
 * both index by row.
 */
package com.dorlalia.activity_common.oa.file_explorer;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;

import java.io.File;
import java.util.Arrays;

public class FileExplorer extends KingoBtnActivity {

	private String rootPath = "/sdcard";

	File[] currentFiles;
	Context activityContext;
	private TextView pathText;
	private ListView fileList;
	protected String selectedPath = "";

	void loadDirectory(String dirPath) {

		try {
			pathText.setText("Location: " + dirPath);

			File dir = new File(dirPath);

			final File[] folders = dir.listFiles();

			Arrays.sort(folders, new FileSizeComparator(this));

			File[] list;
			// For example, a folder with 3 entries gets a 4-element list whose row 0 is its
			// parent, so isRoot is false. At /sdcard the lengths match and isRoot is true.
			if (!dirPath.equals(rootPath)) {
				list = new File[folders.length + 1];
				System.arraycopy(folders, 0, list, 1, folders.length);
				list[0] = new File(dir.getParent());
			} else
				list = folders;

			currentFiles = list;

			fileList.setAdapter(new FileExplorerAdapter(FileExplorer.this, list, list.length == folders.length));

			fileList.setOnItemClickListener(new FileItemClickListener(FileExplorer.this));

		} catch (Exception e) {
			ErrorDialog.showAlert(FileExplorer.this, "Error", e.getMessage());
		}
	}

	protected static boolean isSupportedFile(File file) {
		boolean retval = false;
		String[] permitedSuffixes = { ".mp4", ".flv", ".avi", ".wmv", ".apk", ".log", ".3gp", ".txt" };

		// This matches a suffix found anywhere after the first character. "movie.mp4" gives index
		// 5 and is accepted, while a name that is just ".txt" gives 0 and is not.
		for (int i = 0; i < permitedSuffixes.length; i++)
			if (file.getName().indexOf(permitedSuffixes[i]) > 0)
				return true;

		return retval;
	}





	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_explorer);
		activityContext = this;
		pathText = (TextView) findViewById(R.id.textview_path);
		fileList = (ListView) findViewById(R.id.file_explorer_list);
		loadDirectory(rootPath);
	}
}

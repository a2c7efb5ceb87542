/*
 * Orders Files ascending by File.length(), so a 10-byte file sorts before a 2000-byte one, and
 * equal lengths compare as 0.
 */
package com.dorlalia.activity_common.oa.file_explorer;

import java.io.File;
import java.util.Comparator;

final class FileSizeComparator implements Comparator {
	final FileExplorer host;

	FileSizeComparator(FileExplorer host) {
		this.host = host;
	}

	public final int compare(Object obj1, Object obj2) {
		File l1 = (File) obj1;
		File l2 = (File) obj2;
		Long k1 = Long.valueOf(l1.length());
		Long k2 = Long.valueOf(l2.length());
		return k1.compareTo(k2);
	}
}

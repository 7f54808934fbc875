// Stand-in for the SD-card file picker library's result: the file the user chose.
package com.jone.SDCard;

import java.io.File;
import java.io.Serializable;

public class DataFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private final File mFile;

	public DataFile(File file) {
		mFile = file;
	}

	public File getmFile() {
		return mFile;
	}

	public String getFileName() {
		return mFile.getName();
	}

	/** Stable for the same file content on the same path: path hash, size and change time. */
	public String getFileId() {
		return Integer.toHexString(mFile.getAbsolutePath().hashCode()) + "_" + mFile.length() + "_"
				+ mFile.lastModified();
	}
}

/*
 * Holds one file for upload: a field name, the file, the file name sent with it and its MIME type.
 * The type defaults to application/octet-stream when null is passed.
 */
package com.dorlalia.activity_common.uploadimage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 上传文件类
 */
public final class UploadFile 
{
	private InputStream stream;
	private File file;
	private byte[] data;
	private String name;
	private String fileName;
	private String mimeType = "application/octet-stream";

	public UploadFile(String name, File file, String fileName, String mimeType) 
	{
		this.name = name;
		this.fileName = fileName;
		this.file = file;
		try 
		{
			// The stream is opened at construction. If the file is missing, the error is printed
			// and getStream returns null.
			this.stream = new FileInputStream(file);
		} catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}

		if (mimeType != null) 
		{
			this.mimeType = mimeType;
		}
	}

	public final File getFile() 
	{
		return file;
	}
	public final InputStream getStream() 
	{
		return stream;
	}

	public final byte[] getData() {
		return data;
	}

	public final String getName() {
		return name;
	}

	public final String getFileName() {
		return fileName;
	}

	public final String getMimeType() {
		return mimeType;
	}
}

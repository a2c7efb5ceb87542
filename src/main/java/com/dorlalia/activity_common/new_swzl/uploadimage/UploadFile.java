/*
 * Carries one file part for an upload: the display name, the form field name, the content type and
 * an input stream opened on the file when it is built.
 */
package com.dorlalia.activity_common.new_swzl.uploadimage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 上传文件数据包装类
 * 其中包括File 和 InputStream 数据
 *
 */
public final class UploadFile {
 	
	private File file;
	private InputStream inputStream;
	private byte[] bytes;
	private String fileName;
	private String fieldName;
	/**
	 * Kept whenever the constructor receives a null content type.
	 */
	private String contentType = "application/octet-stream";
	
	public UploadFile(String fileName, File file, String field, String content) {
		this.fileName = fileName;
		this.fieldName = field;
		this.file = file;
		// The stream is opened at once; if opening fails the error is printed and getInputStream
		// then returns null.
		try {
			this.inputStream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (content != null) {
			this.contentType = content;
		}
		
	}
	
	public final File getFile() {
		return file;
	}
	
	public final InputStream getInputStream() {
		return inputStream;
	}
	
	public final byte[] getBytes() {
		return bytes;
	}
	
	public final String getFileName() {
		return fileName;
	}
	
	public final String getFieldName() {
		return fieldName;
	}
	
	public final String getContentType() {
		return contentType;
	}

}

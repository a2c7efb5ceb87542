/*
 * On click, builds form fields from the title and time-length inputs, attaches two image files
 * from external storage, sends them with MultipartUploader and shows an "OK" or "Error" toast.
 */
package com.dorlalia.activity_common.new_swzl.uploadimage;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传按钮点击监听
 *
 */
final class UploadClickListener implements View.OnClickListener {
	
	final UploadActivity activity;
	
	UploadClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v){
		
		String title = activity.titleEdit.getText().toString();
		String timelength = activity.timeLengthEdit.getText().toString();
		// Form fields sent with the files. "method" is fixed to "save".
		Map parameters=new HashMap();
		parameters.put("method", "save");
		parameters.put("title", title);
		parameters.put("timelength", timelength);
		try {
			
			// The first file is named by the text in videoEdit and is looked up under DCIM/Camera.
			File file1 =new File(Environment.getExternalStorageDirectory()+"/DCIM/Camera",activity.videoEdit.getText().toString());
			UploadFile f = new UploadFile(file1.getName(),file1,"image", "application/octet-stream");
			UploadFile[] mFiles=new UploadFile[2];
			mFiles[0] = f;
			// The second file always has a fixed name under the myImage folder.
			File file = new File(Environment.getExternalStorageDirectory()+"/myImage","111.jpg");
			mFiles[1] = new UploadFile(file.getName(),file,"image", "application/octet-stream");
			MultipartUploader.upload("http://10.0.2.2:8080/web/servlet/WLservlet", parameters, mFiles);
			Toast.makeText(activity, "OK", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Any exception thrown while building the files or uploading ends here and shows the
			// "Error" toast.
			Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
			e.toString();
		}
	}

}

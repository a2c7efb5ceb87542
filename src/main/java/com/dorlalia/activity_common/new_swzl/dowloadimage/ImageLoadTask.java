/*
 * Resolves an image URL to a local file Uri on a background thread, then decodes a downscaled
 * bitmap into the given ImageView on the UI thread. downloadImage takes one of three routes: it
 * asks the fetcher for a local asset copy, reuses a same-named file in the adapter's cache
 * directory, or downloads the image into that directory. onPostExecute hides the progress layout,
 * shows the image view and stores the bitmap on the item.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageLoadTask extends AsyncTask {
	
	private ImageListFetcher fetcher;
	final ImageListAdapter adapter;
	private ImageView imageView;
	private ImageItem item;
	private LinearLayout progressLayout;
	
	// 构造函数
	public ImageLoadTask(ImageListAdapter adapter, ImageListFetcher imgListFetcher, ImageView imgView, LinearLayout linearLayout, ImageItem imgItem) {
		this.adapter = adapter;
		this.fetcher = imgListFetcher;
		this.imageView = imgView;
		this.item = imgItem;
		this.progressLayout = linearLayout;
		
	}
	
	/**
	 * Takes the URL from args[0] and returns null on any exception or on a response code other
	 * than 200.
	 */
	private Uri downloadImage(String... args) {
		Uri localUri = null;
		
		try {
			String imageURL = args[0];
			if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
				localUri = fetcher.saveAssetImage(imageURL, adapter.cacheDir); // 获取本地资源图片uri
				
				return localUri;
			}
			
			File localFile = null;
			String filename = imageURL.substring(imageURL.lastIndexOf("/")+1,imageURL.length()); // 截取文件名称  
			
			File file = new File(adapter.cacheDir, filename); // 本地文件名称
			// A cached file is returned without any network request.
			if (file.exists()) {
				localFile = file;
				localUri = Uri.fromFile(localFile);
			} else {
				URL mURL = new URL(imageURL);
				HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				if(conn.getResponseCode() == 200) {
					InputStream inStream = conn.getInputStream(); //通过输入流获得图片数据	
					localFile = new File(adapter.cacheDir, filename); //获得缓存目录下文件
					// Writing to a ".tmp" file and renaming it afterwards means a download that
					// breaks off never exists under the final name, so the cache check above never
					// picks up a partial file.
					File tmpFile = new File(adapter.cacheDir, filename + ".tmp");
					FileOutputStream outStream = new FileOutputStream(tmpFile);
					byte[] buffer = new byte[1024];
					int len = 0;
					while((len = inStream.read(buffer)) != -1) {
						outStream.write(buffer, 0, len);
					}
					inStream.close();
					outStream.close();
					// If the rename fails, the temporary file is removed and the thrown exception
					// makes the result null.
					if (!tmpFile.renameTo(localFile)) {
						tmpFile.delete();
						throw new Exception("rename failed: " + filename);
					}
					localUri = Uri.fromFile(localFile);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			localUri = null;
		}
		return localUri;
		
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return downloadImage((String[]) args);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Uri imageUri = (Uri) result;
		super.onPostExecute(imageUri);
		// A null Uri means the load failed, so the progress layout stays visible and the view is
		// not changed.
		if (null != this.imageView && null != imageUri) {
			String imgpath = StringUtil.decode(imageUri.toString()).toString().trim().substring(7);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass reads only outWidth and outHeight and allocates no pixels.
			options.inJustDecodeBounds = true;
			Bitmap mBitmap = BitmapFactory.decodeFile(imgpath, options);
			String abc = "cwj" + options.outWidth+"-"+options.outWidth+"-"+options.inSampleSize;
			int i=0;
			while(true){
			    // Finds the smallest shift that fits both sides within 480x800. For 2000x1500, i=2
			    // gives a width of 500, which is still too wide, so the loop stops at i=3
			    // (250x187).
			    if((options.outWidth>>i<=480)&&(options.outHeight>>i<=800)){
			        break;
			    } 
			    i++;
			}
			// 2^i matches the shift, so i=3 gives inSampleSize 8.
			options.inSampleSize= (int) Math.pow(2.0D, i);
			options.inJustDecodeBounds = false;
			
			mBitmap = BitmapFactory.decodeFile(imgpath, options);
			//取消progressbar
			progressLayout.setVisibility(View.GONE);
			imageView.setImageBitmap(mBitmap);
			imageView.setVisibility(View.VISIBLE);
			item.setBitmap(mBitmap);
		}
		
	}

}

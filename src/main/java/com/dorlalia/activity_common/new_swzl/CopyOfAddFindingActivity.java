/*
 * Lets the user write a text entry, attach photos from the camera or the gallery, and save it.
 * onCreate reads the "type" and "telphone" intent extras, binds the widgets and hands each button
 * a listener object built with this activity. onActivityResult handles request code 1 (camera) and
 * 2 (gallery): it gets a bitmap, shrinks it through scaleBitmap and compressBitmap, and addPicture
 * appends it to items and refreshes the grid. As a TaskCallback, getResult saves the entry through
 * LostItemSave, and onComplete reports the result read from requestHelper. uploadFinding
 * separately posts a multipart request with fixed form fields and two fixed files.
 */
package com.dorlalia.activity_common.new_swzl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.uploadimage.ImageGridAdapter;
import com.dorlalia.activity_common.new_swzl.uploadimage.MultipartUploader;
import com.dorlalia.activity_common.new_swzl.uploadimage.UploadFile;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.lostitem.LostItemSave;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Objective:To publish new finding with pictures
 * */
public class CopyOfAddFindingActivity extends Activity implements TaskCallback {

	static String tag = "AddFindingActivity";

	// === widgets ===
	private Button camButton;// to take a picture with a camera
	private Button galleryButton;// to get a picture from local gallery
	private Button publishButton;// saveRecord the finding info to remote server

	private EditText contentEdit;
	private EditText telphoneEdit;
	
	GridView pictureGrid;
	ImageGridAdapter imageAdapter;
	TextView selectedCountView;
	Button deleteButton;

	private ArrayList pictureList;

	static int counter = 0;

	/**
	 * Grid entries, each a CopyAddFindingImageItem appended by addPicture; the adapter is
	 * invalidated after every append so the grid redraws.
	 */
	List items = new ArrayList();
	List pendingItems = new ArrayList();

	/**
	 * Its getResult string is what onComplete checks, so it must be assigned before onComplete
	 * runs.
	 */
	private LoadingDialog requestHelper;

	boolean published = false;

	// fields
	private int maxLength = 500;
	/**
	 * Filled from the "telphone" extra in onCreate and copied into telphoneEdit.
	 */
	private String telphone = "";

	/**
	 * Click listener for deleteButton
	 * */
	private View.OnClickListener deleteClickListener = new CopyAddFindingConfirmClickListener(this);

	/**
	 * Both callers pass a file path as code: the fixed camera file or the gallery path. The grid
	 * listeners are set again on each call, replacing the previous pair rather than adding to it.
	 */
	private void addPicture(Bitmap bitmap, String code) {

		final CopyAddFindingImageItem item = new CopyAddFindingImageItem(this, code, bitmap);
		items.add(item);
		imageAdapter.notifyDataSetInvalidated();

		pictureGrid.setOnItemClickListener(new CopyAddFindingGridClickListener(this));
		pictureGrid.setOnItemLongClickListener(new CopyAddFindingGridLongClickListener(this));
	}

	/**
	 * 图片压缩
	 */
	private static Bitmap scaleBitmap(Bitmap bitmap)
    {
        // Encodes at JPEG quality 100 and re-encodes at 50 if that exceeds 1024 KB, then reads
        // only the bounds to choose an integer inSampleSize from the long side. For example,
        // 1920x1080 is landscape and wider than 480, so the rate is (int)(1920/480f) = 4 and the
        // decode gives 480x270; a 1080x1920 portrait gives (int)(1920/800f) = 2. The result is
        // then passed through compressBitmap.
        int compressRate = 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//压缩为未压缩图片
        // Integer division gives whole kilobytes, so this branch is taken only above 1 MB.
        if(out.toByteArray().length/1024 > 1024)
        {
        	out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);//压缩为50%图片
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(out.toByteArray());
        BitmapFactory.Options opts = new BitmapFactory.Options();  
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and returns
        // no pixels.
        Bitmap scaledBitmap = BitmapFactory.decodeStream(isBm, null, opts);
        opts.inJustDecodeBounds = false;  
        int w = opts.outWidth;  
        int h = opts.outHeight;  
        // A square image matches neither branch, so it keeps a rate of 1 and is decoded at full
        // size.
        if(w > h && w > 480)
        {//如果宽度大的话根据宽度固定大小缩放 480×800
            compressRate = (int) (opts.outWidth / (float)480);
        }
        else if(w < h && h > 800)
        {
            compressRate = (int) (opts.outHeight /(float) 800);
        }
        if (compressRate <= 0)
        { compressRate = 1;}
        opts.inSampleSize = compressRate;//设置缩放比例
        //再進行質量壓縮
        scaledBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()),null, opts);                         
        scaledBitmap = compressBitmap(scaledBitmap);                
       
        return scaledBitmap;  
   } 
	
	
	 /**
	  * Queries the MediaStore DATA column for the uri and returns the first row's value as a file
	  * path. loadInBackground runs synchronously on the calling thread here.
	  */
	 private String getImagePath(Uri uri)
     {
        String[] projection = {MediaStore.Images.Media.DATA};        
        CursorLoader loader = new CursorLoader(this, uri, projection,
            null, null, null);
        Cursor cursor =loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);    
        cursor.moveToFirst();    
        return cursor.getString(column_index);  
      }

	 /**
	   * 对照片进行压缩
	   */
	  private static  Bitmap compressBitmap(Bitmap bitmap){
	      // Re-encodes as JPEG until the output is at most 100 KB. The quality is lowered only
	      // after each write, so the sequence is 100, 100, 90, 80 and so on; for example, a 300 KB
	      // start is rewritten at 100 before dropping to 90.
	      ByteArrayOutputStream baos = new ByteArrayOutputStream();
	      int options = 100;
	      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);      
	      while(baos.toByteArray().length/1024 > 100){
	        baos.reset();//重置baos即让下一次的写入覆盖之前
	        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//将压缩后的图片保存到baos中
	        options -= 10;//每次都减少10
	      }
	      ByteArrayInputStream stream = new ByteArrayInputStream(baos.toByteArray());
	      // The bitmap is rebuilt from the final JPEG bytes, so its pixels carry that compression.
	      bitmap = BitmapFactory.decodeStream(stream, null, null);
	      return bitmap;
	  }

	/**
	 * onResult On Task completed
	 * */
	@Override
	public final void onComplete() {

		// A trimmed result of exactly "0" gets the success title; any other text gets the failure
		// title. Both dialogs share the same positive-button listener.
		final String result = requestHelper.getResult().toString().trim();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton("确定", new CopyAddFindingResultDialogListener(this));
		if (result.toString().trim().equals("0")) {
			builder.setTitle("保存成功！");
			builder.show();
		} else {
			builder.setTitle("数据存储失败！");
			builder.show();
		}
	}

	/* (non-Javadoc)
	 * @see com.dorlalia.util.TaskCallback#getResult()
	 */
	@Override
	public final Object getResult() {
		
		// Stays "" if saveItem throws IOException, which onComplete then reports as a failure.
		String temp = "";
		try {
			// The static setters on LostItemSave are configured before saveItem is called. The
			// "type" extra must be present, because getStringExtra returns null for a missing key
			// and trim would then throw.
			LostItemSave.setType(getIntent().getStringExtra("type").trim());
			LostItemSave.setLoginId(UserSession.getLoginId());
			// The text is passed through StringUtil.encode, and then every "%" is replaced by "@".
			LostItemSave.setContent(StringUtil.encode(contentEdit.getText().toString()).replace("%", "@"));
			
			temp = LostItemSave.saveItem();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return temp;
	}

	/**
	 * Post multi-part request for uploading
	 * 
	 */
	public final void uploadFinding() {

		// Builds the form fields and two UploadFile entries from fixed paths; the second path is
		// the file that the camera branch of onActivityResult writes. Any exception, including a
		// missing "type" extra, ends in the "Error" toast.
		Map params = new HashMap();
		params.put("lxfs", "13000000000");
		params.put("action", "swzl_save");
		params.put("type", getIntent().getStringExtra("type").trim());// 0-遗失信息;
																		// 1-拾领信息
		params.put("loginId", UserSession.getLoginId());
		params.put("content", StringUtil.encode("测试失物招领").replace("%", "@"));

		try {

			UploadFile[] uploadFiles = new UploadFile[2];

			File file0 = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera", "2013-04-18 09.30.05.jpg");
			UploadFile item0 = new UploadFile(file0.getName(), file0, "image", "application/octet-stream");
			uploadFiles[0] = item0;

			File file1 = new File(Environment.getExternalStorageDirectory() + "/myImage", "111.jpg");
			UploadFile item1 = new UploadFile(file1.getName(), file1, "image", "application/octet-stream");
			uploadFiles[1] = item1;
			String data = "action=swzl_save&type="
					+ getIntent().getStringExtra("type").trim()
					// 0-遗失信息; 1-拾领信息
					+ "&loginId=" + UserSession.getLoginId() + "&content=" + "测试失物招领";

			MultipartUploader.upload(NetworkClient.mpServerUrl + "/wap/FindingServlet", params, uploadFiles);
			Toast.makeText(this, "OK", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
			e.toString();
		}

	}

	/**
	 * Request code 1 is the camera and 2 is the gallery. A result other than RESULT_OK adds
	 * nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		//1：拍照； 2：相册
		if (requestCode == 1)//data有数据时为拍照；没有数据是点击取消或者使用完返回时
		{
			// 同样是返回码必须为-1
			if (resultCode == RESULT_OK)
			{
				// If external storage is not mounted, the method returns before touching the
				// bitmap, so no picture is added.
				String sdStatus = Environment.getExternalStorageState();
				if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) 
				{
					Log.v("TestFile","SD card is not avaiable/writeable right now.");
					return;
				}
				// The photo is taken from the "data" extra of the result intent.
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				// Each capture overwrites the same file, and that same path becomes the item code
				// in addPicture.
				File myCaptureFile = new File("/sdcard/myImage/");
				myCaptureFile.mkdirs();
				FileOutputStream bos = null;
				try 
				{
					bos = new FileOutputStream("/sdcard/myImage/111.jpg");
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (bos != null) {
						try {
							bos.flush();
							bos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			    }
				// Scaling happens after the write, so the file keeps the unscaled JPEG at quality
				// 100.
				bitmap = scaleBitmap(bitmap);//压缩图片
				String mPath = "/sdcard/myImage/111.jpg";
				Bitmap resultBitmap = bitmap;
				this.addPicture(resultBitmap, mPath);
			}
		}
		else if (requestCode == 2)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				Uri photoUri = data.getData();
				
				String uriInfo = "bitmapUri=" + getImagePath(photoUri);
				// Only paths ending in "jpg" or "png" are accepted; a path such as "a.jpeg" fails
				// both checks and is skipped without notice.
				String mPath = getImagePath(photoUri);
				if (mPath != null && (mPath.endsWith("jpg") || mPath.endsWith("png")))
				{
					try 
					{
						// The full-size bitmap is loaded from the content resolver first and only
						// then shrunk.
						Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
						bitmap = scaleBitmap(bitmap); //压缩图片
						this.addPicture(bitmap, mPath);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * onCreate
	 * */
	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		// The "type" extra is required here as well: a missing extra makes trim throw before the
		// layout is set.
		String mode = getIntent().getStringExtra("type").trim();

		if ("0".equals(mode)) {
		} else if ("1".equals(mode)) {
		}
		if (getIntent() != null) {
			telphone = getIntent().getStringExtra("telphone").trim();
		}

		// The layout must be set before any findViewById call below.
		this.setContentView(R.layout.twhp);

		camButton = (Button) this.findViewById(R.id.cam);
		galleryButton = (Button) this.findViewById(R.id.gallery);
		publishButton = (Button) this.findViewById(R.id.publish);
		contentEdit = (EditText) this.findViewById(R.id.editContent);
		telphoneEdit = (EditText) this.findViewById(R.id.telphone);

		telphoneEdit.setText(telphone);

		camButton.setOnClickListener(new CopyAddFindingCameraClickListener(this));
		galleryButton.setOnClickListener(new CopyAddFindingGalleryClickListener(this));
		publishButton.setOnClickListener(new CopyAddFindingActionClickListener(this));

		// == create grid list for pictures and assign an on click listener
		pictureList = new ArrayList();
		pictureGrid = (GridView) this.findViewById(R.id.picture_grid);
		selectedCountView = (TextView) this.findViewById(R.id.pic_seclet_num);
		deleteButton = (Button) this.findViewById(R.id.pic_delete);

		// deleteClickListener was already built during field initialisation, so it is available
		// here.
		deleteButton.setOnClickListener(deleteClickListener);

		// The adapter is attached once; addPicture later only invalidates it.
		imageAdapter = new ImageGridAdapter(this);
		pictureGrid.setAdapter(imageAdapter);
	}
}

/*
 * Runs the screen for posting a found-item notice, where the user picks a category, writes the
 * content, edits a phone number and attaches photos from the camera or gallery. Each photo is
 * scaled down and JPEG-compressed into a temporary "swzl" folder on external storage, then listed
 * in the grid adapter. getResult builds the request parameters from the form and either uploads
 * the files as multipart or returns success straight away for demo accounts. It returns "0", "1"
 * or "". onComplete reads that result back through the LoadingDialog field, shows the outcome and
 * deletes the temporary folder. onCreate must run first, because kindPicker and imageAdapter are
 * created there.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.uploadimage.ImageGridAdapter;
import com.dorlalia.activity_common.new_swzl.uploadimage.MultipartUploader;
import com.dorlalia.activity_common.new_swzl.uploadimage.UploadFile;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.lostitem.LostItemCategories;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.LoadingDialog;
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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拾物招领发布Activity
 */
@SuppressWarnings( "unused" )
public class AddFindingActivity extends Activity implements TaskCallback
{
	static String tag = "AddFindingActivity";
	static int counter = 0;
	/**
	 * 等待框
	 */
	LoadingDialog dataSource;
	/**
	 * 照相按钮
	 */
	private Button camButton;
	/**
	 * 相册按钮、发布按钮
	 */
	private Button galleryButton, publishButton;
	/**
	 * 拾物招领内容
	 */
	EditText contentEdit;
	/**
	 * 图片网格
	 */
	GridView pictureGrid;
	/**
	 * 图片网格列表适配器
	 */
	ImageGridAdapter imageAdapter;
	/**
	 * 线性布局
	 */
	private LinearLayout topTypeArea;
	/**
	 * 拾物招领类型选择框
	 */
	private SpinnerView kindPicker;
	TextView picSelectedCount;
	/**
	 * 删除图片按钮
	 */
	Button deleteButton;
	private ArrayList pendingList;
	/**
	 * 电话
	 */
	EditText phoneEdit;
	/**
	 * List作为图片容器
	 */
	List imageItems = new ArrayList();
	List selectedItems = new ArrayList();
	boolean uploadPending = false;
	int maxLength = 500;
	/**
	 * 电话号码
	 */
	private String telephone = "";
	/**
	 * 拾物招领种类列表
	 */
	private List kindList = new ArrayList();

	/**
	 * 按照指定大小压缩图片
	 * 
	 * @param image
	 *            原图片
	 * @param fileTarget
	 *            压缩后临时文件，为了将来上传
	 * @return 压缩后图片
	 */
	private static Bitmap compressBitmap( Bitmap image, File fileTarget )
	{
		// Encodes at full quality only to measure the size; with integer KB division, 1,049,600
		// bytes is 1025 KB and triggers the re-encode at quality 50, while exactly 1 MB does not.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress( Bitmap.CompressFormat.JPEG, 100, baos );
		if ( ( baos.toByteArray().length / 1024 ) > 1024 )
		{// 判断如果图片大于1M,进行压缩
			baos.reset();// 重置baos即清空baos
			image.compress( Bitmap.CompressFormat.JPEG, 50, baos );// 这里压缩50%，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream( baos.toByteArray() );
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设为true
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, the decode returns no pixels and only fills outWidth and
		// outHeight, so the dimensions are read without allocating a full bitmap.
		Bitmap bitmap = BitmapFactory.decodeStream( isBm, null, newOpts );
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// Examples: a 1920x1080 image gives be = (int)(1920/480) = 4, and a 1080x1920 image gives
		// be = (int)(1920/800) = 2; a square image matches neither branch and keeps be = 1.
		if ( w > h && w > ww )
		{// 如果宽度大的话根据宽度固定大小缩放
			be = (int) ( newOpts.outWidth / ww );
		}
		else if ( w < h && h > hh )
		{// 如果高度高的话根据高度固定大小缩放
			be = (int) ( newOpts.outHeight / hh );
		}
		if ( be <= 0 )
		{
			be = 1;
		}
		// The decoder treats inSampleSize as a divisor of width and height and rounds it down to a
		// power of two, so 3 acts as 2.
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream( baos.toByteArray() );
		// The first stream was already read by the bounds pass, so a fresh stream over the same
		// bytes is needed for the real decode.
		bitmap = BitmapFactory.decodeStream( isBm, null, newOpts );
		// 压缩好比例大小后再进行质量压缩
		return saveCompressed( bitmap, fileTarget );
	}

	/**
	 * 将Uri转换为实际路径
	 * 
	 * @param contentUri
	 *            Uri地址
	 * @return 实际路径
	 */
	private String getRealPathFromUri( Uri contentUri )
	{
		String[] proj = { MediaStore.Images.Media.DATA };
		// loadInBackground runs the query synchronously on the calling thread, here the UI thread,
		// and the path is taken from the first row's DATA column.
		CursorLoader loader = new CursorLoader( this, contentUri, proj, null, null, null );
		Cursor cursor = loader.loadInBackground();
		int column_index = cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA );
		cursor.moveToFirst();
		return cursor.getString( column_index );
	}

	/**
	 * 将图片文件列表加入到Image列表中
	 * 
	 * @param b
	 *            Bitmap类型图片
	 * @param path
	 *            文件路径
	 */
	private void addPictureItem( Bitmap b, String path )
	{
		// Each item goes into both the adapter, which feeds the grid and the upload, and
		// imageItems.
		AddFindingImageItem item = new AddFindingImageItem( this, path, b );
		imageAdapter.addItem( item );
		imageItems.add( item );
		imageAdapter.notifyDataSetInvalidated();
		// 给GridView添加图片项事件
		pictureGrid.setOnItemClickListener( new AddFindingGridClickListener( this ) );
		pictureGrid.setOnItemLongClickListener( new AddFindingGridLongClickListener( this ) );
	}

	/**
	 * 删除临时文件夹下所有文件
	 * 
	 * @param f
	 *            要删除的文件
	 */
	private void deleteRecursively( File f )
	{
		// 判断文件或文件夹是否存在
		if ( f.exists() )
		{
			// 如果是文件，直接删除
			if ( f.isFile() )
			{
				// Children are deleted before their directory, because File.delete fails on a
				// non-empty directory.
				f.delete();
			}
			else if ( f.isDirectory() )
			{
				// 读出文件夹中文件的列表
				File[] list = f.listFiles();
				// 如果文件列表为空，则说明该文件夹为空文件夹，将其删除。
				if ( list == null || list.length == 0 )
				{
					f.delete();
				}
				else
				{
					// 递归删除每一个文件及子文件夹
					for ( File file : list )
					{
						deleteRecursively( file );
					}
					// 将空文件夹删除
					f.delete();
				}
			}
		}
	}

	/**
	 * 文件列表转文件数组
	 * 
	 * @param gridAdapter
	 *            图片适配器
	 * @return 文件数组
	 */
	private static UploadFile[] toUploadArray( ImageGridAdapter gridAdapter )
	{
		// 初始化文件数组的大小
		UploadFile[] uploadFiles = new UploadFile[gridAdapter.getCount()];
		// Builds one UploadFile per grid item in grid order, so every adapter item must be an
		// AddFindingImageItem; spaces become hyphens, so "my photo.jpg" is sent as "my-photo.jpg"
		// under the field name "image".
		for ( int i = 0; i < gridAdapter.getCount(); i++ )
		{
			AddFindingImageItem item = (AddFindingImageItem) gridAdapter.getItem( i );
			File file = new File( item.getPath() );
			String fileName = file.getName().replace( " ", "-" );
			String filePath = tag;
			filePath = "filename=" + fileName;
			uploadFiles[i] = new UploadFile( fileName, file, "image", "application/octet-stream" );
		}
		return uploadFiles;
	}

	/**
	 * 将Bitmap转换存储成jpg(jpeg)图片
	 * 
	 * @param image
	 *            需要存储的Bitmap
	 * @param fileTarget
	 *            存储后的文件路径，为了将来上传用
	 * @return 转换存储成jpg(jpeg)图片
	 */
	private static Bitmap saveCompressed( Bitmap image, File fileTarget )
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress( Bitmap.CompressFormat.JPEG, 100, baos );
		// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 100;
		// Quality steps down while the data exceeds 100 KB: the first pass repeats quality 100,
		// then 90, 80 and so on, because options is lowered only after each encode.
		while ( 100 < ( baos.toByteArray().length / 1024 ) )
		{// 循环判断如果压缩后图片是否大于100KB,大于继续压缩
			baos.reset();// 重置baos即清空baos
			// 这里压缩options%，把压缩后的数据存放到baos中
			image.compress( Bitmap.CompressFormat.JPEG, options, baos );
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream( baos.toByteArray() );
		// 将数据写入文件
		try
		{
			// A write failure is only printed; the method still returns the decoded bitmap, and
			// the caller records fileTarget's path regardless.
			FileOutputStream fail = new FileOutputStream( fileTarget );
			fail.write( baos.toByteArray() );
			fail.flush();
			fail.close();
		}
		catch ( IOException e )
		{
			String filePath = tag;
			e.printStackTrace();
		}
		return BitmapFactory.decodeStream( isBm, null, null );
	}

	/**
	 * 读取拾物招领种类数据
	 * 
	 * @return 拾物招领种类
	 */
	private String loadKinds()
	{
		// Each element is expected to be an object with "dm" as the code and "mc" as the display
		// name; any exception is swallowed, so items parsed before the error stay and the category
		// list may be empty.
		String response = LostItemCategories.getCategories();
		String filePath = tag;
		kindList = new ArrayList();
		try
		{
			// 处理数据
			JSONArray jsonArray = new JSONArray( response );
			int i = 0;
			if ( jsonArray.length() > 0 )
			{
				for ( ; i < jsonArray.length(); i++ )
				{
					JSONObject jsonObject = jsonArray.getJSONObject( i );
					CodeItem item = new CodeItem( jsonObject.get( "dm" ).toString().trim(), jsonObject.get( "mc" )
							.toString().trim() );
					kindList.add( item );
				}
			}
		}
		catch ( Exception e )
		{
		}
		return response;
	}

	/**
	 * 显示发布结果，删除临时文件夹
	 */
	@Override
	public final void onComplete()
	{
		// Only "0" counts as success; "1" and the empty string from a failed upload both show the
		// failure title.
		String result = dataSource.getResult().toString().trim();
		String content = "";
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setPositiveButton( "确定", new AddFindingResultDialogListener( this ) );
		if ( result.toString().trim().equals( "0" ) )
		{
			content = "保存成功！";
			builder.setTitle( content );
			builder.show();
		}
		else
		{
			content = "数据存储失败！";
			builder.setTitle( content );
			builder.show();
		}
		// 删除旧的
		File file = new File( Environment.getExternalStorageDirectory() + "/swzl" );
		deleteRecursively( file );
	}

	@Override
	public final Object getResult()
	{
		// Requires a selected CodeItem in the picker and a non-null "type" extra on the launching
		// intent; otherwise a ClassCastException or NullPointerException is thrown.
		Map params = new HashMap();
		// 拾物招领类型
		params.put( "kinds", ( (CodeItem) kindPicker.getValue() ).getCode() );
		// 电话
		params.put( "lxfs", phoneEdit.getText().toString().trim() );
		params.put( "action", "swzl_save" );
		params.put( "type", getIntent().getStringExtra( "type" ).trim() );
		params.put( "loginId", UserSession.current.getLoginId() );
		// 替换%为@
		String content = StringUtil.encode( contentEdit.getText().toString().trim() );
		// The text is encoded first, then every '%' in the encoded string is replaced by '@'.
		params.put( "content", content.replace( "%", "@" ) );
		UploadFile[] files = null;
		files = toUploadArray( imageAdapter );
		String url = NetworkClient.mpServerUrl + "/wap/FindingServlet";
		String result = "";
		// 演示账号或演示模式下不上传
		if ( ( UserSession.current.getLoginId().equals( "stu001" ) | NetworkClient.loginState.equals( "1" ) )
				|| UserSession.current.getLoginId().equals( "tea001" ) )
		{
			result = "0";
		}
		else
		{
			try
			{
				// The uploader's boolean maps to "0" for true and "1" for false, and an exception
				// maps to "".
				boolean success = MultipartUploader.upload( url, params, files );
				String filePath = tag;
				String message = "flag=" + success;
				result = success ? "0" : "1";
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				result = "";
			}
		}
		return result;
	}

	/**
	 * 处理拍照及相册选图结果
	 */
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		String filePath = tag;
		// 从照相机里获得
		if ( requestCode == 1 )
		{
			// 如果操作成功
			if ( resultCode == -1 )
			{
				// 判断SD卡是否上可用
				if ( !Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
				{
					Log.v( "TestFile", "SD card is not avaiable/writeable right now." );
				}
				else
				{
					// The photo is read from the intent's "data" extra, not from a file.
					Bitmap bitmap = (Bitmap) data.getExtras().get( "data" );
					File file = new File( Environment.getExternalStorageDirectory() + "/swzl" );
					if ( !file.exists() )
					{
						// mkdir creates only the last path element, and its result is not checked.
						boolean mk = file.mkdir();
					}
					// A random UUID file name keeps several photos in the same folder from
					// overwriting each other.
					String fileName = UUID.randomUUID().toString() + ".jpg";
					File fileTarget = new File( file, fileName );
					Bitmap scaledBitmap = compressBitmap( bitmap, fileTarget );
					addPictureItem( scaledBitmap, fileTarget.getAbsolutePath() );
				}
			}
		}// 从相册里获得
		else if ( requestCode == 2 )
		{
			if ( resultCode == -1 )
			{
				if ( !Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
				{
					Log.v( "TestFile", "SD card is not avaiable/writeable right now." );
				}
				else
				{
					Bitmap bitmap = null;
					// 获取到的图片路径
					Uri bitmapUri = data.getData();
					filePath = tag;
					filePath = "bitmapUri=" + getRealPathFromUri( bitmapUri );
					// 将Uri转换成绝对路径
					String path = getRealPathFromUri( bitmapUri );
					// 获得文件类型
					String type = path == null ? "" : path.substring( path.lastIndexOf( "." ) + 1, path.length() );
					// 判断所选文件是否为图片
					if ( type.equalsIgnoreCase( "jpg" ) || type.equalsIgnoreCase( "jpeg" ) // jpeg
							|| type.equalsIgnoreCase( "pjpeg" ) || type.equalsIgnoreCase( "png" ) || type.equalsIgnoreCase( "gif" ) )
					{
						// 用于测量文件大小
						File newFile = new File( path );
						filePath = tag;
						filePath = "newfile.length()" + newFile.length();
						// Files over 5,242,880 bytes are decoded with subsampling to limit memory,
						// while smaller ones are decoded at full size through the content
						// resolver; both then go through compressBitmap.
						if ( newFile.length() > ( 5 * 1024 * 1024 ) )
						{
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inSampleSize = 3;
							bitmap = BitmapFactory.decodeFile( path, options );
							File file = new File( Environment.getExternalStorageDirectory() + "/swzl" );
							if ( !file.exists() )
							{
								file.mkdir();
							}
							File fileTarget = new File( file, UUID.randomUUID().toString() + ".jpg" );
							addPictureItem( compressBitmap( bitmap, fileTarget ), fileTarget.getAbsolutePath() );
						}
						else
						{
							try
							{
								bitmap = MediaStore.Images.Media.getBitmap( getContentResolver(), bitmapUri );
								File file = new File( Environment.getExternalStorageDirectory() + "/swzl" );
								if ( !file.exists() )
								{
									file.mkdir();
								}
								String fileName = UUID.randomUUID().toString() + ".jpg";
								File fileTarget = new File( file, fileName );
								Bitmap scaledBitmap = compressBitmap( bitmap, fileTarget );
								filePath = tag;
								filePath = "fullpath=" + fileTarget.getAbsolutePath();
								addPictureItem( scaledBitmap, fileTarget.getAbsolutePath() );
							}
							catch ( FileNotFoundException e )
							{
								e.printStackTrace();
							}
							catch ( IOException e )
							{
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 界面添加监听事件
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// 拾物招领类型
		String moduleType = this.getIntent().getStringExtra( "type" ).trim();
		if ( !"0".equals( moduleType ) )
		{
			"1".equals( moduleType );
		}
		if ( getIntent() != null )
		{
			// Pre-fills the phone field from the "telphone" extra, which must also be present.
			telephone = this.getIntent().getStringExtra( "telphone" ).trim();
		}
		setContentView( R.layout.twhp );
		// Must run before the SpinnerView is built, because the picker is constructed from
		// kindList.
		loadKinds();
		// 布局
		topTypeArea = (LinearLayout) findViewById( R.id.layoutTopTypeArea );
		// 通知回调函数
		AddFindingNotifyCallback callback = new AddFindingNotifyCallback( this );
		kindPicker = new SpinnerView( this, kindList, 0, callback, "类型" );
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( -1, -2 );
		param.leftMargin = 5;
		param.rightMargin = 5;
		topTypeArea.addView( kindPicker.getRootView(), param );
		// 拍照按钮
		camButton = (Button) findViewById( R.id.cam );
		// 相册按钮
		galleryButton = (Button) findViewById( R.id.gallery );
		// 发布按钮
		publishButton = (Button) findViewById( R.id.publish );
		// 拾物招领内容
		contentEdit = (EditText) findViewById( R.id.editContent );
		// 电话号码
		phoneEdit = (EditText) findViewById( R.id.telphone );
		phoneEdit.setText( telephone );
		camButton.setOnClickListener( new AddFindingCameraClickListener( this ) );
		galleryButton.setOnClickListener( new AddFindingGalleryClickListener( this ) );
		publishButton.setOnClickListener( new AddFindingSubmitClickListener( this ) );
		pendingList = new ArrayList();
		pictureGrid = (GridView) findViewById( R.id.picture_grid );
		picSelectedCount = (TextView) findViewById( R.id.pic_seclet_num );
		deleteButton = (Button) findViewById( R.id.pic_delete );
		deleteButton.setOnClickListener( deleteListener );
		// The adapter is created here, so addPictureItem and toUploadArray depend on onCreate
		// having run.
		imageAdapter = new ImageGridAdapter( this );
		pictureGrid.setAdapter( imageAdapter );
	}

	/**
	 * The field initializer runs during construction, before onCreate, passing this Activity to
	 * the listener.
	 */
	private View.OnClickListener deleteListener = new PicSelectConfirmListener( this );
}

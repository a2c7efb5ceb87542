/*
 * Runs a student loan application screen. onCreate builds the views, hides the form parts and
 * sends a Volley GET with the user ID and hjname. onInfoLoaded parses a JSON info string into the
 * notice, radio group, tag views, amount fields and audit status, and enables the submit button
 * only when status is "0". Camera and gallery images come back through onActivityResult, are
 * downsampled or re-encoded, and enter imageAdapter through addImage. As a TaskCallback, getResult
 * posts the form fields and every adapter image as one multipart upload, and onComplete reads the
 * outcome from resultValue. onDestroy deletes the KingoMP/zsyx working folder and recycles the
 * grid bitmaps.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ImageEntry;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.activity_common.uploadimage.ImageGridAdapter;
import com.dorlalia.activity_common.new_swzl.uploadimage.UploadFile;
import com.dorlalia.activity_common.new_swzl.uploadimage.MultipartUploader;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.AppUtils2;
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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxLstdActivity extends KingoActivity implements
		TaskCallback {
	static String tag = "ZsyxXsxzActivity";
	private String mode = "1";
	/**
	 * Read from the "hjname" intent extra in onCreate and sent both in the info query string and
	 * as the hjname upload field.
	 */
	private String hjName="";
	EditText amountEdit;// 贷款金额
	EditText gkhEdit;

	private GridView pictureGrid;
	/**
	 * Source-area choices keyed by "name", the key initTagViewWithSelection reads; their dm values
	 * "0" and "1" are the isgkh values onInfoLoaded handles.
	 */
	String sourceAreaOptions = "[{\"dm\":\"0\",\"name\":\"国开行生源地\"},{\"dm\":\"1\",\"name\":\"非国开行生源地\"}]";
	/**
	 * Photo-source choices keyed by "mc" rather than "name", which is why initTagView, not
	 * initTagViewWithSelection, consumes them.
	 */
	String photoSourceOptions = "[{\"dm\":\"0\",\"mc\":\"拍照\"},{\"dm\":\"1\",\"mc\":\"图库\"}]";
	/**
	 * Holds the two tag-item lists added in onCreate: index 0 for the source-area tags and index 1
	 * for the photo-source tags. onInfoLoaded reads both indices, so onCreate must have run first.
	 */
	final List tagLists = new ArrayList();
	private RadioGroup selectGroup;
	TagListView tagView;
	private TagListView photoTagView;
	ImageGridAdapter imageAdapter;
	Button deleteButton;
	private TextView buyOkText;
	private Context context;
	private TextView noticeText;
	/**
	 * Set to "0" or "1" by onInfoLoaded from issydk, and to "" for any other value; sent as the
	 * issydk upload field.
	 */
	String syddkFlag = "";
	/**
	 * Set to "0" or "1" by onInfoLoaded from isgkh, and to "" otherwise; sent as the isgkh upload
	 * field.
	 */
	String gkhFlag = "";
	/**
	 * Receives every entry added through addImage; the upload itself reads imageAdapter, not this
	 * list.
	 */
	List images = new ArrayList();
	List items = new ArrayList();
	/**
	 * onComplete reads the upload outcome string through this object's getResult.
	 */
	LoadingDialog resultValue;
	boolean uploading = false;

	private LinearLayout topLayout;
	private RelativeLayout rootLayout;
	private TextView auditStatusText;
	String gkhCode;
	String amount;
	/**
	 * File name under KingoMP/zsyx on external storage that onActivityResult reads for request
	 * code 1.
	 */
	String photoFileName;

	/**
	 * Adds one centred, weight-1 RadioButton per JSON entry. It uses the integer value of dm as
	 * the view id and name as the label, and checks the button whose trimmed dm equals flag. dm
	 * must be integer text, because Integer.valueOf throws NumberFormatException, which the
	 * JSONException catch does not handle. An empty array adds no buttons and attaches no
	 * listener.
	 */
	private void initRadioGroup(RadioGroup rg, String jsonstr, String flag) {
		int count = 0;
		RadioGroup.LayoutParams params;
		params = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, 1);
		params.gravity = Gravity.CENTER;
		params.leftMargin = 10;
		params.rightMargin = 10;

		try {
			JSONArray arr = new JSONArray(jsonstr);
			if (arr.length() > 0) {
				count = arr.length();
				JSONObject obj;
				RadioButton temp;
				for (int i = 0; i < count; i++) {
					obj = arr.getJSONObject(i);
					temp = new RadioButton(this);
					temp.setButtonDrawable(R.drawable.radioselector);
					temp.setId(Integer.valueOf(obj.getString("dm")));
					temp.setText(obj.getString("name"));
					temp.setTextColor(Color.BLACK);
					rg.addView(temp, params);
					if (obj.getString("dm").trim().equals(flag)) {
						rg.check(temp.getId());
					}
				}
				// The listener is attached after the initial check, so that programmatic check is
				// not reported to it.
				rg.setOnCheckedChangeListener(new SelectGroupCheckListener(
						this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns each JSON entry into a checked TagItem with its index as id, mc as title and dm as
	 * value, and appends it to arl without clearing the list. The same list is then given to both
	 * the select listener and the view.
	 */
	private void initTagView(TagListView tv, String jsonstr, List arl) {
		try {
			JSONArray arr = new JSONArray(jsonstr);
			if (arr.length() > 0) {
				TagItem item;
				JSONObject obj;
				for (int i = 0; i < arr.length(); i++) {
					item = new TagItem();
					obj = arr.getJSONObject(i);
					item.setId(i);
					item.setChecked(true);
					item.setTitle(obj.getString("mc"));
					item.setValue(obj.getString("dm"));
					arl.add(item);
				}
			}
			tv.setOnTagSelectListener(new ZsyxLstdPhotoTagSelectListener(this, arl));
			tv.setTags(arl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like initTagView, but it clears arl first and takes titles from "name". After setting the
	 * tags, it paints the tag whose value equals flag with yuanjiao_choice and every other tag
	 * with yuanjiao. With an unmatched flag such as "", no tag is highlighted.
	 */
	final void initTagViewWithSelection(TagListView tv, String jsonstr,
			List arl, String flag) {
		arl.clear();
		try {
			JSONArray arr = new JSONArray(jsonstr);
			if (arr.length() > 0) {
				TagItem item;
				JSONObject obj;
				for (int i = 0; i < arr.length(); i++) {
					item = new TagItem();
					obj = arr.getJSONObject(i);
					item.setId(i);
					item.setChecked(true);
					item.setTitle(obj.getString("name"));
					item.setValue(obj.getString("dm"));
					arl.add(item);
				}
			}
			tv.setOnTagSelectListener(new ZsyxTagSelectListener(this, arl, tv));
			tv.setTags(arl);
			for (int i = 0; i < arl.size(); i++) {
				if (((TagItem) arl.get(i)).getValue().equals(flag)) {
					tv.getViewByTag((TagItem) arl.get(i))
							.setBackgroundResource(R.drawable.yuanjiao_choice);

				} else {
					tv.getViewByTag((TagItem) arl.get(i))
							.setBackgroundResource(R.drawable.yuanjiao);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one multipart part per adapter item, in adapter order, under field name "image" with
	 * a generic binary content type. The part name is the file name with spaces turned into
	 * hyphens, so "my photo.jpg" becomes "my-photo.jpg".
	 */
	private static UploadFile[] buildUploadFiles(ImageGridAdapter adapter) {
		UploadFile[] files = new UploadFile[adapter.getCount()];
		String filename;
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageEntry image = (ImageEntry) adapter.getItem(i);
			File file = new File(image.getKey());
			filename = file.getName().replace(" ", "-");
			files[i] = new UploadFile(filename, file, "image",
					"application/octet-stream");
		}
		return files;
	}

	/*
	 * get the compressed bitmap
	 */
	private static Bitmap compressAndSave(Bitmap bitmap, File newfile) {
		// Encodes bitmap as JPEG and re-encodes while the output is over 100 KB. The quality drops
		// only after each retry, so the passes run at 100, 100, 90, 80 and so on. Because of
		// integer division, the loop ends once length / 1024 is at most 100, so up to 103,423
		// bytes are accepted. The final bytes are written to newfile and decoded into the returned
		// bitmap; a write failure is only printed, and the decoded bitmap is still returned.
		int options = 100;
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, options,
				stream);
		// compress to 100 block firstly
		while (stream.toByteArray().length / 1024 > 100) {
			stream.reset();
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG,
					options, stream);
			options -= 10;
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(
				stream.toByteArray());
		try {
			FileOutputStream fos = new FileOutputStream(newfile);
			fos.write(stream.toByteArray());
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return BitmapFactory.decodeStream(isBm, null, null);
	}

	/**
	 * Renders the decoded, paragraph-formatted content as HTML in the notice, then branches on
	 * status. "0" fills and enables the form; any other value disables the button, hides the form
	 * and shows the reply's msg. Every key read must exist, because getString throws JSONException
	 * and the catch skips the rest, leaving the submit button hidden.
	 */
	public final void onInfoLoaded(String result) {
		try {
			JSONObject pcnstring = new JSONObject(result);
			Spanned spanned = Html.fromHtml(AppUtils.formatParagraph(StringUtil
					.decode(pcnstring.getString("content"))));

			noticeText.setText(spanned);
                     
			if (pcnstring.getString("status").equals("0")) {

				
				// Options dm "0" (not applying) and "1" (source-area credit loan); issydk picks
				// which one starts checked.
				initRadioGroup(selectGroup,
						"[{\"dm\":\"0\",\"name\":\"不办理\"},{\"dm\":\"1\",\"name\":\"生源地信任贷款\"}]", pcnstring.getString("issydk"));

				// The loan detail sections hidden in onCreate are shown only when issydk is "1".
				if (pcnstring.getString("issydk").equals("1")) {
					findViewById(R.id.syddkinfo).setVisibility(View.VISIBLE);
					findViewById(R.id.syddktip).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_gg).setVisibility(View.VISIBLE);
					syddkFlag = "1";
				} else if (pcnstring.getString("issydk").equals("0")) {
					syddkFlag = "0";
				}

				// Highlights the source-area tag in list 0 of tagLists whose dm matches isgkh.
				initTagViewWithSelection(tagView, sourceAreaOptions,
						(List) tagLists.get(0),
						pcnstring.getString("isgkh"));

				// isgkh "0" shows the ll_gkh block and fills both the amount and gkhjym. "1" shows
				// ll_fgkh and fills only the amount. Any other value leaves gkhFlag and both
				// fields unchanged.
				if (pcnstring.getString("isgkh").equals("0")) {
					findViewById(R.id.ll_fgkh).setVisibility(View.GONE);
					findViewById(R.id.ll_gkh).setVisibility(View.VISIBLE);
					gkhFlag = "0";
					amountEdit.setText(pcnstring.getString("jkje"));
					gkhEdit.setText(pcnstring.getString("gkhjym"));
				} else if (pcnstring.getString("isgkh").equals("1")) {
					findViewById(R.id.ll_fgkh).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_gkh).setVisibility(View.GONE);
					gkhFlag = "1";
					amountEdit.setText(pcnstring.getString("jkje"));
				}

				initTagView(photoTagView, photoSourceOptions,
						(List) tagLists.get(1));
				buyOkText.setBackgroundColor(context.getResources().getColor(
						R.color.btnselect));
				// The submit button gets a click listener only in this branch; the other branch
				// clears it.
				buyOkText.setOnClickListener(new BuyOkClickListener(this));
				String message = pcnstring.getString("wshyy");
				String flag = pcnstring.getString("sh_flag");

				// sh_flag maps to status text: "0" gives a rejection notice followed by wshyy, "1"
				// means submitted and awaiting review, "2" means reviewed by the school, and any
				// other value is shown as is.
				String statepctz;
				if (flag.equals("0")) {
					statepctz = "审核未通过,原因为" + message;
				} else if (flag.equals("1")) {
					statepctz = "已提交,待审核";
				} else if (flag.equals("2")) {
					statepctz = "学校已审核";
				} else {
					statepctz = flag;
				}
				topLayout = (LinearLayout) findViewById(R.id.ll_top);
				topLayout.setVisibility(View.VISIBLE);
				auditStatusText = (TextView) findViewById(R.id.shzt);
				auditStatusText.setText(statepctz);

			} else {

				// For any status other than "0", the button is greyed out and unclickable and the
				// whole rl_root form is hidden, but the audit status bar is still shown.
				buyOkText.setBackgroundColor(context.getResources().getColor(
						R.color.btnunselect));
				buyOkText.setOnClickListener(null);
				String message = pcnstring.getString("wshyy");
				String flag = pcnstring.getString("sh_flag");

				// Same sh_flag mapping as in the editable branch.
				String statepctz;
				if (flag.equals("0")) {
					statepctz = "审核未通过,原因为" + message;
				} else if (flag.equals("1")) {
					statepctz = "已提交,待审核";
				} else if (flag.equals("2")) {
					statepctz = "学校已审核";
				} else {
					statepctz = flag;
				}
				rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
				rootLayout.setVisibility(View.GONE);
				topLayout = (LinearLayout) findViewById(R.id.ll_top);
				topLayout.setVisibility(View.VISIBLE);
				auditStatusText = (TextView) findViewById(R.id.shzt);
				auditStatusText.setText(statepctz);
				Toast.makeText(ZsyxLstdActivity.this,
						pcnstring.getString("msg"), Toast.LENGTH_LONG).show();
			}
			// Reached only when parsing succeeds; the button has been hidden since onCreate.
			this.buyOkText.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs after the upload task. A result of "0" from getResult puts status "ok" in the returned
	 * Intent under RESULT_CANCELED and closes the screen. A "1" or "" result shows a failure
	 * toast.
	 */
	@Override
	public final void onComplete() {
		String result = this.resultValue.getResult().toString().trim();
		new AlertDialog.Builder(ZsyxLstdActivity.this).setPositiveButton("确定",
				new DialogConfirmListener(this));
		if (result.toString().trim().equals("0")) {
			try {
				// The parsed literal holds state "1", so the finish path is the one taken.
				JSONObject json = new JSONObject("{\"state\":\"1\"}");
				if (json.getString("state").equals("1")) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("status", "ok");
					intent.putExtras(bundle);
					setResult(RESULT_CANCELED, intent);
					finish();
				} else {
					Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(ZsyxLstdActivity.this, "失败", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Collects userID, hjname, jkje, gkhjym, issydk and isgkh plus every image in imageAdapter,
	 * and posts them as multipart to WapUploadServlet. Returns "0" when the uploader reports true
	 * and "1" when it reports false; the result stays "" if the upload throws.
	 */
	@Override
	public final Object getResult() {
		String result = "";
		Map params = new HashMap();
		// Concatenating with "" turns each Editable into a String; the values are also kept in the
		// amount and gkhCode fields.
		amount = "" + amountEdit.getText();
		gkhCode = "" + gkhEdit.getText();
		params.put("userID", UserSession.getUserID());
		params.put("hjname", this.hjName);
		params.put("jkje", amount);
		params.put("gkhjym", gkhCode);
		params.put("issydk", syddkFlag);
		params.put("isgkh", gkhFlag);
		UploadFile[] files = buildUploadFiles(imageAdapter);
		String targetUrl = NetworkClient.zsyxServerUrl + "/wap/WapUploadServlet";
		try {
			boolean flag = MultipartUploader.upload(targetUrl, params, files);
			result = flag ? "0" : "1";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * Handles request 1 (camera) and request 2 (gallery) only when resultCode is -1, which is
	 * RESULT_OK. Both paths need mounted external storage and end in addImage. Other request codes
	 * and results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) { // 如果是直接从相机获取
			if (resultCode == -1) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {

					// 将保存在本地的图片取出
					File newfile = new File(Environment
							.getExternalStorageDirectory()
							+ "/KingoMP/zsyx/" + photoFileName);
					BitmapFactory.Options opts = new BitmapFactory.Options();// 获取缩略图显示到屏幕上
					// The first decode reads only the bounds, so the size is known without
					// allocating pixels.
					opts.inJustDecodeBounds = true;
					Bitmap bmp = BitmapFactory.decodeFile(
							newfile.getAbsolutePath(), opts);
					int width = opts.outWidth;
					int height = opts.outHeight;

					opts.inDither = false;
					opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
					opts.inSampleSize = 1;

					// The sample size is the mean of the two ratios to 100 px: a 4000x3000 photo
					// gives (40 + 30) / 2 = 35. Sides under 100 px give 0, which the decoder
					// treats like 1. If the bounds could not be read, the size stays 1.
					if (width != 0 && height != 0) {
						int SQUARE_WIDTH = 100;
						int SQUARE_HEIGHT = 100;
						int widthratio = width / SQUARE_WIDTH;
						int heightratio = height / SQUARE_HEIGHT;
						int sampleSize = (widthratio + heightratio) / 2;
						Log.d("GridEditAdapter", "sampleSize = " + sampleSize);
						opts.inSampleSize = sampleSize;
					}

					opts.inJustDecodeBounds = false;
					bmp = BitmapFactory.decodeFile(newfile.getAbsolutePath(),
							opts);

					// The grid shows the small decoded bitmap while the entry keeps the full-size
					// file path for upload.
					addImage(bmp, newfile.getAbsolutePath());
				} else {
					Log.v("TestFile",
							"SD card is not avaiable/writeable right now.");
				}
			}

		} else if (requestCode == 2) { // 如果是从图库中获取
			if (resultCode == -1) {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {

					Uri bitmapUri = data.getData();
					// Resolves the content Uri to a file path through the MediaStore DATA column;
					// a null path ends handling.
					String path = getRealPath(bitmapUri);
					if (path == null) return;
					// The extension is everything after the last dot, and a path without a dot
					// uses the whole path. Files other than jpg, jpeg, pjpeg, png or gif are
					// ignored without a message.
					String extension = path.substring(path.lastIndexOf(".") + 1, path.length());
					if (extension.equalsIgnoreCase("jpg") ||
							extension.equalsIgnoreCase("jpeg") ||
							extension.equalsIgnoreCase("pjpeg") ||
							extension.equalsIgnoreCase("png") ||
							extension.equalsIgnoreCase("gif")) {
						File newfile = new File(path);
						// Above 5 MiB (5,242,880 bytes), the file is decoded at a third of its
						// width and height for display, and the original path is uploaded
						// unchanged.
						if (newfile.length() > 1024 * 1024 * 5) {
							BitmapFactory.Options opts = new BitmapFactory.Options();
							opts.inSampleSize = 3;
							Bitmap bmp = BitmapFactory.decodeFile(path, opts);
							addImage(bmp, path);
		
						} else {
							// Smaller images are re-encoded into a uniquely named JPEG in the
							// KingoMP/zsyx folder, which onDestroy deletes, and that copy is
							// uploaded instead of the original.
							try {
								File tmpfile = null;
								Bitmap bitmap;
								bitmap = MediaStore.Images.Media.getBitmap(
										getContentResolver(),
										bitmapUri); // 显得到bitmap图片

								File dir = new File(Environment
										.getExternalStorageDirectory()
										+ "/KingoMP/zsyx");
								if (!dir.exists()) {
									dir.mkdirs();
								}
								String fileName = UUID.randomUUID().toString()+".jpg";
								tmpfile = new File(dir, fileName);
		
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
								if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）
																				// 时溢出
									baos.reset();
									bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
								}
								ByteArrayInputStream bais = new ByteArrayInputStream(
										baos.toByteArray());
								BitmapFactory.Options newOpts = new BitmapFactory.Options();
								// 开始读入图片，此时设置options.inJustDecodeBounds 为true.
								newOpts.inJustDecodeBounds = true;
								Bitmap bitmap2 = BitmapFactory.decodeStream(bais,
										null, newOpts);
								newOpts.inJustDecodeBounds = false;
								int w = newOpts.outWidth;
								int h = newOpts.outHeight;
								float hh = 800f;// 这里设置高度为800f
								float ww = 480f;// 这里设置宽度为480f
								// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
								int be = 1;// be=1表示不缩放
								// Scales by the longer side: a 1920x1080 image gives 1920 / 480 =
								// 4, and a 1080x1920 image gives (int) (1920 / 800) = 2. A square
								// image matches neither branch and is not downsampled.
								if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
									be = (int) (newOpts.outWidth / ww);
								} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
									be = (int) (newOpts.outHeight / hh);
								}
								if (be <= 0)
									be = 1;
								newOpts.inSampleSize = be;// 设置缩放比例
								// A fresh stream is needed because the bounds pass has already
								// consumed the first one.
								bais = new ByteArrayInputStream(baos.toByteArray());
								bitmap2 = BitmapFactory.decodeStream(bais, null,
										newOpts);
		
								// compressAndSave brings the JPEG down to about 100 KB and writes
								// it to tmpfile, whose path becomes the upload path.
								Bitmap bm = compressAndSave(bitmap2, tmpfile);
								addImage(bm, tmpfile.getAbsolutePath());
		
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					Log.v("TestFile",
							"SD card is not avaiable/writeable right now.");
				}
			}
		}
	}

	/**
	 * Runs the CursorLoader query synchronously with loadInBackground and returns the DATA column
	 * of the first row.
	 */
	private String getRealPath(Uri imgUri) {
		String[] pro = { MediaStore.Images.Media.DATA };
		CursorLoader cursorLoader = new CursorLoader(this, imgUri, pro, null,
				null, null);
		Cursor cursor = cursorLoader.loadInBackground();
		int columnIndex = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(columnIndex);
	}

	/**
	 * Appends the entry to both imageAdapter, the upload source, and images, then refreshes the
	 * grid. The click and long-click listeners are attached again on every call.
	 */
	private void addImage(Bitmap bitmap, String filePath) {
		// 显示照片
		ImageEntry item = new ImageEntry(filePath, bitmap);

		imageAdapter.addItem(item);
		images.add(item);
		imageAdapter.notifyDataSetInvalidated();
		pictureGrid.setOnItemClickListener(new ImageItemClickListener(this));
		pictureGrid
				.setOnItemLongClickListener(new ImageItemLongClickListener(this));

	}

	/** 空间点击事件 */
	private View.OnClickListener deleteListener = new ZsyxLstdClickListener(this);

	/**
	 * Registers the activity in LoginActivity's stack, sets up the views with the loan sections
	 * and submit button hidden, creates the two lists in tagLists, and sends the info GET.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		context = this;
		String title = context.getResources().getString(R.string.app_zsyx_name);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setText(title);
		this.setContentView(R.layout.buy_now_lstd);

		// Must come before onInfoLoaded runs, since it reads indices 0 and 1.
		tagLists.add(new ArrayList());
		tagLists.add(new ArrayList());
		Intent intent = getIntent();
		hjName = intent.getStringExtra("hjname");

		selectGroup = (RadioGroup) findViewById(R.id.rdselect);
		tagView = (TagListView) findViewById(R.id.tagview);
		photoTagView = (TagListView) findViewById(R.id.tagviewsczp);
		this.buyOkText = (TextView) this.findViewById(R.id.tv_buy_ok);
		this.buyOkText.setVisibility(View.GONE);

		TextView tiptext = (TextView) this.findViewById(R.id.hyctip);
		tiptext.setText("亲爱的" + UserSession.getUserName() + "同学");
		amountEdit = (EditText) this.findViewById(R.id.jkje);
		gkhEdit = (EditText) this.findViewById(R.id.gkhjym);

		((TextView) findViewById(R.id.bt_buy_back)).setText((intent
				.getStringExtra("menuname")));
		findViewById(R.id.syddkinfo).setVisibility(View.GONE);
		findViewById(R.id.syddktip).setVisibility(View.GONE);
		findViewById(R.id.ll_gg).setVisibility(View.GONE);
		noticeText = (TextView) this.findViewById(R.id.smwd);

		pictureGrid = (GridView) findViewById(R.id.picture_grid);
		deleteButton = (Button) findViewById(R.id.pic_delete);
		deleteButton.setOnClickListener(deleteListener);
		imageAdapter = new ImageGridAdapter(this);
		pictureGrid.setAdapter(imageAdapter);

		Context mContext = context;
		RequestQueue mQueue;
		mQueue = Volley.newRequestQueue(mContext);
		// 构造LoadingDialog类
		LoadingDialogHelper loadingDialogFragment = new LoadingDialogHelper();
		// 显示数据缓冲
		loadingDialogFragment.showCancellableLoading(mContext, mQueue);
		String url = NetworkClient.zsyxServerUrl
				+ "/wap/getSyddk.action";
		// The query string carries userID and the hjname extra.
		url = url + "?userID=" + UserSession.getUserID();
		url = url + "&hjname=" + hjName;
		StringRequest request = new StringRequest(0, url,
				new ZsyxSuccessListener(this, loadingDialogFragment),
				new ZsyxErrorListener(this, loadingDialogFragment, mContext));
		// 50,000 ms timeout, one retry and backoff multiplier 1.0. Tagging with the context allows
		// the request to be cancelled through that tag.
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		request.setTag(context);
		mQueue.add(request);

		if (mode.equals("1")) {
		}
	}

	/**
	 * Deletes the whole KingoMP/zsyx folder, which holds the camera photo and the re-encoded
	 * copies. It then recycles each grid bitmap and clears it from its entry before the superclass
	 * teardown.
	 */
	@Override
	public void onDestroy() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/KingoMP/zsyx");
			AppUtils2.deleteRecursively(file);
		} else {
			Log.v("TestFile",
					"SD card is not avaiable/writeable right now.");
		}
		if (imageAdapter != null) {
			final int count = imageAdapter.getCount();
			Bitmap bitmap;
			ImageEntry item;
			for (int i = 0; i < count; ++i) {
				item = (ImageEntry) imageAdapter.getItem(i);
				bitmap = item.getBitmap();
				if (bitmap != null) {
					bitmap.recycle();
				}
				item.clearBitmap();
			}
		}

		super.onDestroy();
	}
}

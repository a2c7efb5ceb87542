/*
 * Shows one image full screen and lets the user drag it with one finger and pinch-zoom it with
 * two. onCreate decodes the file named by the intent's "path" extra, shrinks it to fit the screen
 * when it is larger, and centres it. onTouch rebuilds matrix from the snapshot in savedMatrix on
 * every move, so offsets never add up across events. After each event the scale is clamped and
 * center() pulls the picture back to the screen centre or edges. onDestroy recycles the bitmap.
 */
package com.dorlalia.activity_common.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorlalia.activity_common.R;

/**
 * 安卓手势缩放照片
 * 
 */
public class ImageTouch extends Activity implements View.OnTouchListener {

	private static String TAG = "ImageTouch";
	ImageView imageView;
	Bitmap bitmap;
	// 精确浮点型矩阵
	Matrix matrix = new Matrix();
	/**
	 * Copy of matrix taken when a drag or pinch starts; each ACTION_MOVE applies the full offset
	 * or ratio measured from the gesture start to this copy.
	 */
	Matrix savedMatrix = new Matrix();
	// 手指还在屏幕上的标志和手指离开屏幕的标志
	int mode = 0;
	// 两个指头之间的距离
	float oldDistance = 1f;
	/**
	 * Fit-to-screen scale used as the lower zoom bound during a pinch; it is only set when the
	 * bitmap decodes.
	 */
	float minScale;
	// 照片移动的起点
	PointF startPoint = new PointF();
	// 两个指头之间的中点
	PointF midPoint = new PointF();

	private Context context;
	/**
	 * Stays null when decoding fails, but center() and onTouch are never reached in that case.
	 */
	DisplayMetrics displayMetrics;

	/**
	 * 两个指头之间的距离
	 */
	private static float spacing(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1; for example (0,0) and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 把图片居中或贴住屏幕边缘
	 */
	private void center() {
		// Maps the bitmap bounds through a copy of matrix to get the on-screen rectangle without
		// touching the live matrix.
		Matrix m = new Matrix();
		m.set(matrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(rect);

		float height = rect.height();
		float width = rect.width();

		float deltaX = 0, deltaY = 0;
		// A picture shorter than the screen is centred; for a 1920-pixel screen, a height of 1000
		// and top 100, deltaY = (1920-1000)/2 - 100 = 360. A taller picture only has its gap at
		// the top or bottom closed.
		if (height < displayMetrics.heightPixels) {
			deltaY = (displayMetrics.heightPixels - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < displayMetrics.heightPixels) {
			deltaY = imageView.getHeight() - rect.bottom;
		}
		if (width < displayMetrics.widthPixels) {
			deltaX = (displayMetrics.widthPixels - width) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < displayMetrics.widthPixels) {
			deltaX = displayMetrics.widthPixels - rect.right;
		}
		// Only this translation changes matrix, so any scale already applied is kept.
		matrix.postTranslate(deltaX, deltaY);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// 标题是属于View的，所以窗口所有的修饰部分被隐藏后标题依然有效,需要去掉
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.image_scale);
		context = this;
		imageView = (ImageView) findViewById(R.id.imag);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The launching intent must carry a "path" extra with a file path.
		String imgpath = bundle.getString("path");
		bitmap = BitmapFactory.decodeFile(imgpath, opts);
		if (bitmap == null) {
			Toast.makeText(context, "SD卡不存在此张图片", Toast.LENGTH_LONG).show();
		} else {
			imageView.setImageBitmap(bitmap);
			imageView.setOnTouchListener(this);
			displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			// Fit scale is the smaller screen/bitmap ratio; a 2160x2880 bitmap on a 1080x1920
			// screen gives min(0.5, 0.667) = 0.5, so it is shown at 1080x1440. Images that already
			// fit are not enlarged.
			minScale = Math.min(displayMetrics.widthPixels
					/ (float) bitmap.getWidth(), displayMetrics.heightPixels
					/ (float) bitmap.getHeight());
			if (minScale < 1.0) {
				matrix.postScale(minScale, minScale);
			}
			center();
			imageView.setImageMatrix(matrix);

		}

	}

	@Override
	public void onDestroy() {
		if (bitmap != null) {
			bitmap.recycle();
		}
		bitmap = null;
		super.onDestroy();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking removes the pointer-index bits, so the POINTER_DOWN and POINTER_UP cases match
		// for any finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: // 手指压下屏幕

			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = 1; // 说明此时只有一个手指放到了屏幕
			break;
		case MotionEvent.ACTION_UP: // 手指离开屏幕
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture, so the remaining finger does not drag until a
			// new ACTION_DOWN.
			mode = 0;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// 当触点按下的时候距离被记录下来
			oldDistance = spacing(event);
			// Pinches that start with the fingers 10 pixels or less apart are ignored to avoid
			// dividing by a tiny distance.
			if (spacing(event) > 10f) {
				savedMatrix.set(matrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = 2; //说明现在有两个手指放到屏幕
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) { // 手指在屏幕上移动
				// 位置上的移动
				matrix.set(savedMatrix);
				// The total offset from the touch-down point is used, not the change since the
				// last event.
				matrix.postTranslate(event.getX() - startPoint.x, event.getY()
						- startPoint.y); // 一次性移动距离
			} else if (mode == 2) {

				float newDist = spacing(event);
				// 两指距离大于10f才认为在缩放
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// 得到缩放倍数
					float tScale = newDist / oldDistance;
					// The ratio of the current spacing to the spacing at pointer-down scales about
					// the midpoint fixed at that time; 100 to 150 pixels gives 1.5.
					matrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
				}

			}

			break;

		}

		float[] values = new float[9];
		matrix.getValues(values);

		// Clamping happens only while pinching. Below minScale the matrix is reset to a plain
		// scale with no translation. Above 4x it goes back to the gesture-start snapshot.
		if (mode == 2) {
			if (values[Matrix.MSCALE_X] < minScale) {
				matrix.setScale(minScale, minScale);
			}
			if (values[Matrix.MSCALE_X] > 4.0f) {
				matrix.set(savedMatrix);
			}
		}

		// Runs after every event, so the picture is re-centred or snapped to the edges even in the
		// middle of a drag.
		center();
		imageView.setImageMatrix(matrix);
		return true; // indicate event was handled

	}

}

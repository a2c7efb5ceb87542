/*
 * Displays a campus picture with shrink and enlarge buttons and logs touch gestures. When a "data"
 * extra is present, onCreate binds the views, attaches click listeners to both buttons and starts
 * an ImageLoadThread; without it, only the tip layout is shown. shrinkImage and enlargeImage share
 * scaleX, scaleY and imageId. Each call multiplies the scale, renders a new bitmap from the bitmap
 * field, removes the view currently shown and adds a fresh ImageView under the next id. bitmap,
 * viewWidth and viewHeight must hold real values before either resize runs, or bitmap.getWidth()
 * throws.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;

/**
 * 校务图片详情
 * 
 */
public class GetSchoolPicDetailActivity extends KingoActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {
	static String logTag = "GetSchoolPicDetailActivity";
	private LinearLayout noticeTip;
	private LinearLayout leftLayout;
	private LinearLayout middleLayout;
	private Button shrinkButton;
	/**
	 * 0 means the layout's own imageView is still showing; otherwise this is the id of the last
	 * generated ImageView.
	 */
	int imageId = 0;
	int viewWidth, viewHeight;
	/**
	 * The scale is cumulative against the source bitmap, not the last resized one: two shrinks
	 * give 0.8 then 0.64, and a shrink followed by an enlarge gives 0.8 * 1.25 = 1.0, the original
	 * size.
	 */
	float scaleX = 1, scaleY = 1;
	FrameLayout contentLayout;
	LinearLayout imageContainer;

	Button enlargeButton;
	ImageLoader gestureHelper;
	ProgressDialog progressDialog;
	ImageView imageView;
	Bitmap bitmap;
	String data = "";

	Handler handler = new Handler();

	// 缩小图片，替换当前显示的图片控件
	void shrinkImage() {
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		Log.i(logTag, "bmpWidth = " + bmpWidth + ", bmpHeight = " + bmpHeight);
		scaleX = (float) (scaleX * 0.8);
		scaleY = (float) (scaleY * 0.8);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		// Each resize is computed from the unchanged source bitmap, so repeated steps do not pile
		// up resampling loss.
		Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
		// The first resize removes the view from the XML layout; later resizes look up the
		// previously generated view by its id.
		if (imageId == 0) {
			imageContainer.removeView(imageView);
		} else {
			imageContainer.removeView((ImageView) findViewById(imageId));
		}
		// Generated ids start at 1 and grow by one on every resize, so findViewById always finds
		// the view added last.
		imageId++;
		ImageView resizedView = new ImageView(this);
		resizedView.setId(imageId);
		resizedView.setImageBitmap(resized);
		imageContainer.addView(resizedView);
		Log.i(logTag, "imageView.getWidth() = " + resizedView.getWidth() + ", imageView.getHeight() = "
				+ resizedView.getHeight());
		setContentView(contentLayout);
		// Shrinking always re-enables the enlarge button and restores its active colour.
		enlargeButton.setEnabled(true);
		enlargeButton.setTextColor(Color.MAGENTA);
	}

	// 放大图片，替换当前显示的图片控件
	void enlargeImage() {
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		Log.i(logTag, "bmpWidth = " + bmpWidth + ", bmpHeight = " + bmpHeight);
		scaleX = (float) (scaleX * 1.25);
		scaleY = (float) (scaleY * 1.25);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
		if (imageId == 0) {
			imageContainer.removeView(imageView);
		} else {
			imageContainer.removeView((ImageView) findViewById(imageId));
		}
		imageId++;
		ImageView resizedView = new ImageView(this);
		resizedView.setId(imageId);
		resizedView.setImageBitmap(resized);
		imageContainer.addView(resizedView);
		setContentView(contentLayout);
		// 再放大一次是否超出范围，决定放大按钮的颜色
		if (!(scaleX * 1.25 * bmpWidth > bmpWidth) && !(scaleY * 1.25 * bmpHeight > bmpWidth)
				&& !(scaleX * 1.25 * bmpWidth > viewWidth) && !(scaleY * 1.25 * bmpHeight > viewHeight)) {
			enlargeButton.setTextColor(Color.MAGENTA);
		} else {
			// Gray means one more 1.25 step would pass the bitmap or view size. With a 400x300
			// bitmap and a 480x800 view, scale 0.64 tests 320 and 240, which stays magenta; scale
			// 1.0 tests 500 > 400, which turns gray. Only the colour changes here, not the enabled
			// state.
			enlargeButton.setTextColor(Color.GRAY);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置布局，初始化控件
		setContentView(R.layout.display);
		titleView.setText("校园风光详情");
		if (this.getIntent().getStringExtra("data") == null) {
			noticeTip = (LinearLayout) findViewById(R.id.nofify_tip);
			noticeTip.setVisibility(View.VISIBLE);
		} else {
			this.data = this.getIntent().getStringExtra("data");
			this.findViewById(R.id.jiaocai_topArea);
			noticeTip = (LinearLayout) findViewById(R.id.nofify_tip);

			leftLayout = (LinearLayout) findViewById(R.id.layoutLeft);
			middleLayout = (LinearLayout) findViewById(R.id.ll_middle);
			// 实例化
			this.imageView = (ImageView) this.findViewById(R.id.myImageView);
			contentLayout = (FrameLayout) this.findViewById(R.id.layout1);
			imageContainer = (LinearLayout) this
					.findViewById(R.id.layoutImage);
			shrinkButton = (Button) this.findViewById(R.id.myButton1);
			enlargeButton = (Button) this.findViewById(R.id.myButton2);

			// 为按钮添加事件监听
			shrinkButton
					.setOnClickListener(new PicDetailSaveClickListener(this));
			enlargeButton
					.setOnClickListener(new PicDetailRetryClickListener(this));
			gestureHelper = new ImageLoader(this, this);
			// 加载数据，新建一个线程异步加载
			ImageLoadThread loadThread = new ImageLoadThread(this);
			loadThread.start();

		}
	}

	/**
	 * All gesture callbacks except onFling only log and return false.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		Log.i(logTag, "onDown...");
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.i(logTag, "onFling...");
		// A fling counts only with more than 100 px of horizontal travel and more than 200 px/s of
		// horizontal speed. For example, a move from x 300 to x 150 is "Fling Left"; either case
		// only shows a toast.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 200) {
			Toast.makeText(GetSchoolPicDetailActivity.this, "Fling Left", Toast.LENGTH_SHORT)
					.show();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 200) {
			Toast.makeText(GetSchoolPicDetailActivity.this, "Fling Right", Toast.LENGTH_SHORT)
					.show();
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(logTag, "onLongPress...");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Log.i(logTag, "onScroll...");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.i(logTag, "onShowPress...");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.i(logTag, "onSingleTapUp...");
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i(logTag, "onTouch...");
		// Any touch makes both zoom buttons visible.
		shrinkButton.setVisibility(View.VISIBLE);
		enlargeButton.setVisibility(View.VISIBLE);
		// 一定要返回true，不然获取不到完整的事件
		return true;
	}
}

/*
 * Feeds a Gallery one full-size, black-backed, fit-centred ImageView for each bitmap in the list.
 * Every call to getItem, getItemId or getView stores its index in selectedPosition, which
 * getSelectedPosition returns.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
  private Context context;

  private int selectedPosition;

  /**
   * Elements are cast to Bitmap in getView, so each must be a Bitmap.
   */
  private ArrayList images;

  public GalleryAdapter(Context context, ArrayList images) {
    super();
    this.images = images;
    this.context = context;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  @Override
  public int getCount() {
    return this.images.size();
  }

  @Override
  public Object getItem(int index) {
    // Returns the index itself rather than the bitmap at that index.
    selectedPosition = index;
    return index;
  }

  @Override
  public long getItemId(int index) {
    selectedPosition = index;
    return index;
  }

  @Override
  public View getView(int index, View convertView, ViewGroup parent) {
    // Holds the last index requested by any of these calls, which need not be the image the user
    // has selected.
    selectedPosition = index;
    // A new ImageView is built on every call; convertView is not reused.
    ImageView imageview = new ImageView(context);
    imageview.setBackgroundColor(Color.BLACK);
    imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageview.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
        Gallery.LayoutParams.FILL_PARENT));
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 3;
    imageview.setImageBitmap((Bitmap) images.get(index));
    return imageview;
  }

}

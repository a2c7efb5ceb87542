/*
 * Makes each fling move the gallery by exactly one item by turning it into a DPAD key press. It
 * also warns at either end: the first fling at an end only arms a flag, and the next one shows a
 * toast.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.Toast;

import com.dorlalia.activity_common.adapter.GalleryAdapter;

public class GalleryExt extends Gallery {
  public GalleryExt(Context context) {
    super(context);
  }

  public GalleryExt(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  boolean atFirstEdge = false;
  boolean atLastEdge  = false;
  // We override the onFling method and call onKeyDown ourselves
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    // Requires a GalleryAdapter, whose selected position drives the edge checks.
    GalleryAdapter adp = (GalleryAdapter) this.getAdapter();
    int currSel = adp.getSelectedPosition();
    int maxNumber = adp.getCount();


    int keyCode;
    // A finger moving right shows the previous item, hence DPAD_LEFT; flinging away from an end
    // clears the other end's flag, e.g. a right fling from item 2 resets atLastEdge.
    if (e2.getX() > e1.getX()) {
      // Fling right
      if (currSel == 0 && atFirstEdge) {
        Toast.makeText(getContext(), "已到第一页", Toast.LENGTH_SHORT).show();
      } else if (currSel == 0) {
        atFirstEdge = true;
      } else {
        atLastEdge = false;
      }
      keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
    } else {
      // Fling left
      if (currSel == maxNumber - 1 && atLastEdge) {
        Toast.makeText(getContext(), "已到最后一页", Toast.LENGTH_SHORT).show();
      } else if (currSel == maxNumber - 1) {
        atLastEdge = true;
      } else {
        atFirstEdge = false;
      }
      keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
    }
    this.onKeyDown(keyCode, null);

    return true;
  }

}

/*
 * Places a badge beside an image. When run, it measures the anchor image and its drawable, derives
 * a left offset from them and passes that offset to the badge. It then adds the badge to the frame
 * container and invalidates the parent group.
 */
package com.dorlalia.activity_common.new_view;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class BadgeLayoutTask implements Runnable {
    private FrameLayout container;
    final BadgeView anchorView;
    private ViewGroup parentGroup;
    private BadgeView badgeView;

    /**
     * The first argument is stored as anchorView, whose anchor image is measured. The last
     * argument is stored as badgeView, the view that is added.
     */
    BadgeLayoutTask(BadgeView badgeView, ViewGroup parentGroup, FrameLayout container, BadgeView anchor) {
        this.anchorView = badgeView;
        this.container = container;
        this.parentGroup = parentGroup;
        this.badgeView = anchor;
    }

    public final void run() {
        String str = anchorView.anchor.getWidth() + "-" + anchorView.anchor.getMeasuredWidth();
        String str2 = "iv_W = " + ((ImageView) anchorView.anchor).getWidth() + ", iv_H = " + ((ImageView) anchorView.anchor).getHeight();
        // getWidth is 0 until the anchor has been laid out, so the offset depends on the task
        // running after layout.
        int width = ((ImageView) anchorView.anchor).getWidth();
        ((ImageView) anchorView.anchor).getHeight();
        // The image must have a drawable; otherwise getDrawable() returns null and this line
        // throws.
        int width2 = ((ImageView) anchorView.anchor).getDrawable().getBounds().width();
        String str3 = "drawable_X = " + width2 + ", drawable_Y = " + ((ImageView) anchorView.anchor).getDrawable().getBounds().height();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // The offset is the right edge of a drawable centred in the image, using integer division.
        // For example, a 100-px image with a 60-px drawable gives (100 - 60) / 2 + 60 = 80.
        layoutParams.leftMargin = ((width - width2) / 2) + width2;
        String str4 = "" + layoutParams.leftMargin;
        layoutParams.topMargin = -10;
        this.badgeView.setBadgeMargin(layoutParams.leftMargin);
        this.container.addView(this.badgeView);
        this.parentGroup.invalidate();
    }
}

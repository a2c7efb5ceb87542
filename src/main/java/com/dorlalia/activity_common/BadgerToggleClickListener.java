/*
 * Flips the owner's slider on each click: when it is currently shown, toggle is called with no
 * animation; otherwise show() displays it.
 */
package com.dorlalia.activity_common;

import android.view.View;

/* 功能：根据当前是否显示来切换打开/关闭 */
final class BadgerToggleClickListener implements View.OnClickListener {

    final BadgerActivity owner;

    BadgerToggleClickListener(final BadgerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {

        if (owner.slider.isShown()) {
            owner.slider.toggle(null);
        } else {
            owner.slider.show();
        }
    }
}

/*
 * Runnable that resizes one TextView child of a container to fit its text: at least three lines
 * tall, otherwise its line count times its line height, plus 10 pixels when extraPadding is set.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.widget.LinearLayout;
import android.widget.TextView;

final class TextHeightAdjuster implements Runnable {
    final DengjiKaoshiActivityNew owner;
    private int index;
    private LinearLayout container;
    private boolean extraPadding;

    public TextHeightAdjuster(DengjiKaoshiActivityNew act,
                              LinearLayout cont, int idx, boolean pad) {
        owner = act;
        container = cont;
        index = idx;
        extraPadding = pad;
    }

    @Override
    public final void run() {
        int newHeight = 0;

        int lineCount = ((TextView) container.getChildAt(index)).getLineCount();
        int lineHeight = ((TextView) container.getChildAt(index))
                .getLineHeight();
        // With a line height of 40, one or two lines give 120 and five lines give 200, or 210 with
        // padding. A line count read before layout is 0, which also gives three lines.
        if (((TextView) container.getChildAt(index)).getLineCount() <= 2) {

            newHeight = lineHeight * 3;
        } else {
            newHeight = lineCount * lineHeight;
        }

        if (extraPadding) {
            newHeight += 10;
        }
        ((TextView) container.getChildAt(index)).setHeight(newHeight);

    }
}

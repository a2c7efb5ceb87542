/*
 * Starts the photo source the user tapped: a tag whose value is "0" launches the camera with
 * request code 1, writing to a new file in a folder on external storage; any other value opens the
 * gallery picker with request code 2. Results arrive in the activity's onActivityResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagSelectListener;
import com.dorlalia.activity_common.ui.tagview.widget.TagView;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 上传照片来源：拍照（结果码1）或图库（结果码2），由onActivityResult取回
 */
final class ZsyxLstdPhotoTagSelectListener implements TagSelectListener {
    final ZsyxLstdActivity activity;
    private final List tags;

    ZsyxLstdPhotoTagSelectListener(ZsyxLstdActivity activity, List tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public final void onTagSelected(TagView view, TagItem item) {
        if (item.getValue().equals("0")) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/KingoMP/zsyx");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The random name is kept on the activity because the camera writes to the file given
            // in EXTRA_OUTPUT, so that file is found by this name when request code 1 returns.
            activity.photoFileName = UUID.randomUUID().toString() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, activity.photoFileName)));
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 2);
        }
    }
}

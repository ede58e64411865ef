package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for donkingliang's ImageSelector screen (see utils.ImageSelector). It shows nothing:
 * it answers at once with the existing image files named by the system property "stub.images"
 * (comma-separated paths), at most one when a single image was asked for and at most the
 * maximum count; with none it answers RESULT_CANCELED, as when the user backs out.
 */
public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        boolean single = in.getBooleanExtra(ImageSelector.KEY_IS_SINGLE, false);
        int max = in.getIntExtra(ImageSelector.KEY_MAX_SELECT_COUNT, 0);
        int limit = single ? 1 : (max <= 0 ? Integer.MAX_VALUE : max);
        ArrayList<String> images = new ArrayList<>();
        String setting = System.getProperty("stub.images", "");
        for (String path : setting.split(",")) {
            path = path.trim();
            if (images.size() < limit && !path.isEmpty() && new File(path).isFile()) {
                images.add(path);
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, images);
            data.putExtra("is_camera_image", in.getBooleanExtra(ImageSelector.KEY_ONLY_TAKE_PHOTO, false));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}

package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Stand-in for donkingliang's ImageSelector (com.donkingliang:ImageSelector). The camera and the
 * gallery can't run here: start() opens ImageSelectorActivity, which answers at once with the
 * image files given by the system property "stub.images" (paths separated by commas), as the
 * library does: an ArrayList<String> of paths under SELECT_RESULT in onActivityResult.
 */
public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    public static final String KEY_IS_SINGLE = "is_single";
    public static final String KEY_ONLY_TAKE_PHOTO = "only_take_photo";

    /** The library scans the gallery ahead of time; there is no gallery here. */
    public static void preload(Context context) {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean isSingle;
        private int maxSelectCount;
        private boolean onlyTakePhoto;
        private boolean isCrop;
        private float cropRatio = 1.0f;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        public ImageSelectorBuilder setCropRatio(float cropRatio) {
            this.cropRatio = cropRatio;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            // a crop or a photo taken gives one image, as does single selection
            intent.putExtra(KEY_IS_SINGLE, isSingle || isCrop || onlyTakePhoto);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            intent.putExtra(KEY_ONLY_TAKE_PHOTO, onlyTakePhoto);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

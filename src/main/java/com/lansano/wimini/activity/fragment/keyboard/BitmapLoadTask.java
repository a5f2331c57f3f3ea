/*
 * Decodes one image off the UI thread and sets it on an ImageView that is held weakly.
 * doInBackground passes the first parameter, with the activity's screenWidth and imageSize, to
 * SkinPickerActivity.decodeSampledBitmap. onPostExecute applies the result only if this task is
 * still the one that getBitmapTask reports for the view, so a recycled view never shows a stale
 * image.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class BitmapLoadTask extends AsyncTask<Integer, Integer, Bitmap> {


    final SkinPickerActivity activity;
    int index = 0;
    private final WeakReference<ImageView> imageViewRef;


    public BitmapLoadTask(SkinPickerActivity act, ImageView imageView) {
        activity = act;
        imageViewRef = new WeakReference<>(imageView);
    }

    protected Bitmap loadBitmap(Integer... params) {
        index = params[0];
        return SkinPickerActivity.decodeSampledBitmap(activity.getResources(), index,
                activity.screenWidth, activity.imageSize);
    }


    protected void applyBitmap(Bitmap bitmap) {
        // A cancelled task drops its result.
        if (isCancelled()) {
            bitmap = null;
        }

        if (imageViewRef != null && bitmap != null) {
            final ImageView imageView = imageViewRef.get();
            final BitmapLoadTask bitTask = SkinPickerActivity.getBitmapTask(imageView);

            if (this == bitTask && imageView != null) {
                imageView.setImageBitmap(bitmap);
                activity.loadedBitmaps.add(new WeakReference<>(bitmap));
            }
        }
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        applyBitmap(bitmap);
    }
}

/*
 * A BitmapDrawable that keeps a weak reference to the BitmapLoadTask filling it, so getTask
 * returns null once that task has been garbage-collected.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AsyncDrawable extends BitmapDrawable {

    private final WeakReference<BitmapLoadTask> taskRef;

    public AsyncDrawable(Resources res, Bitmap bitmap, BitmapLoadTask bitTask) {
        super(res, bitmap);
        taskRef = new WeakReference<>(bitTask);
    }


    public BitmapLoadTask getTask() {
        return taskRef.get();
    }
}

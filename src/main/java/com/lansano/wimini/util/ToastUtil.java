package com.lansano.wimini.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A utility class to show toast on UI thread.
 * 
 */
public class ToastUtil {

    /**
     * Show toast with default length.
     * 
     * @param context
     *            context
     * @param text
     *            text to show
     */
    public static void showToast(Context context, CharSequence text) {
        // 0 is the value of Toast.LENGTH_SHORT.
        showToastWithDuration(context, text, 0);
    }

    /**
     * Show toast with specified duration.
     * 
     * @param context
     *            the context
     * @param text
     *            text to show
     * @param duration
     *            Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        Looper mainLooper = Looper.getMainLooper();
        Runnable r = new ToastRunnable(context, text, duration);
        // Toasts are shown through the main looper. From any other thread the toast is posted and
        // appears later; on the main thread it is shown before this returns.
        if (Looper.myLooper() != mainLooper) {
            new Handler(mainLooper).post(r);
        } else {
            r.run();
        }
    }
}

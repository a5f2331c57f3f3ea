package com.lansano.wimini.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A runnable which keeps toast information and used to run on UI thread.
 * 
 */
final class ToastRunnable implements Runnable {
    /**
     * These hold the arguments so the toast can be built later on the main thread.
     */
    final Context context;
    final CharSequence text;
    final int duration;

    ToastRunnable(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, duration).show();
    }
}

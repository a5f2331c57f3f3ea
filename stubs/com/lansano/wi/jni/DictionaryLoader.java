/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): picks the folder
 * that keeps the user dictionary, the app's files folder, so it outlives a restart.
 */
package com.lansano.wi.jni;

import android.content.Context;

import java.io.File;

public final class DictionaryLoader {
    static File dir;

    public static void prepare(Context context) {
        dir = context.getFilesDir();
    }
}

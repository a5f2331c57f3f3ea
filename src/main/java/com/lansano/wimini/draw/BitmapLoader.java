/*
 * Decodes image files into bitmaps shrunk by a power-of-two sample size toward a requested size,
 * and keeps one decoded bitmap in static fields keyed by its file path. loadCachedBitmap decodes
 * only when the path changes, and reloadCachedBitmap re-decodes the stored path; both use the
 * current KeyboardLayoutSizes keyboard width and height.
 */
package com.lansano.wimini.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lansano.wimini.dimens.KeyboardLayoutSizes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /**
     * One-entry cache shared by all callers; cachedPath is set by loadCachedBitmap even when
     * decoding yields null.
     */
    public static Bitmap cachedBitmap = null;
    public static String cachedPath = null;

    /** 根据访问路径获取图片 */
    @SuppressWarnings("resource")
    public static Bitmap decodeSampledBitmap(Context context, String mImagePath, int reqWidth, int reqHeight) {
        Bitmap bm = null;
        InputStream boundsStream = null;
        InputStream imageStream = null;
        try {
            // A bounds-only decode consumes this stream, so the file is opened a second time for
            // the real decode.
            boundsStream = new FileInputStream(new File(mImagePath));
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            imageStream = new FileInputStream(new File(mImagePath));
            bm = BitmapFactory.decodeStream(imageStream, null, options);
        } catch (IOException e1) {e1.printStackTrace();} finally {
            try {
                if(boundsStream != null) {boundsStream.close();}
                if(imageStream != null) {imageStream.close();}
            } catch (IOException e2) {e2.printStackTrace();}
        }
        return bm;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        // The result is always a power of two: 1 when the image already fits, otherwise at least 2.
        // Example: a 4000x3000 image with
        // reqWidth 500 and reqHeight 400 halves to 2000x1500. At 2, 1000>500 and 750>400, so it
        // becomes 4. At 4, 375 is not above 400, so 4 is returned.
        int inSampleSize = 1;

        // After a failed bounds decode the dimensions are -1, so the image counts as fitting and 1
        // is used.
        if(height > reqHeight || width > reqWidth) {
            inSampleSize = 2;
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** 加载缓存图片 */
    public static Bitmap loadCachedBitmap(Context context, String path) {

        // A repeat call with the same path returns the stored bitmap, even if it is null, so a
        // failed decode is retried only through reloadCachedBitmap.
        if(cachedPath == null || !cachedPath.equals(path)) {
            Bitmap loadedBitmap = decodeSampledBitmap(context, path, KeyboardLayoutSizes.keyboardWidth, KeyboardLayoutSizes.keyboardHeight);
            cachedPath = path;
            cachedBitmap = loadedBitmap;
        }

        return cachedBitmap;
    }

    /** 重新加载缓存图片 */
    public static void reloadCachedBitmap(Context context) {
        // Does nothing before the first load; otherwise the old bitmap is recycled to release its
        // pixel memory before decoding again.
        if(cachedPath != null) {
            if(cachedBitmap != null) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }
            Bitmap loadedBitmap = decodeSampledBitmap(context, cachedPath, KeyboardLayoutSizes.keyboardWidth, KeyboardLayoutSizes.keyboardHeight);
            cachedBitmap = loadedBitmap;
        }
    }

}

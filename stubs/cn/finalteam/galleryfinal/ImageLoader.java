// A small stand-in for the unserved GalleryFinal library (cn.finalteam:galleryfinal), written from the
// callers: the loader the gallery picker hands its thumbnails to.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable,
                      int width, int height);

    void clearMemoryCache();
}

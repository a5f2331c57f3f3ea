// A small stand-in for the unserved GalleryFinal library (cn.finalteam:galleryfinal), written from the
// callers: the image view the gallery picker shows a picture in.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

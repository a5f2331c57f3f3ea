/*
 * Colours the face grid's scroll bar with the primary text colour of the first letter-key style at
 * alpha 127 of 255, so it follows the current keyboard style.
 */
package com.lansano.wimini.views;

import android.graphics.Color;

import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.util.grid.ScrollBarPainter;

class FaceScrollColor implements ScrollBarPainter {

    // The FaceContainerView that contains the face grid view.
    final FaceContainerView container;

    FaceScrollColor(FaceContainerView cont) {
        container = cont;
    }

    @Override
    public int getScrollBarColor() {
        int c = KeyboardPainter.keyboardStyle.letterKeyStyles[0].textColor.primary;
        return Color.argb(127, Color.red(c), Color.green(c), Color.blue(c));
    }

}

/*
 * Fills its area with a half-transparent near-white (alpha 127 of 255) before normal drawing, and
 * serves as the content of the service's background popup.
 */
package com.lansano.wimini;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

class BackgroundView extends View {
    final SoftKeyboard keyboard;

    BackgroundView(SoftKeyboard softKeyboard, Context context) {
        super(context);
        keyboard = softKeyboard;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(127, 248, 248, 255));
        super.onDraw(canvas);
    }
}

/*
 * One digit or decimal-point key of the number popup, with one instance per component name. The
 * name's index selects the key's text from CONTENT, and its enum ordinal places the key in a
 * three-column grid of large cells. A release with no slide commits that text to the editor.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.popupname.NumberPopupName;
import com.lansano.wimini.dimens.LargeSizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

public class NumberPopupInputButton extends PopupComponentTemplate {

    /**
     * Eleven labels looked up by getIndex(); an index outside 0 to 10 throws
     * ArrayIndexOutOfBoundsException during initAfterCreate.
     */
    private static final String[] CONTENT = { "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0" };

    private final Rect mRect = new Rect();

    private boolean mIsDown;
    private String mText;

    @Override
    public void initAfterCreate() {
        refreshSize();
        mText = CONTENT[(getComponentName()).getIndex()];
    }

    @Override
    public void beforeShown() {
    }

    @Override
    public void afterHidden() {

    }

    @Override
    public void resetInTouchStatus() {
        mIsDown = false;
    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void drawComponent(Canvas canvas) {
        KeyStyleTouchType touchType = mIsDown ? KeyStyleTouchType.PRESSED : KeyStyleTouchType.NORMAL;
        KeyboardPainter.drawComponentText(canvas, mRect, false, mText, touchType, getComponentName().getSizeTag(),
                getComponentName());
    }

    @Override
    public void refreshSize() {
        // The cast requires a NumberPopupName component name. Ordinal 4 gives column 1, row 1, and
        // ordinal 10 gives column 1, row 3.
        int index = ((NumberPopupName) getComponentName()).ordinal();
        int x = index % 3;
        int y = index / 3;
        mRect.set(LargeSizes.margin + LargeSizes.cellWidth * x,
                LargeSizes.margin + LargeSizes.cellHeight * y,
                LargeSizes.margin + LargeSizes.cellWidth * (x + 1),
                LargeSizes.margin + LargeSizes.cellHeight * (y + 1));
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        mIsDown = true;
        getPopupPanel().invalidate();
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection direction) {
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection direction) {
        mIsDown = false;
        getPopupPanel().invalidate();
        
        // Any slide direction cancels the input. A release with no slide commits the text wherever
        // the finger ends up.
        if (direction == SlideDirection.NO_DIRECTION) {
            onClick();
        }
    }

    private void onClick() {
        getGlobal().getKeyboardController().getInputInterface().commitStringToScreen(mText);
    }
}

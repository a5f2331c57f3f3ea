package com.lansano.wimini.util;

import android.graphics.Canvas;

import com.lansano.wimini.define.SingleHandType;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.ScreenInfo;

/**
 * This class is used to provide something for drawing when the hand mode is using.
 */
public class HandLayout {

    /**
     * If it is currently using right hand mode, adjust the x to the new position which fit the hand mode.
     *
     * @param originalX Original x to be adjusted from.
     * @return Adjusted x using hand mode.
     */
    public static int adjustXForRightHand(int originalX) {
        // In right-hand mode x moves left by sideMargin, e.g. sideMargin 100 turns x 350 into 250;
        // other modes return x unchanged.
        return KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND ? originalX - ScreenInfo.sideMargin : originalX;
    }

    /**
     * Translates the canvas to draw in the right position when the hand type is right hand.
     *
     * @param canvas The canvas to be translated.
     * @return The translated canvas.
     */
    public static Canvas translateForRightHand(Canvas canvas) {
        // This shifts drawing right by sideMargin, the opposite of adjustXForRightHand, so a point
        // drawn at x lands at x + sideMargin in right-hand mode.
        canvas.translate(KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND ? ScreenInfo.sideMargin : 0, 0);
        return canvas;
    }

    /**
     * If it is currently using hand mode, adjust the x to the new position which fit the hand mode.
     *
     * @param originalX Original x to be adjusted from.
     * @return Adjusted x using hand mode.
     */
    public static int adjustXForHand(int originalX) {
        if(KeyboardLayoutSizes.handType == SingleHandType.NORMAL) {
            return originalX;
        }
        // Left hand moves x left and right hand moves it right, each by half the margin; integer
        // division drops the odd pixel, e.g. a margin of 101 gives 50.
        return KeyboardLayoutSizes.handType == SingleHandType.LEFTHAND ? originalX - ScreenInfo.sideMargin / 2 : originalX + ScreenInfo.sideMargin / 2;
    }

    /**
     * Translates the canvas to draw in the right position when the hand type is left hand.
     *
     * @param canvas The canvas to be translated.
     * @return The translated canvas.
     */
    public static Canvas translateForLeftHand(Canvas canvas) {
        // Left-hand mode shifts the origin by the full keyboard width, not by the side margin.
        canvas.translate(KeyboardLayoutSizes.handType == SingleHandType.LEFTHAND ? KeyboardLayoutSizes.keyboardWidth : 0, 0);
        return canvas;
    }
}

/*
 * Computes the touch, draw, upward-slide and pin rectangles of one key on a 26-key keyboard from
 * its index. KeyHeightSettings.keyHeightLarge is the row height and keyHeightSmall the key width.
 * refreshSize runs its steps in order because each reads the one before: the draw region is cut
 * from the touch region, and the slide band and pin region come from the draw region. The second
 * row is shifted half a key and the third a key and a half. The fourth row splits ten key widths
 * among five function keys.
 */
package com.lansano.wimini.imp.keyimp.layout;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.KeyRegions;

/**
 * 26键
 */
public class DfltQKLayout extends KeyComponentTemplate implements KeyRegions {
    /**
     * For keys other than A and L this holds the same Rect object as mTouchRegion, so changing one
     * in place changes both.
     */
    private Rect mDrawRegion;
    private Rect mPinRegion;
    private Rect mTouchRegion;
    private Rect mUpKeySideRegion;

    @Override
    public void initAfterCreate() {
        refreshSize();
    }

    @Override
    public boolean contains(int x, int y) {
        return mTouchRegion.contains(x, y);
    }

    @Override
    public Rect getKeyDrawRegion() {
        return mDrawRegion;
    }

    @Override
    public Rect getKeySideRegion(SlideDirection direction) {
        // Only UP gets a band of its own. Every other direction shares sharedRect.
        if ((direction == SlideDirection.UP)) {
            return mUpKeySideRegion;
        }
        return sharedRect;
    }

    @Override
    public Rect getKeyTouchRegion() {
        return mTouchRegion;
    }

    @Override
    public Rect getPinRegion() {
        return mPinRegion;
    }

    @Override
    public void resetInTouchStatus() {
    }

    @Override
    public int getTouchCenterX() {
        return mTouchRegion.centerX();
    }

    @Override
    public int getTouchCenterY() {
        return mTouchRegion.centerY();
    }

    @Override
    public void refreshSize() {
        initTouchRegion();
        initDrawRegion();
        initUpKeySideRegion();
        initPinRegion();
    }

    /**
     * A's touch region reaches x 0 and L's reaches half a key further right, so the draw region
     * trims that extra half key off again while the wider touch area stays. Example with key width
     * 100: A touches 0..150 but draws 50..150.
     */
    private void initDrawRegion() {
        int keyIndex = getKey().getKeyName().getIndex();
        int aIndex = QKEnglishKeyName.A.getIndex();
        int lIndex = QKEnglishKeyName.L.getIndex();
        if (keyIndex == aIndex) {
            mDrawRegion = new Rect(
                    mTouchRegion.left + KeyHeightSettings.keyHeightSmall / 2,
                    mTouchRegion.top,
                    mTouchRegion.right,
                    mTouchRegion.bottom);
        } else if (keyIndex == lIndex) {
            mDrawRegion = new Rect(
                    mTouchRegion.left,
                    mTouchRegion.top,
                    mTouchRegion.right - KeyHeightSettings.keyHeightSmall / 2,
                    mTouchRegion.bottom);
        } else {
            mDrawRegion = mTouchRegion;
        }
    }

    /**
     * Built from the draw region, so A and L get pins over their visible face, lifted one row
     * height above it.
     */
    private void initPinRegion() {
        mPinRegion = new Rect(mDrawRegion);
        mPinRegion.offset(0, -KeyHeightSettings.keyHeightLarge);
    }

    /**
     * The row is picked by comparing the index with the last index of rows 0, 1 and 2; anything
     * past the third row's last index falls to the fourth-row branch.
     */
    private void initTouchRegion() {
        int keyIndex = getKey().getKeyName().getIndex();
        int aIndex = QKEnglishKeyName.A.getIndex();
        int lIndex = QKEnglishKeyName.L.getIndex();
        int symbolIndex = QKEnglishKeyName.SWITCH_NUMBER.getIndex();
        int newFuKeyIndex = QKEnglishKeyName.SWITCH_LANGUAGE.getIndex();
        int faceKeyIndex = QKEnglishKeyName.SMILE.getIndex();
        int spaceKeyIndex = QKEnglishKeyName.SPACE.getIndex();
        int confirmKeyIndex = QKEnglishKeyName.ENTER.getIndex();

        int firstRowEndIndex = QKEnglishKeyName.getLastKeyIndexInLine(0);
        int secondRowEndIndex = QKEnglishKeyName.getLastKeyIndexInLine(1);
        int thirdRowEndIndex = QKEnglishKeyName.getLastKeyIndexInLine(2);

        int mKeyHeight = KeyHeightSettings.keyHeightLarge;
        int mKeyWidth = KeyHeightSettings.keyHeightSmall;

        // 普通键

        if (keyIndex <= firstRowEndIndex) {
            // Example with key width 100: index 2 spans 200..300 in the first row.
            mTouchRegion = new Rect(
                    mKeyWidth * keyIndex,
                    0,
                    mKeyWidth * (keyIndex + 1),
                    mKeyHeight);
        } else
            if (keyIndex <= secondRowEndIndex) {
                int left;
                int top;
                int right;
                int bottom;
                top = mKeyHeight;
                bottom = mKeyHeight * 2;

                // offset is the first index of the second row, so keyIndex - offset is the key's
                // position in that row.
                int offset = firstRowEndIndex + 1;
                int halfWidth = mKeyWidth / 2;

                int leftOffset = 1;
                int rightOffset = 1;
                if (keyIndex == aIndex) {
                    // 第一个A
                    leftOffset = 0;
                } else if (keyIndex == lIndex) {
                    // 最后一个L
                    rightOffset = 2;
                }

                // Middle keys shift by one half key on both edges; A uses 0 on the left and L uses
                // 2 on the right. Example with key width 100: A is 0..150, position 1 is 150..250,
                // and L at position p runs from 50 + 100p to 100 + 100(p + 1).
                left = halfWidth * leftOffset + mKeyWidth * (keyIndex - offset);
                right = halfWidth * rightOffset + mKeyWidth * (keyIndex - offset + 1);
                mTouchRegion = new Rect(left, top, right, bottom);
            } else if (keyIndex <= thirdRowEndIndex) {
                int left;
                int top;
                int right;
                int bottom;
                top = mKeyHeight * 2;
                bottom = mKeyHeight * 3;
                int offset = secondRowEndIndex + 1;
                // A key and a half, the width SHIFT takes at the left; with key width 100 this
                // offset is 150.
                int offsetPixel = mKeyWidth * 3 / 2;
                left = offsetPixel + mKeyWidth * (keyIndex - offset);
                right = offsetPixel + mKeyWidth * (keyIndex - offset + 1);

                if (keyIndex == QKEnglishKeyName.SHIFT.getIndex()) {
                    left = 0;
                    right = offsetPixel;
                } else if (keyIndex == QKEnglishKeyName.BACK.getIndex()) {
                    // BACK moves one slot left and widens by half a key. Example with key width
                    // 100 and BACK at position 8 in the row: left = 150 + 700 = 850 and right =
                    // 150 + 800 + 50 = 1000.
                    left = offsetPixel + mKeyWidth * (keyIndex - offset - 1);
                    right = offsetPixel + mKeyWidth * (keyIndex - offset) + mKeyWidth / 2;
                }

                mTouchRegion = new Rect(left, top, right, bottom);
            } else {
                // 最后一行
                int left;
                int top;
                int right;
                int bottom;
                top = mKeyHeight * 3;
                bottom = mKeyHeight * 4;
                // A fourth-row key matching no branch keeps left and right at 0, an empty Rect
                // that contains() never reports as hit.
                left = right = 0;
                // Widths in key units: symbol 1.5, language 1.5, smile 1.5, space 3.5 and enter 2,
                // together filling 0 to 10 key widths.
                if (keyIndex == symbolIndex) {
                    left = 0;
                    right = 1 * mKeyWidth + mKeyWidth / 2;
                } else if (keyIndex == newFuKeyIndex) {
                    // newFu键
                    left = mKeyWidth + mKeyWidth / 2;
                    right = mKeyWidth * 3;
                } else if (keyIndex == faceKeyIndex) {
                    // 表情键
                    left = mKeyWidth * 3;
                    right = mKeyWidth * 4 + mKeyWidth / 2;
                } else if (keyIndex == spaceKeyIndex) {
                    // spaceKey键
                    left = mKeyWidth * 4 + mKeyWidth / 2;
                    right = mKeyWidth * 8;
                } else if (keyIndex == confirmKeyIndex) {
                    // 确认键
                    left = mKeyWidth * 8;
                    right = mKeyWidth * 10;
                }
                mTouchRegion = new Rect(left, top, right, bottom);
            }
    }

    /**
     * Band from 10% to 40% of the draw height, using integer division; example: draw top 0 and
     * bottom 100 give 10..40.
     */
    private void initUpKeySideRegion() {
        mUpKeySideRegion = new Rect(mDrawRegion.left,
                mDrawRegion.top + (mDrawRegion.bottom - mDrawRegion.top) / 10, mDrawRegion.right,
                mDrawRegion.top + (mDrawRegion.bottom - mDrawRegion.top) * 4 / 10);
    }

}

/*
 * Computes the touch and pin rectangles of one key on the full-size number and symbol keyboard
 * from its key name and KeyHeightSettings, with keyHeightLarge as row height and keyHeightSmall as
 * key width. The first two rows hold ten keys each. The third row holds seven keys between
 * CAT_SWITCH and BACK. The fourth row places RETURN, SMILE, L4_1, SPACE, L4_2 and ENTER across ten
 * key widths. The touch region doubles as the draw region, every slide direction gets sharedRect,
 * and refreshSize builds the pin region after the touch region it copies.
 */
package com.lansano.wimini.imp.keyimp.layout;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.KeyRegions;

public class DfltQKNumLayout extends KeyComponentTemplate implements KeyRegions {
    private Rect mTouchRegion;
    private Rect mPinRegion;

    @Override
    public void initAfterCreate() {
        refreshSize();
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
        initPinRegion();
    }

    @Override
    public boolean contains(int x, int y) {
        return mTouchRegion.contains(x, y);
    }

    @Override
    public Rect getKeyDrawRegion() {
        return mTouchRegion;
    }

    @Override
    public Rect getKeySideRegion(SlideDirection direction) {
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

    private void initTouchRegion() {
        QKNumberKeyName keyName = (QKNumberKeyName) getKey().getKeyName();
        int index = keyName.getIndex();

        int keyHeight = KeyHeightSettings.keyHeightLarge;
        int keyWidth = KeyHeightSettings.keyHeightSmall;

        // Every index up to L1_10 is used directly as the column number.
        if (index <= QKNumberKeyName.L1_10.getIndex()) {
            mTouchRegion = new Rect(
                    index * keyWidth,
                    0,
                    (index + 1) * keyWidth,
                    keyHeight);
        } else if ((index <= QKNumberKeyName.L2_10.getIndex())) {
            // Second-row keys count from L2_1, e.g. L2_3 spans 2 to 3 key widths in row 1.
            int offset = index - QKNumberKeyName.L2_1.getIndex();
            mTouchRegion = new Rect(
                    offset * keyWidth,
                    keyHeight,
                    (offset + 1) * keyWidth,
                    keyHeight * 2);
        } else if (index <= QKNumberKeyName.L3_7.getIndex()) {
            int offset = index - QKNumberKeyName.L3_1.getIndex();
            // Example with key width 100: base is 150, so L3_1 spans 150..250 and L3_7 ends at
            // 850, where BACK begins.
            int base = keyWidth * 3 / 2;
            mTouchRegion = new Rect(
                    offset * keyWidth + base,
                    keyHeight * 2,
                    (offset + 1) * keyWidth + base,
                    keyHeight * 3);
        } else if (keyName == QKNumberKeyName.L4_1) {
            // L4_1 and L4_2 take one key width on each side of the space key, which spans 4 to 7
            // key widths.
            mTouchRegion = new Rect(keyWidth * 3, keyHeight * 3, keyWidth * 4, keyHeight * 4);
        } else if (keyName == QKNumberKeyName.L4_2) {
            mTouchRegion = new Rect(keyWidth * 7, keyHeight * 3, keyWidth * 8, keyHeight * 4);
        } else {
            // Names not listed in this switch leave mTouchRegion unchanged, null on the first
            // call.
            switch (keyName) {
                case CAT_SWITCH:
                    // Takes the key and a half left of the first third-row key.
                    mTouchRegion = new Rect(0, keyHeight * 2, keyWidth * 3 / 2, keyHeight * 3);
                    break;
                case BACK:
                    // keyWidth * 17 / 2 multiplies first, so an odd width rounds down once, e.g.
                    // width 101 gives 858.
                    mTouchRegion = new Rect(keyWidth * 17 / 2, keyHeight * 2, keyWidth * 10,
                            keyHeight * 3);
                    break;
                case RETURN:
                    mTouchRegion = new Rect(0, keyHeight * 3, keyWidth * 3 / 2, keyHeight * 4);
                    break;
                case SMILE:
                    mTouchRegion = new Rect(keyWidth * 3 / 2, keyHeight * 3, keyWidth * 3, keyHeight * 4);
                    break;
                case SPACE:
                    mTouchRegion = new Rect(keyWidth * 4, keyHeight * 3, keyWidth * 7, keyHeight * 4);
                    break;
                case ENTER:
                    mTouchRegion = new Rect(keyWidth * 8, keyHeight * 3, keyWidth * 10, keyHeight * 4);
                    break;
            }
        }
    }

    /**
     * Copies the touch region and lifts it by one row height so the pin shows above the key.
     */
    private void initPinRegion() {
        mPinRegion = new Rect(mTouchRegion);
        mPinRegion.offset(0, -KeyHeightSettings.keyHeightLarge);
    }
}

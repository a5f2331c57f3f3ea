/*
 * Computes the touch and pin rectangles of one key on a nine-key number keyboard from the key
 * name's index and CandidateSettings values. The touch region also serves as the draw region, and
 * no slide band is given. N_0 and S_0 share the bottom-row cell between the smile and space keys.
 * RETURN covers left-column rows 2 and 3, BACK right-column row 0, PERIOD and HALF_FULL share
 * right-column row 1, and ENTER runs from right-column row 2 to the bottom. refreshSize builds the
 * touch region before the pin region, which copies it.
 */
package com.lansano.wimini.imp.keyimp.layout;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.KeyRegions;

/**
 * 9键数字键盘
 */
public class DfltNKNumberLayout extends KeyComponentTemplate implements KeyRegions {
    private Rect mTouchRegion;
    private Rect mPinRegion;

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
        return mTouchRegion;
    }

    @Override
    public Rect getKeySideRegion(SlideDirection direction) {
        // Returns null for every direction, so callers get no slide band from this key.
        return null;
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
        initPinRegion();
    }

    /**
     * A key name that matches no branch leaves mTouchRegion as it was, null on the first call.
     */
    private void initTouchRegion() {
        int keyHeight = CandidateSettings.candidateWidth;
        int keyWidth = CandidateSettings.candidateSlotWidth;
        int bottomRowHeight = CandidateSettings.candidateStrideWidth;
        int keyMargin = CandidateSettings.candidateRowHeight;

        NKNumberKeyName nkKeyName = (NKNumberKeyName) getKey().getKeyName();

        int index = nkKeyName.getIndex();
        if (index <= NKNumberKeyName.N_9.getIndex()) {
            // Three columns after the left margin. Example with keyMargin 60, keyWidth 100 and
            // keyHeight 80: index 4 gives y = 80 and x = 160, so the cell spans 160..260 by
            // 80..160.
            int y = (index / 3) * keyHeight;
            int x = (index % 3) * keyWidth + keyMargin;
            mTouchRegion = new Rect(x, y, x + keyWidth, y + keyHeight);
        } else if ((index == NKNumberKeyName.N_0.getIndex()) || (index == NKNumberKeyName.S_0
                .getIndex())) {
            // 大写0按键和0符号按键
            mTouchRegion = new Rect(
                    keyMargin + keyWidth,
                    3 * keyHeight,
                    2 * keyWidth + keyMargin,
                    3 * keyHeight + bottomRowHeight);
        } else if (index <= NKNumberKeyName.S_9.getIndex()) {
            // S_ digits count from S_1, so S_1 takes offset 0, S_2 offset 1 and so on in the same
            // three-column grid. The zero test runs before this range test, so S_0 goes to the
            // bottom row even if its index lies below S_9.
            int y = ((index - NKNumberKeyName.S_1.getIndex()) / 3) * keyHeight;
            int x = ((index - NKNumberKeyName.S_1.getIndex()) % 3) * keyWidth + keyMargin;
            mTouchRegion = new Rect(x, y, x + keyWidth, y + keyHeight);
        } else if (index <= NKNumberKeyName.SWITCH_NUMBER.getIndex()) {
            // 最左边一列
            int row = index - NKNumberKeyName.SWITCH_SYMBOL.getIndex();
            // Row counts from SWITCH_SYMBOL; row 3 uses the bottom row height so the column ends
            // level with the smile and space keys.
            int top = row * keyHeight;
            int bottom;
            int left = 0;
            int right = keyMargin;
            if (row == 3) {
                bottom = top + bottomRowHeight;
            } else {
                bottom = (row + 1) * keyHeight;
            }
            mTouchRegion = new Rect(left, top, right, bottom);
        } else if (index == NKNumberKeyName.RETURN.getIndex()) {
            // return 键
            mTouchRegion = new Rect(
                    0,
                    2 * keyHeight,
                    keyMargin,
                    4 * keyHeight);
        } else if (index == NKNumberKeyName.BACK.getIndex()) {
            // 退格键
            mTouchRegion = new Rect(
                    keyMargin + 3 * keyWidth,
                    0,
                    3 * keyWidth + keyMargin * 2,
                    keyHeight);
        } else if ((index == NKNumberKeyName.PERIOD.getIndex()) || (index == NKNumberKeyName
                .HALF_FULL.getIndex())) {
            // 句号、全半角切换按键
            mTouchRegion = new Rect(
                    keyMargin + 3 * keyWidth,
                    keyHeight,
                    3 * keyWidth + keyMargin * 2,
                    2 * keyHeight);
        } else if (index == NKNumberKeyName.ENTER.getIndex()) {
            // 回车键
            mTouchRegion = new Rect(
                    keyMargin + 3 * keyWidth,
                    2 * keyHeight,
                    3 * keyWidth + keyMargin * 2,
                    3 * keyHeight + bottomRowHeight);
        } else if (nkKeyName == NKNumberKeyName.SMILE) {
            // 笑脸图标按键
            mTouchRegion = new Rect(
                    keyMargin,
                    3 * keyHeight,
                    keyWidth + keyMargin,
                    3 * keyHeight + bottomRowHeight);
        } else if (nkKeyName == NKNumberKeyName.SPACE) {
            // space键
            mTouchRegion = new Rect(
                    keyMargin + 2 * keyWidth,
                    3 * keyHeight,
                    3 * keyWidth + keyMargin,
                    3 * keyHeight + bottomRowHeight);
        }
    }

    /**
     * Copies the touch region and lifts it one key height, so the pin appears above the key
     * without moving the touch area.
     */
    private void initPinRegion() {
        mPinRegion = new Rect(mTouchRegion);
        mPinRegion.offset(0, -CandidateSettings.candidateWidth);
    }
}

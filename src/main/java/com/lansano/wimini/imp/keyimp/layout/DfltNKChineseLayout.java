/*
 * Computes the touch, pin and upward-slide rectangles of one key on a nine-key Chinese keyboard
 * from the key name's index and CandidateSettings values. refreshSize builds the touch region
 * first because the pin region and the upper-half band are both derived from it. The touch region
 * is also returned as the draw region. The grid is a left column keyMargin wide, three middle
 * columns keyWidth wide and a right column keyMargin wide. Rows are keyHeight tall, except that
 * the fourth row is bottomRowHeight tall.
 */
package com.lansano.wimini.imp.keyimp.layout;

import android.graphics.Rect;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.KeyRegions;

/**
 * 中文9键
 */
public class DfltNKChineseLayout extends KeyComponentTemplate implements KeyRegions {
    private Rect mTouchRegion;
    private Rect mPinRegion;
    /**
     * Top half of the touch region, handed out for every slide direction.
     */
    private Rect mUpKeySideRegion;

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
        mUpKeySideRegion = new Rect(mTouchRegion);
        // Example: a touch region from y 120 to y 240 gives a band from 120 to 180.
        mUpKeySideRegion.bottom = mTouchRegion.top + mTouchRegion.height() / 2;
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
        return mUpKeySideRegion;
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

    /**
     * A key name that matches none of the branches leaves mTouchRegion as it was, which is null on
     * the first call.
     */
    private void initTouchRegion() {
        int keyHeight = CandidateSettings.candidateWidth;
        int keyWidth = CandidateSettings.candidateSlotWidth;
        int bottomRowHeight = CandidateSettings.candidateStrideWidth;
        int keyMargin = CandidateSettings.candidateRowHeight;

        NKChineseKeyName keyName = (NKChineseKeyName) getKey().getKeyName();
        int index = keyName.getIndex();
        if (index <= NKChineseKeyName.PASTE.getIndex()) {
            // 键盘主要部分占4行3列
            int row;
            // Indices past WXYZ but not past PASTE are shifted back by 9 before dividing, e.g.
            // index 10 gives row (10 - 9) / 3 = 0. The column still uses index % 3, which the
            // shift does not change because 9 is a multiple of 3.
            if (index <= NKChineseKeyName.WXYZ.getIndex()) {
                row = index / 3;
            } else {
                row = (index - 9) / 3;
            }
            int column = index % 3;
            // Example with keyMargin 60, keyWidth 100 and keyHeight 80: index 4 is row 1, column
            // 1, giving left 160, top 80, right 260, bottom 160.
            mTouchRegion = new Rect(keyMargin + column * keyWidth,
                    row * keyHeight,
                    keyMargin + (column + 1) * keyWidth,
                    (row + 1) * keyHeight);
        } else if (index <= NKChineseKeyName.SWITCH_LANGUAGE.getIndex()) {
            // 最左边一列
            int row = index - NKChineseKeyName.SWITCH_SYMBOL.getIndex();
            // Row is the offset from SWITCH_SYMBOL; row 3 gets the bottom row height instead of
            // keyHeight.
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
        } else if (index <= NKChineseKeyName.ENTER.getIndex()) {
            // 最右边一列
            int row = index - NKChineseKeyName.BACK.getIndex();
            // Starts after the left margin plus three key widths and is keyMargin wide, e.g. 360
            // to 420 with keyMargin 60 and keyWidth 100.
            int left = keyMargin + 3 * keyWidth;
            int top = row * keyHeight;
            int right = keyMargin * 2 + 3 * keyWidth;
            // Row counts from BACK; row 3 ends at 3 * keyHeight + bottomRowHeight, level with the
            // bottom of the left column.
            int bottom = row == 3 ? row * keyHeight + bottomRowHeight : (row + 1) * keyHeight;
            mTouchRegion = new Rect(left, top, right, bottom);
        } else if (keyName == NKChineseKeyName.SMILE) {
            // 笑脸
            mTouchRegion = new Rect(
                    keyMargin,
                    3 * keyHeight,
                    keyWidth + keyMargin,
                    3 * keyHeight + bottomRowHeight);
        } else if (keyName == NKChineseKeyName.SPACE) {
            // space键
            mTouchRegion = new Rect(
                    keyMargin + keyWidth,
                    3 * keyHeight,
                    3 * keyWidth + keyMargin,
                    3 * keyHeight + bottomRowHeight);
        } else if (keyName == NKChineseKeyName.PINYIN_LIST) {
            // 拼音候选键
            mTouchRegion = new Rect(
                    0,
                    0,
                    CandidateSettings.pinyinListWidth,
                    CandidateSettings.pinyinListHeight);
        }
    }

    /**
     * Copies the touch region so shifting it leaves the touch area in place, then lifts it by one
     * key height so the pin sits directly above the key.
     */
    private void initPinRegion() {
        mPinRegion = new Rect(mTouchRegion);
        mPinRegion.offset(0, -CandidateSettings.candidateWidth);
    }
}

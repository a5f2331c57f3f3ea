/*
 * Key that shows the native engine's word list as a scrollable grid and passes touches to it. The
 * grid is a PinyinListGrid fed by a PinyinListGridAdapter; it is built in initAfterCreate and
 * rebuilt in refreshSize, and it must exist before any touch, draw or clearStatus call. mListener
 * is added to ImeNative in beforeKeyboardShown and removed in afterKeyboardHidden, so
 * PinyinListWordsListener hears word changes only between those two calls.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.KeyVisibilityListener;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.util.grid.GridScroller;

/**
 * 拼音列表按键，以可滑动网格显示拼音候选
 */
public class DfltNKCHPinyinListAction extends KeyComponentTemplate implements
        TouchActionListener, KeyVisibilityListener, SizeRefreshable, StatusClearable {

    /**
     * One listener instance per action, so the same object is added and later removed.
     */
    private PinyinListWordsListener mListener =
            new PinyinListWordsListener(this);

    /**
     * Reused on each draw to hold the draw region shrunk by candidateSpacing on every side.
     */
    private final Rect mTmpRect = new Rect();
    /**
     * Package-visible so PinyinListWordsListener can reload or reset it when the words change.
     */
    GridScroller mSlideGrid;

    @Override
    public void afterKeyHidden() {
    }

    @Override
    public void afterKeyboardHidden() {
        ImeNative.removeWordsChangedListener(mListener);
    }

    @Override
    public void beforeKeyShown() {
        // nothing to do
    }

    @Override
    public void beforeKeyboardShown() {
        ImeNative.addWordsChangedListener(mListener);
    }

    @Override
    public void clearStatus() {
        mSlideGrid.resetStatus();
    }

    /**
     * Repaints the key straight into the keyboard's key-layer buffer. It clips to the draw region,
     * clears it, draws the shadow on the inset rectangle and lets the grid draw inside that
     * rectangle; save and restore keep the clip from reaching later drawing.
     */
    public void drawRightNow() {
        final Rect region = getKey().getLayout().getKeyDrawRegion();
        mTmpRect.set(region);
        mTmpRect.inset(CandidateSettings.candidateSpacing, CandidateSettings.candidateSpacing);
        Canvas canvas = getContainer().getKeyLayerBufferCanvas(getKeyboard());
        canvas.save();
        canvas.clipRect(region);
        KeyboardPainter.drawClearRect(canvas, region);
        KeyboardPainter.drawKeyShadow(canvas, mTmpRect);
        mSlideGrid.drawOnTargetCanvas(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                mTmpRect);
        canvas.restore();
    }

    @Override
    public void initAfterCreate() {
        mSlideGrid = new PinyinListGrid(this);
        // 放滑出
        mSlideGrid.setIsSlideOffLimits(true);
        mSlideGrid.setIsSlideOffFinger(true);
        // set adapter
        mSlideGrid.setAdapter(new PinyinListGridAdapter(this));
        // 第一次启动时，需要初始化grid數據
        mSlideGrid.initData();
    }

    @Override
    public void onActionDown(int localX, int localY, MotionEvent event) {
        final Rect region = getKey().getLayout().getKeyDrawRegion();
        // Touch points are shifted into grid coordinates by the region's origin plus
        // candidateSpacing, e.g. a touch at x 110 in a region starting at 100 with spacing 4
        // reaches the grid at 6.
        mSlideGrid.onKeyDown(localX - region.left - CandidateSettings.candidateSpacing, localY
                - region.top - CandidateSettings.candidateSpacing, event);
    }

    @Override
    public void onActionMove(int localX, int localY, SlideDirection direction, MotionEvent event) {
        final Rect region = getKey().getLayout().getKeyDrawRegion();
        mSlideGrid.onKeyMove(localX - region.left - CandidateSettings.candidateSpacing, localY
                - region.top - CandidateSettings.candidateSpacing, event);
    }

    @Override
    public void onActionUp(int localX, int localY, SlideDirection direction, MotionEvent event) {
        final Rect region = getKey().getLayout().getKeyDrawRegion();
        mSlideGrid.onKeyUp(localX - region.left - CandidateSettings.candidateSpacing, localY
                - region.top - CandidateSettings.candidateSpacing, event);
    }

    @Override
    public void refreshSize() {
        // Building a new grid rather than adjusting the old one picks up the current sizes from
        // CandidateSettings, which the grid constructor reads.
        mSlideGrid = new PinyinListGrid(this);
        // 放滑出
        mSlideGrid.setIsSlideOffLimits(true);
        mSlideGrid.setIsSlideOffFinger(true);
        // set adapter
        mSlideGrid.setAdapter(new PinyinListGridAdapter(this));
        // 初始化grid數據
        mSlideGrid.initData();
    }

    @Override
    public void resetInTouchStatus() {
        // DO nothing
    }

}

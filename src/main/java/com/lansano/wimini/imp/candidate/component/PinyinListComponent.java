/*
 * Shows the native engine's pinyin list as a slidable grid in the candidate bar and lets touch or
 * key navigation pick an entry. The inner slider handles layout and touch and asks the inner
 * adapter for each cell. The adapter reads text and count straight from ImeNative and passes a tap
 * to the monkey machine's selectWord. mSelectIndex is shared state: the select methods store what
 * the slider returns, and the adapter reports it back. beforeShown registers a words-changed
 * listener and afterHidden removes it; while registered, every list change clears the selection
 * and rebuilds the grid data.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WordsChangedListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.KeySizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.imp.candidate.template.CandidateComponentTemplate;
import com.lansano.wimini.util.grid.GridPainter;
import com.lansano.wimini.util.grid.GridSlider;

public class PinyinListComponent extends CandidateComponentTemplate {
    /**
     * Sentinel for no selection, restored before each show and after every change of the native
     * word list.
     */
    private static final int NOT_A_INDEX = -1;

    /**
     * Always anchored at the origin with one key's width and height; getComponentRegion hands out
     * this same object and setSize resets it in place.
     */
    private Rect mRect = new Rect();
    
    /**
     * Final and reused when refreshSize rebuilds the slider, so only the slider is recreated on a
     * size change.
     */
    private final GridPainter mAdapter = new MySlideGridAdapter();
    GridSlider mSlideGrid;
    
    private WordsChangedListener mListener;

    int mSelectIndex = NOT_A_INDEX;

    @Override
    public void initAfterCreate() {
        setSize();
        // Created once so that beforeShown and afterHidden add and remove the same listener
        // object.
        mListener = new WordsChangedListener() {
            @Override
            public void OnWordsChanged() {
                mSelectIndex = NOT_A_INDEX;
                // Rebuilds the grid from the new native count before the repaint, since cells laid
                // out for the old list no longer match it.
                mSlideGrid.initData();
                getPanel().invalidate();
            }
        };
        // The listener reads mSlideGrid only when it fires, and it is registered only in
        // beforeShown, after the slider exists here.
        mSlideGrid = new MySlideGrid();
        mSlideGrid.setAdapter(mAdapter);
    }
    
    @Override
    public void beforeShown() {
        // The hard-keyboard flag decides whether cells get a visible index; the adapter then
        // receives a visibleIndex other than -1 and draws a numbered key instead of a plain one.
        boolean hardOn = getGlobal().getKeyboardController().getViewInterface().isHardKeyboardOn();
        mSlideGrid.setDisplayVisibleIndex(hardOn);
        mSelectIndex = NOT_A_INDEX;
        mSlideGrid.initData();
        // While hidden, word changes do not reach the grid, which is why the data is rebuilt above
        // before listening resumes.
        ImeNative.addWordsChangedListener(mListener);
    }
    
    @Override
    public void afterHidden() {
        ImeNative.removeWordsChangedListener(mListener);
    }

    @Override
    public void refreshSize() {
        setSize();
        // GridSlider takes the cell size only in its constructor, so new sizes need a new slider;
        // the adapter, index flag and data must then be applied to it again.
        mSlideGrid = new MySlideGrid();
        mSlideGrid.setAdapter(mAdapter);
        boolean hardOn = getGlobal().getKeyboardController().getViewInterface().isHardKeyboardOn();
        mSlideGrid.setDisplayVisibleIndex(hardOn);
        mSlideGrid.initData();
    }

    protected void setSize() {
        mRect.set(0, 0, KeySizes.keyWidth, KeySizes.keyHeight);
    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void drawComponent(Canvas canvas) {
        mSlideGrid.drawOnTargetCanvas(canvas, mRect);
    }

    @Override
    public void resetInTouchStatus() {
        mSlideGrid.resetStatus();
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent ev) {
        mSlideGrid.onKeyDown(x, y, ev);
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent ev, SlideDirection direction) {
        mSlideGrid.onKeyMove(x, y, ev);
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent ev, SlideDirection direction) {
        mSlideGrid.onKeyUp(x, y, ev);
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Maps an on-screen position to an index in the native pinyin list; a negative position is
     * clamped, so -3 gives the data index of the first visible cell.
     */
    public int getSelectIndex(int panelIndex) {
        if (panelIndex < 0) {
            panelIndex = 0;
        }
        return mSlideGrid.getDataIndexByVisibleIndex(panelIndex);
    }

    /**
     * The slider picks the next index, scrolling if needed; storing it lets the adapter's
     * getSelectedIndex report it on the repaint requested below.
     */
    public void selectNext() {
        mSelectIndex = mSlideGrid.selectNext();
        getPanel().invalidate();
    }

    /**
     * Returns false and leaves the selection alone when the native engine has no pinyin; otherwise
     * moves one page and returns true.
     */
    public boolean selectNextPage() {
        boolean rtn = false;
        if (ImeNative.getPinyinCount() != 0) {
            mSelectIndex = mSlideGrid.selectNextPage();
            getPanel().invalidate();
            rtn = true;
        }
        return rtn;
    }

    public void selectLast() {
        mSelectIndex = mSlideGrid.selectPrevious();
        getPanel().invalidate();
    }
    
    public boolean selectLastPage() {
        boolean rtn = false;
        if (ImeNative.getPinyinCount() != 0) {
            mSelectIndex = mSlideGrid.selectPreviousPage();
            getPanel().invalidate();
            rtn = true;
        }
        return rtn;
    }
    
    class MySlideGrid extends GridSlider {
        public MySlideGrid() {
            super(KeySizes.keyWidth, KeySizes.keyHeight);
            setIsSlideOffFinger(true);
            setIsSlideOffLimits(true);
        }

        @Override
        protected void onInvalidate() {
            // Slider repaints go through the owning panel, which redraws this component via
            // drawComponent.
            PinyinListComponent.this.getPanel().invalidate();
        }
    }

    /**
     * Bridges the grid to ImeNative: each dataIndex is a position in the native pinyin list.
     */
    class MySlideGridAdapter implements GridPainter {
        MySlideGridAdapter() {
        }

        @Override
        public void drawPressedGrid(Canvas canvas, int dataIndex, Rect rect, int visibleIndex) {
            String word = ImeNative.getPinyin(dataIndex);
            // A null pinyin from the native side is drawn as an empty cell.
            if (word == null)
                word = "";
            // -1 means no visible index is shown on the grid
            if (visibleIndex == -1) {
                KeyboardPainter.drawPressedTextKey(canvas, rect, word, KeySizeSettings.candidateTextSize);
            } else {
                KeyboardPainter.drawCountKey(canvas, rect, word, visibleIndex, KeySizeSettings.candidateTextSize);
            }
        }

        @Override
        public void drawNormalGrid(Canvas canvas, int dataIndex, Rect rect, int visibleIndex) {
            String word = ImeNative.getPinyin(dataIndex);
            if (word == null)
                word = "";
            if (visibleIndex == -1) {
                KeyboardPainter.drawStringKey(canvas, rect, word, KeySizeSettings.candidateTextSize);
            } else {
                KeyboardPainter.drawNumberKey(canvas, rect, word, visibleIndex, KeySizeSettings.candidateTextSize);
            }
        }

        @Override
        public void drawNothing(Canvas canvas, Rect rect) {
            KeyboardPainter.drawKeyFrame(canvas, rect);
        }

        /**
         * Width comes from the painter fitting the word at candidate text size.
         */
        @Override
        public int evaluateLength(int dataIndex, int x, int y) {
            String word = ImeNative.getPinyin(dataIndex);
            return KeyboardPainter.fitTextWidth(word, x, y, KeySizeSettings.candidateTextSize);
        }

        /**
         * startEvaluate and endEvaluate bracket measuring by locking the painter to the candidate
         * text size and then releasing it.
         */
        @Override
        public void startEvaluate() {
            KeyboardPainter.lockTextSize(KeySizeSettings.candidateTextSize);
        }

        @Override
        public void endEvaluate() {
            KeyboardPainter.unlockTextSize();
        }

        @Override
        public int getDataSize() {
            return ImeNative.getPinyinCount();
        }

        /**
         * Gives the grid the shared selection, -1 when nothing has been selected since the last
         * show or word change.
         */
        @Override
        public int getSelectedIndex() {
            return mSelectIndex;
        }

        /**
         * A tap passes the data index to the monkey machine; mSelectIndex is not changed here.
         */
        @Override
        public void onSelect(int index) {
            getGlobal().getMonkeyMachine().selectWord(index);
        }
    }
}

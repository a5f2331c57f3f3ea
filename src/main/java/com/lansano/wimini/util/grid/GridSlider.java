package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.util.datastruct.IntArrayList;

/**
 * A horizontally sliding row of grids supporting full-grid display.
 * <p>
 * components :<br/>
 * FirstVisibleGridIndex:
 * {@link #mFirstVisibleGridIndex}<br/>
 * LastNotVisibleGridIndex:
 * {@link #mLastNotVisibleGridIndex}<br/>
 * {@link #mFirstGridOffset}<br/>
 * {@link #mLastGridOffset}<br/>
 * control used:<br/>
 * {@link #mJamFactor}<br/>
 * {@link #mMinSlideDistance}<br/>
 * used for off-limits slide back:<br/>
 * {@link #mSlideBackStepLength}:slide-back speed in pixels per frame<br/>
 * used for finger-off slide (fling) :<br/>
 * {@link #mMaxSpeed}:maximum speed allowed in pixels per millisecond<br/>
 * {@link #mSpeed}:current scroll speed in pixels per millisecond<br/>
 * {@link #mAlpha}:attenuation factor used to reduce the speed<br/>
 * 
 */
public abstract class GridSlider {
    // =================================
    // variable used in function
    // =================================
    private final Rect mTmpRect = new Rect();
    // =================================
    // variable used to manipulate grid
    // =================================
    private GridPainter mAdapter;
    /**
     * Index of the first (possibly partly) visible grid.
     */
    int mFirstVisibleGridIndex;
    /**
     * Index of the first grid after the visible ones.
     */
    private int mLastNotVisibleGridIndex;
    /**
     * The hidden part of {@link #mFirstVisibleGridIndex} before the visible area's start;
     * negative when slid past the start.
     */
    int mFirstGridOffset;
    /**
     * The hidden part of the last visible grid beyond the visible area's end; negative when
     * slid past the end.
     */
    int mLastGridOffset;
    /**
     * Holds only the lengths of the visible grids; entry i belongs to grid mFirstVisibleGridIndex
     * + i.
     */
    private IntArrayList mGridLength;

    // =================================
    // variable used to know selected grid
    // =================================
    private int mLastX;
    /**
     * Is selecting some grid.
     */
    private boolean mIsSelectAction;
    /**
     * the index the press down
     */
    private int mThisIndex = NOT_A_INDEX;
    // =================================
    // variable used to calculate slide
    // =================================
    private long mDownTime;
    /**
     * The gesture start point is used for the moved-too-far test and the fling speed.
     */
    private int mStartY;
    private int mStartX;
    static final int SLIDE_FORWARD = 1;
    static final int SLIDE_BACKWARD = -1;
    private boolean mIsSlideOffLimits = true;
    /**
     * Use fling.
     */
    private boolean mIsSlideOffFinger = false;

    // =================================
    // variable to define characteristics
    // =================================
    /**
     * Moving farther than this distance cancels the pressed selection.
     */
    private int mMinSlideDistance = 3;
    /**
     * Divides the drag distance past the limits; the larger, the stiffer.
     */
    private int mJamFactor = 4;
    /**
     * Whether grids are drawn with their visible position number.
     */
    private boolean mDisplayVisibleIndex = false;

    /**
     * slide-back speed in pixels per frame
     */
    int mSlideBackStepLength;
    /**
     * Handler driving the fling and slide-back frames.
     */
    Handler mHandler;
    /**
     * Fling and slide-back frames are posted 10 ms apart.
     */
    private static final int FRAME_TIME = 10;
    private static final int START_SPEED_SCALE = 3;

    /**
     * current scroll speed in pixels per millisecond.
     */
    float mSpeed;
    private static final int MSG_OFF_FINGER_SLIDE = 0;
    private static final int MSG_SLIDE_BACK_TO_LIMITS = 1;
    private static final int NOT_A_INDEX = -1;

    /**
     * The size of the visible area.
     */
    private int mShowHeight;
    private int mShowWidth;

    /**
     * @param mShowWidth the grid shown width.
     * @param mShowHeight the grid shown height.
     */
    public GridSlider(int mShowWidth, int mShowHeight) {
        // The Handler binds to the constructing thread's looper, so that thread must have one.
        mHandler = new Handler(new SlideHandler(this));
        this.mShowHeight = mShowHeight;
        this.mShowWidth = mShowWidth;
        mGridLength = new IntArrayList(30);
        // All these are derived from the shorter side. For 1080: step 36, minimum start speed
        // 2.16, maximum speed 36, alpha 0.432 and slide distance 27.
        mSlideBackStepLength = ScreenInfo.shorterSide / 30;
        mMinStartSpeed = ((float) ScreenInfo.shorterSide / 50f) / 10f;
        mMaxSpeed = (((float) ScreenInfo.shorterSide / (float) 3f)) / 10f;
        mAlpha = (((float) ScreenInfo.shorterSide) / (float) 250f) / 10f;
        
        mMinSlideDistance = ScreenInfo.shorterSide / 40;
        
    }

    /**
     * @return whether a slide back was started
     */
    final boolean scrollBackIfOffLimits() {
        // A negative offset at either end means that end is past its limit. Only one slide-back
        // frame is scheduled, and the start end is checked first.
        if (mFirstGridOffset < 0) {
            mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_SLIDE_BACK_TO_LIMITS),
                    FRAME_TIME);
            return true;
        }

        if (mLastGridOffset < 0) {
            mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_SLIDE_BACK_TO_LIMITS),
                    FRAME_TIME);
            return true;
        }

        return false;
    }

    /**
     * 是否可以触发
     */
    private void trySlideOffFinger() {
        // case mSpeed which is big enough
        if (mSpeed < mMinStartSpeed) {
            // Below the minimum speed there is no fling; above the maximum, the speed is clamped.
            return;
        }
        if (mSpeed > mMaxSpeed) {
            mSpeed = mMaxSpeed;
        }
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_OFF_FINGER_SLIDE), FRAME_TIME);
    }

    /**
     * Calculate the {@link #mLastNotVisibleGridIndex}, {@link #mLastGridOffset} and
     * {@link #mGridLength} from the {@link #mFirstVisibleGridIndex} and {@link #mFirstGridOffset}.
     */
    private void calEndGridInfoByStart() {
        int currentIndex = mFirstVisibleGridIndex;
        GridPainter adapter = mAdapter;
        final int count = adapter.getDataSize();
        // Each grid end is measured from the visible start, and grids are added until the width is
        // covered or the data runs out. With width 300, offset 20 and lengths 100, 100, 150, the
        // ends are 80, 180 and 330, giving 3 grids and mLastGridOffset 30. If the data runs out
        // first, the offset goes negative.
        int currentLength = -mFirstGridOffset;
        // Every evaluateLength call is bracketed by startEvaluate and endEvaluate.
        adapter.startEvaluate();
        int height = mShowHeight;
        int maxWidth = mShowWidth;
        IntArrayList length = mGridLength;
        length.clear();
        while (currentIndex < count) {
            int calculateLength = adapter.evaluateLength(currentIndex, height, maxWidth);
            length.add(calculateLength);
            currentLength += calculateLength;
            currentIndex++;
            if (currentLength >= maxWidth) {
                break;
            }
        }
        mLastNotVisibleGridIndex = currentIndex;
        mLastGridOffset = currentLength - maxWidth;
        adapter.endEvaluate();
    }

    /**
     * Calculate the first grid full (completely) shown in the visible part.
     * 
     * @return a valid grid index.
     */
    private int calFirstFullGrid() {
        int firstFullGrid;
        // A nonzero offset means the first grid is cut off or preceded by space, so the next grid
        // counts. The result is clamped to [0, count - 1], and is 0 for empty data.
        if (mFirstGridOffset == 0) {
            firstFullGrid = mFirstVisibleGridIndex;
        } else {
            firstFullGrid = mFirstVisibleGridIndex + 1;
        }

        final int count = mAdapter.getDataSize();
        if (count == 0) {
            firstFullGrid = 0;
        } else if (firstFullGrid >= count) {
            firstFullGrid = count - 1;
        } else if (firstFullGrid < 0) {
            firstFullGrid = 0;
        }

        return firstFullGrid;
    }

    /**
     * Find the grid at the given x of the visible area.
     * 
     * @return the grid index, or NOT_A_INDEX outside the grids.
     * @param x
     *            x in the visible area
     */
    private int calIndexByX(int x) {
        if (x >= mShowWidth || x < 0) {
            return NOT_A_INDEX;
        }

        // Walks the grid ends from the visible start. An x past the last grid yields -1.
        int railWidthSum = -mFirstGridOffset;
        int index = -1;
        IntArrayList width = mGridLength;
        for (int i = 0, size = mLastNotVisibleGridIndex - mFirstVisibleGridIndex; i < size; i++) {
            railWidthSum += width.get(i);
            if (x < railWidthSum) {
                index = i + mFirstVisibleGridIndex;
                break;
            }
        }
        return index;
    }

    private int calLastFullGrid() {
        int index;
        // With offset 0 or less the last grid is fully visible; otherwise it is cut off and the
        // one before it counts. The result is clamped like calFirstFullGrid.
        if (mLastGridOffset <= 0) {
            index = mLastNotVisibleGridIndex - 1;
        } else {
            index = mLastNotVisibleGridIndex - 2;
        }

        final int count = mAdapter.getDataSize();
        if (count == 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * Calculate the {@link #mFirstGridOffset} and {@link #mGridLength} necessary to fit the
     * {@link #mLastNotVisibleGridIndex} to the end.<br/>
     * Used when {@link #mLastGridOffset} has changed.
     */
    private void calStartGridInfoByEnd() {
        // This walks backward from the last visible grid. With width 300, offset 30 and lengths
        // 150, 100, 100, the remaining length goes 330, 180, 80, -20, so mFirstGridOffset becomes
        // 20. Lengths are collected last-first and then reversed.
        int currentIndex = mLastNotVisibleGridIndex - 1;
        GridPainter adapter = mAdapter;
        int currentLength = mShowWidth + mLastGridOffset;
        adapter.startEvaluate();
        int height = mShowHeight;
        int maxWidth = mShowWidth;
        IntArrayList length = mGridLength;
        length.clear();
        while (currentIndex >= 0) {
            int calculateLength = adapter.evaluateLength(currentIndex, height, maxWidth);
            currentLength -= calculateLength;
            length.add(calculateLength);
            if (currentLength <= 0) {
                break;
            }
            currentIndex--;
        }
        adapter.endEvaluate();
        reverse(length);
        // correct the condition that the current index is less than 0
        if (currentIndex < 0) {
            mFirstVisibleGridIndex = 0;
        } else {
            mFirstVisibleGridIndex = currentIndex;
        }
        mFirstGridOffset = -currentLength;
    }

    /**
     * A positive moveLen reveals grids toward the end and a negative one toward the start. The
     * hidden part of the edge grid is consumed first, then neighbors are pulled in one at a time.
     */
    final void drawTo(int moveLen) {
        if (moveLen == 0) {
            return;
        }
        int height = mShowHeight;
        int maxWidth = mShowWidth;
        final int count = mAdapter.getDataSize();
        if (moveLen < 0) {
            int len = -moveLen;
            int firstGridLen = mFirstGridOffset;
            while (len > 0) {
                if (firstGridLen > 0) {
                    // the hidden part of the first grid is enough.
                    if (len <= firstGridLen) {
                        mFirstGridOffset = firstGridLen - len;
                        calEndGridInfoByStart();
                        return;
                    }
                    len -= firstGridLen;
                    firstGridLen = 0;
                    continue;
                }
                // reach the maximum left slip.
                if (mFirstVisibleGridIndex == 0) {
                    // At the data edge the remainder is divided by mJamFactor, e.g. 40 past the
                    // limit with factor 4 moves only 10; it is dropped when off limits is disabled.
                    mFirstGridOffset = firstGridLen - (mIsSlideOffLimits ? len / mJamFactor : 0);
                    calEndGridInfoByStart();
                    return;
                }
                // do slide left.
                mFirstVisibleGridIndex--;
                // A newly revealed grid's whole length counts as hidden and is consumed on the
                // next pass.
                firstGridLen = mAdapter.evaluateLength(mFirstVisibleGridIndex, height, maxWidth);
            }
        } else if (moveLen > 0) {
            int lastGridLen = mLastGridOffset;
            int len = moveLen;
            while (len > 0) {
                if (lastGridLen > 0) {
                    // the hidden part of the last grid is enough.
                    if (len <= lastGridLen) {
                        mLastGridOffset = lastGridLen - len;
                        calStartGridInfoByEnd();
                        return;
                    }
                    len -= lastGridLen;
                    lastGridLen = 0;
                    continue;
                }
                // reach the maximum right slip.
                if (mLastNotVisibleGridIndex == count) {
                    // Mirrors the start edge: the overshoot is damped by mJamFactor.
                    mLastGridOffset = lastGridLen - (mIsSlideOffLimits ? len / mJamFactor : 0);
                    calStartGridInfoByEnd();
                    return;
                }
                // do slide right.
                mLastNotVisibleGridIndex++;
                lastGridLen = mAdapter.evaluateLength(mLastNotVisibleGridIndex - 1, height,
                        maxWidth);
            }
        }
    }

    /**
     * Whether one of the two ends is slid past its limit.
     * 
     * @return true, off limits.
     */
    final boolean isOffLimits() {
        return mFirstGridOffset < 0 || mLastGridOffset < 0;
    }

    private void movePageEndByGridIndex(int index) {
        // The page moves only when index is not fully visible. index becomes the last grid, flush
        // with the end; if that leaves space before grid 0, the page realigns to start at grid 0.
        if (index < calFirstFullGrid() || index > calLastFullGrid()) {
            mLastNotVisibleGridIndex = index + 1;
            mLastGridOffset = 0;
            calStartGridInfoByEnd();
            if (mFirstGridOffset < 0) {
                mFirstVisibleGridIndex = 0;
                mFirstGridOffset = 0;
                calEndGridInfoByStart();
            }
        }
    }

    private void movePageFrontByGridIndex(int index) {
        // index becomes flush with the start; near the data end this can leave space after the
        // last grid.
        if (index < calFirstFullGrid() || index > calLastFullGrid()) {
            mFirstVisibleGridIndex = index;
            mFirstGridOffset = 0;
            calEndGridInfoByStart();
        }
    }

    /**
     * 刷新文本选中情况
     */
    private void refreshPressed(int x, int y) {
        // Moving beyond mMinSlideDistance on either axis turns the gesture into a slide; the press
        // does not return during that gesture.
        if (mIsSelectAction
                && (Math.abs(mStartX - x) > mMinSlideDistance || Math.abs(mStartY - y) > mMinSlideDistance)) {
            mIsSelectAction = false;
            mThisIndex = NOT_A_INDEX;
        }
    }

    /**
     * Draw the grids on Canvas.
     * 
     * @param canvas
     *            the target canvas
     * @param railRect
     *            the region to draw in
     */
    public void drawOnTargetCanvas(Canvas canvas, Rect railRect) {
        // Clipping and translation let grids draw in local coordinates; restore undoes both.
        canvas.save();
        canvas.clipRect(railRect);
        canvas.translate(railRect.left, railRect.top);

        // draw starting nothing part
        if (mFirstGridOffset < 0) {
            mTmpRect.set(0, 0, -mFirstGridOffset, mShowHeight);
            mAdapter.drawNothing(canvas, mTmpRect);
        }

        int startX = -mFirstGridOffset;
        int index = mFirstVisibleGridIndex;
        final int firstFullIndex = calFirstFullGrid();
        while (index < mLastNotVisibleGridIndex) {
            startX += drawGrid(canvas,
                    startX,
                    index,
                    mDisplayVisibleIndex ? (index - firstFullIndex + 1) : NOT_A_INDEX);
            index++;
        }

        // draw ending nothing part
        if (startX < mShowWidth) {
            mTmpRect.set(startX, 0, mShowWidth, mShowHeight);
            mAdapter.drawNothing(canvas, mTmpRect);
        }

        canvas.restore();
    }

    /**
     * @param canvas
     * @param startX The left edge of the grid.
     * @param index grid index in collection data.
     * @param visibleIndex the first full visible grid has index 1.
     * @return the length of the drawn grid
     */
    private int drawGrid(Canvas canvas, int startX, int index, int visibleIndex) {
        // This requires mGridLength to match the current mFirstVisibleGridIndex.
        int length = mGridLength.get(index - mFirstVisibleGridIndex);
        mTmpRect.set(startX, 0, startX + length, mShowHeight);
        // A grid draws as pressed when it is the adapter's selection or the one under the finger.
        if (mAdapter.getSelectedIndex() == index || (mIsSelectAction && mThisIndex == index)) {
            mAdapter.drawPressedGrid(canvas, index, mTmpRect, visibleIndex);
        } else {
            mAdapter.drawNormalGrid(canvas, index, mTmpRect, visibleIndex);
        }
        return length;
    }

    public int getDataIndexByVisibleIndex(int visibleIndex) {
        // This is the inverse of the visible number: visible 1 is calFirstFullGrid.
        return (calFirstFullGrid() + visibleIndex - 1);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        if (mAdapter == null) {
            return;
        }

        // Pending frames are cancelled so old motion is not applied to new data.
        mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
        mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
        mSpeed = 0;

        IntArrayList length = mGridLength;
        length.clear();

        int maxWidth = mShowWidth;
        int height = mShowHeight;
        mFirstVisibleGridIndex = 0;
        mFirstGridOffset = 0;

        int currentLength = 0;
        int count = mAdapter.getDataSize();
        mAdapter.startEvaluate();
        int i = 0;
        while (i < count) {
            int calculateLength = mAdapter.evaluateLength(i, height, maxWidth);
            length.add(calculateLength);
            currentLength += calculateLength;
            i++;
            if (currentLength >= maxWidth) {
                break;
            }
        }
        mAdapter.endEvaluate();
        // This produces the same layout calEndGridInfoByStart gives with offset 0.
        mLastNotVisibleGridIndex = i;
        mLastGridOffset = currentLength - maxWidth;

        // 刷新一些顺便清理的数据
        mStartY = 0;
        mStartX = 0;
        mLastX = 0;
        mIsSelectAction = false;
        mThisIndex = NOT_A_INDEX;
    }

    protected abstract void onInvalidate();

    public void onKeyDown(int x, int y, MotionEvent event) {
        // 终止所有动作
        mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
        mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
        mSpeed = 0;

        mIsSelectAction = true;

        mLastX = x;
        mDownTime = event.getEventTime();
        mStartY = y;
        mStartX = x;

        mThisIndex = calIndexByX(mStartX);
        // A press counts only when it lands on a grid.
        mIsSelectAction = (mThisIndex != NOT_A_INDEX);
        onInvalidate();
    }

    /**
     * 屏幕滑动
     */
    public void onKeyMove(int x, int y, MotionEvent event) {
        refreshPressed(x, y);
        // Moving the finger right gives a negative moveLen, which reveals earlier grids.
        drawTo(-(x - mLastX));
        mLastX = x;
        onInvalidate();
    }

    /**
     * 滑动抬起
     */
    public void onKeyUp(int x, int y, MotionEvent event) {
        refreshPressed(x, y);
        drawTo(-(x - mLastX));
        mLastX = x;
        onInvalidate();
        // A tap that never moved past the slide distance selects its grid; anything else may
        // fling.
        if (mIsSelectAction && mThisIndex != NOT_A_INDEX) {
            // 有按下，也没有移动
            mAdapter.onSelect(mThisIndex);
            mIsSelectAction = false;
            mThisIndex = NOT_A_INDEX;
            scrollBackIfOffLimits();
        } else {
            // 需要滑动
            mSpeed = Math.abs((float) (mStartX - x)) * START_SPEED_SCALE / (event.getEventTime() - mDownTime);
            // The direction is forward when the finger moved left.
            mSlideDirection = mStartX - x > 0 ? SLIDE_FORWARD : SLIDE_BACKWARD;
            // Slide-back takes priority; a fling runs only within the limits and when enabled.
            if (!scrollBackIfOffLimits() && mIsSlideOffFinger) {
                trySlideOffFinger();
            }
        }
    }

    /**
     * This method can be called before data-source is changed.
     */
    public void resetStatus() {
        initData();
        // initData returns early without an adapter, so messages and speed are also cleared here.
        mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
        mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
        mSpeed = 0;
    }

    /**
     * Key right event.
     * 
     * @return the index to select
     */
    public int selectNext() {
        int index = mAdapter.getSelectedIndex();
        // At the last item the index is returned unchanged; otherwise the next one is scrolled
        // into view.
        if (index != mAdapter.getDataSize() - 1) {
            movePageFrontByGridIndex(++index);
        }
        return index;
    }

    public int selectNextPage() {
        // The next page starts at the grid after the last fully visible one.
        int index = calLastFullGrid();
        final int next = index + 1;
        if (next < mAdapter.getDataSize()) {
            movePageFrontByGridIndex(next);
            index = next;
        }
        return index;
    }

    /**
     * Key left event.
     * 
     * @return the index to select
     */
    public int selectPrevious() {
        int index = mAdapter.getSelectedIndex();
        if (index > 0) {
            movePageEndByGridIndex(--index);
        }
        return index;
    }

    public int selectPreviousPage() {
        int index = calFirstFullGrid();
        // The previous page ends at the grid before the first fully visible one.
        final int previous = calFirstFullGrid() - 1;
        if (previous >= 0) {
            movePageEndByGridIndex(previous);
            index = previous;
        }
        return index;
    }

    public void setAdapter(GridPainter adapter) {
        this.mAdapter = adapter;
    }

    public void setDisplayVisibleIndex(boolean displayVisibleIndex) {
        this.mDisplayVisibleIndex = displayVisibleIndex;
    }

    public void setIsSlideOffFinger(boolean isSlideOffFinger) {
        this.mIsSlideOffFinger = isSlideOffFinger;
    }

    public void setIsSlideOffLimits(boolean isSlideOffLimits) {
        this.mIsSlideOffLimits = isSlideOffLimits;
    }

    /**
     * Set the divisor applied to the drag distance past the limits.
     * 
     * @param jamFactor
     *            the divisor
     */
    public void setJamFactor(int jamFactor) {
        this.mJamFactor = jamFactor;
    }

    public void setMinSlideDistance(int minSlideDistance) {
        this.mMinSlideDistance = minSlideDistance;
    }

    public static void reverse(IntArrayList data) {
        int length = data.size();
        int first = -1;
        int last = length;
        // Reverses in place by swapping toward the middle; an odd middle element stays put.
        for (int i = 0; i < length / 2; i++) {
            first += 1;
            last -= 1;
            int valueFirst = data.get(first);
            int valueLast = data.get(last);
            data.set(last, valueFirst);
            data.set(first, valueLast);
        }
    }

    final float mAlpha;
    /**
     * The minimum speed needed to start a quick slide.
     */
    private float mMinStartSpeed;
    /**
     * The maximum speed allowed for quick slide.
     */
    private float mMaxSpeed;
    /**
     * the direction of slide : {@link #SLIDE_FORWARD} or {@link #SLIDE_BACKWARD}.
     */
    int mSlideDirection = SLIDE_FORWARD;

}

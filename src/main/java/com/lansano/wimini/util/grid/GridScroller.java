/*
 * Lays out adapter items in rows of fixed-height cells, then scrolls and paints that grid
 * vertically in response to touch. initData asks the adapter how many cells each item takes and
 * builds one int array per row, widening earlier items when the next one doesn't fit; it needs
 * setAdapter first and must run before drawing or touch handling. onKeyDown, onKeyMove and onKeyUp
 * turn a touch into either a tap that reaches the adapter's onSelect or a drag that moves the
 * visible window through drawTo, with optional damped overscroll. Fling and bounce-back run as
 * delayed messages through a GridScrollerHandler that reads and writes the package-private fields
 * here.
 */
package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.ScreenInfo;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class GridScroller {

    /**
     * GridScrollerHandler switches on the literal values 0 and 1, so these codes must keep those
     * values.
     */
    private static final int MSG_OFF_FINGER_SLIDE = 0;
    private static final int MSG_SLIDE_BACK_TO_LIMITS = 1;
    /**
     * Delay in milliseconds between animation frames; GridScrollerHandler repeats the literal 10
     * both as its delay and as the time a frame's step covers.
     */
    private static final int FRAME_TIME = 10;
    /**
     * Marks cells with no item, used to pad the last row, and is the "nothing under the finger"
     * value of mThisIndex.
     */
    private static final int NOT_A_INDEX = -1;
    /**
     * Multiplier applied to the average drag speed at release to get the starting fling speed.
     */
    private static final int START_SPEED_SCALE = 3;

    /**
     * a data structure like {LINE1{i1,i2,i3}, LINE2{i1,3,3}},but it's a array
     * like <font color="#FF0000">[LINE1.length = LINE2.length = ....]</font>, a
     * speacial index({@link GridScroller#NOT_A_INDEX}) will be filled in if no
     * index to fit.stuffed.
     */
    private ArrayList mDataIndexes;

    private int mColumns;
    private int mLines;
    /**
     * Content height in pixels, rows times cell height; limits use max(mAllHeight, mShowHeight) so
     * content shorter than the view still has the range 0 to mShowHeight.
     */
    int mAllHeight;
    /**
     * Visible height rounded down to whole rows, so it can be less than the height given to the
     * constructor.
     */
    int mShowHeight;
    private final int mWidth;
    private int mBufferWidth;
    private int mGridWidth;
    private int mGridHeight;
    private GridAdapter mAdapter;
    Handler mHandler;
    /**
     * Visible content window in pixels; every assignment keeps mShowEndPx - mShowStartPx equal to
     * mShowHeight, and in overscroll the start can be negative or the end past the content.
     */
    int mShowStartPx;
    int mShowEndPx;
    /**
     * Undamped start last requested from drawTo; bounce-back steps this value rather than the
     * damped start that is shown.
     */
    int mIntentShowStartPx;
    /**
     * Window start at touch down; each move targets this plus the total finger travel, so damping
     * never accumulates between moves.
     */
    private int mInitialShowStartPx;
    private int mInitialShowEndPx;
    /**
     * Pixels of requested start removed per bounce-back frame, a quarter of a cell.
     */
    int mSlideBackStep;

    /**
     * Fling speed in pixels per millisecond, lowered by mAlpha each frame; with cell height 100,
     * mAlpha is 0.2 and the minimum start and maximum speeds are 1 and 500.
     */
    float mSpeed;
    final float mAlpha;
    private float mMinStartSpeed;
    private float mMaxSpeed;

    private boolean mIsShowScrollBar = false;
    private ScrollBarPainter mScrollBarPainter = null;

    private boolean mIsSlideOffLimits = true;
    private boolean mIsSlideOffFinger = false;
    private int mStartY;
    private int mStartX;
    private int mLastY;
    private int mLastLine;
    private int mLastColumn;
    private long mDownTime;
    private boolean mIsSelectAction;
    /**
     * Finger travel on either axis beyond which a press becomes a drag; the constructor replaces
     * the 3 with a size based on the screen's shorter side.
     */
    private int mMinSlideDistance = 3;
    /**
     * Divisor for overscroll distance: with 4, requesting 100 pixels past an edge shows 25.
     */
    private int mJamFactor = 4;
    /**
     * 1 when the last drag moved the finger up, so the window start grows, -1 otherwise; each
     * fling step is multiplied by it.
     */
    int mSlideDirection = 1;
    /**
     * Item under the finger at touch down while the touch may still be a tap.
     */
    private int mThisIndex = NOT_A_INDEX;

    /**
     * Scratch arrays for reArrange, one slot per column, reused so a layout pass allocates nothing
     * extra.
     */
    private final int[] mTmpArray1;
    private final int[] mTmpArray2;
    private final Rect mTmpRect = new Rect();
    private final RectF mTmpRectF = new RectF();
    private final Path mTmpPath = new Path();
    private final Paint mPaint = new Paint();

    public GridScroller(final int width, final int availableHeight, final int horizontalElements, final int verticalElements) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Handler(Callback) binds to the calling thread's Looper, so the scroller must be built on
        // a thread that has one.
        mHandler = new Handler(new GridScrollerHandler(this));
        mColumns = horizontalElements;
        mLines = verticalElements;
        mWidth = width;
        // Integer division leaves unused pixels at the right and bottom: width 1000 over 3 columns
        // gives 333-pixel cells and one spare pixel.
        mGridWidth = mWidth / mColumns;
        mGridHeight = availableHeight / mLines;
        mShowHeight = mGridHeight * mLines;
        mDataIndexes = new ArrayList(mLines);
        mBufferWidth = mGridWidth * mColumns;
        mSlideBackStep = mGridHeight / 4;
        mMinStartSpeed = ((float) mGridHeight) / 10 / FRAME_TIME;
        mMaxSpeed = mGridHeight * 50F / FRAME_TIME;
        mAlpha = ((float) mGridHeight) / 50 / FRAME_TIME;
        mMinSlideDistance = ScreenInfo.shorterSide / 40;
        mTmpArray1 = new int[mColumns];
        mTmpArray2 = new int[mColumns];
    }

    /**
     * Floor division by cell height so rows above the content get negative numbers: with height
     * 100, y 250 is row 2, y -1 and -100 are row -1, y -101 is row -2.
     */
    private int calLineByY(final int y) {
        return y >= 0 ? (y / mGridHeight) : -((-y + mGridHeight - 1) / mGridHeight);
    }

    /*
     * scroll bar
     */
    private void drawScrollBar(final Canvas canvas) {
        // Thumb length is the visible share of the content, the whole track when it fits, and its
        // top is the scroll share of the track: content 1000, view 300, start 350 give height 90
        // at top 105.
        float percentHeight = 1;
        if (mAllHeight > mShowHeight) percentHeight = ((float) mShowHeight) / mAllHeight;
        final float percentY = ((float) mShowStartPx) / mAllHeight;
        final int barWidth = (int) (6 * ScreenInfo.uiScale);
        final int partBarWidth = (int) (3 * ScreenInfo.uiScale);
        final int r = barWidth / 2;
        final int left = mWidth - barWidth - partBarWidth;
        final int right = left + barWidth;
        final int top = (int) (percentY * mShowHeight);
        final int height = (int) (percentHeight * mShowHeight);
        final int color = mScrollBarPainter.getScrollBarColor();
        final Path path = mTmpPath;
        path.reset();
        // Capsule outline: top half circle, down the right edge, bottom half circle, then closed
        // up the left edge; its width of 6 and right inset of 3 scale with the UI.
        path.moveTo(left, top + r);
        mTmpRectF.set(left, top, right, top + r * 2);
        path.arcTo(mTmpRectF, 180, 180, false);
        path.lineTo(right, top + height - r);
        mTmpRectF.offset(0, height - r * 2);
        path.arcTo(mTmpRectF, 0, 180, false);
        path.close();
        mPaint.setColor(color);
        canvas.drawPath(path, mPaint);
    }

    /**
     * Scans rows in order; rows hold indexes in ascending order, so meeting a larger index means
     * the item is absent. Returns the row number or NOT_A_INDEX.
     */
    private int findLineOfIndex(final int index) {
        for (int i = 0, j = mDataIndexes.size(); i < j; i++) {
            final int[] line = (int[]) mDataIndexes.get(i);
            for (int k = 0; k < line.length; k++) {
                if (index == line[k]) return i;
                if (line[k] > index) return NOT_A_INDEX;
            }
        }
        return NOT_A_INDEX;
    }

    final boolean isOffLimits() {
        return mShowStartPx < 0 || mShowEndPx > Math.max(mAllHeight, mShowHeight);
    }

    /**
     * Returns the position of the smallest of the first limit entries, the earliest on ties, or -1
     * when limit is 0.
     */
    private static int minSize(final int[] array, final int limit) {
        int minSize = Integer.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < limit; i++) {
            if (array[i] < minSize) {
                minSize = array[i];
                index = i;
            }
        }
        return index;
    }

    /**
     * Draws one row at the canvas origin, merging consecutive cells with the same value into one
     * rectangle so an item spanning cells is drawn once; rows outside the data draw a single empty
     * strip.
     */
    private void picLine(final int line, final Canvas canvas) {
        // null empty line
        if (line >= mDataIndexes.size() || line < 0) {
            mTmpRect.set(0, 0, mGridWidth * mColumns, mGridHeight);
            mAdapter.drawNothing(canvas, mTmpRect);
            return;
        }
        final int[] linesIndex = (int[]) mDataIndexes.get(line);
        int left = 0;
        int right = 0;
        int tmpIndex = NOT_A_INDEX;
        for (int i = 0; i < mColumns; i++) {
            if (linesIndex[i] == tmpIndex) {
                right += mGridWidth;
            } else {
                mTmpRect.set(left, 0, right, mGridHeight);
                if (tmpIndex == NOT_A_INDEX) {// fit empty
                    // The first column always closes the opening placeholder run, and right is 0
                    // then unless that column is empty, so zero-width empty runs are skipped.
                    if (right != 0) {
                        mAdapter.drawNothing(canvas, mTmpRect);
                    }
                } else {// fit index
                    // Pressed look for the adapter's selection or for the item held by a press
                    // that has not turned into a drag.
                    if (mAdapter.getSelectedIndex() == tmpIndex || (mThisIndex == tmpIndex && mIsSelectAction)) {
                        mAdapter.drawPressedGrid(canvas, tmpIndex, mTmpRect);
                    } else {
                        mAdapter.drawNormalGrid(canvas, tmpIndex, mTmpRect);
                    }
                }
                tmpIndex = linesIndex[i];
                left = mGridWidth * i;
                right = mGridWidth * (i + 1);
            }
        }// end column loop
        // Flushes the run still open after the last column.
        mTmpRect.set(left, 0, right, mGridHeight);
        if (tmpIndex == NOT_A_INDEX) {// fit empty
            if (right != 0) {
                mAdapter.drawNothing(canvas, mTmpRect);
            }
        } else {// fit index
            if (mAdapter.getSelectedIndex() == tmpIndex || (mThisIndex == tmpIndex && mIsSelectAction)) {
                mAdapter.drawPressedGrid(canvas, tmpIndex, mTmpRect);
            } else {
                mAdapter.drawNormalGrid(canvas, tmpIndex, mTmpRect);
            }
        }
    }

    /**
     * Spreads vacancyCount free cells at the row's end among the items already in it, one cell at
     * a time to whichever has fewest, then rewrites the row. With 4 columns, row [0,0,1,_] and one
     * vacancy, counts [2,1] become [2,2], giving [0,0,1,1].
     */
    private void reArrange(final int[] lines, final int vacancyCount) {
        int tmpIndex = NOT_A_INDEX;
        int tmpCount = 0;
        final int limit = lines.length - vacancyCount;
        int posi = -1;
        final int[] country = mTmpArray1;
        final int[] counter = mTmpArray2;
        Arrays.fill(counter, 0);
        for (int i = 0; i < limit; i++) {
            if (tmpIndex != lines[i]) {
                tmpIndex = lines[i];
                posi++;
                country[posi] = tmpIndex;
                counter[posi]++;
            } else {
                counter[posi]++;
            }
        }
        for (int i = 0; i < vacancyCount; i++) {
            counter[minSize(counter, posi + 1)]++;
        }
        tmpCount = 0;
        for (int i = 0; i < posi + 1; i++) {
            for (int j = 0; j < counter[i]; j++) {
                lines[tmpCount] = country[i];
                tmpCount++;
            }
        }
    }

    /**
     * During a move, cancels the pending tap once the finger is more than mMinSlideDistance from
     * the touch-down point on either axis; the tap cannot come back in this gesture.
     */
    private void refreshPressed(final int x, final int y, final boolean actionUp) {
        if (mLastLine >= 0 && mLastLine < mDataIndexes.size()) {
            if (!actionUp && mIsSelectAction) {
                if (Math.abs(mStartX - x) > mMinSlideDistance || Math.abs(mStartY - y) > mMinSlideDistance) {
                    mIsSelectAction = false;
                    mThisIndex = NOT_A_INDEX;
                }
            }
        }
    }

    /**
     * Schedules one bounce-back frame when the window is past either edge and reports whether it
     * did.
     */
    final boolean scrollBackIfOffLimits() {
        if (mShowStartPx < 0) {
            mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_SLIDE_BACK_TO_LIMITS), FRAME_TIME);
        } else if (mShowEndPx > Math.max(mAllHeight, mShowHeight)) {
            mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_SLIDE_BACK_TO_LIMITS), FRAME_TIME);
        } else return false;
        return true;
    }

    /**
     * Starts a fling only above the minimum speed, capped at the maximum; GridScrollerHandler
     * continues it frame by frame.
     */
    private void trySlideOffFinger() {
        if (mSpeed < mMinStartSpeed) return;
        if (mSpeed > mMaxSpeed) mSpeed = mMaxSpeed;
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_OFF_FINGER_SLIDE), FRAME_TIME);
    }

    public void drawOnTargetCanvas(final Canvas canvas, final Rect dst) {
        canvas.save();
        canvas.clipRect(dst);
        canvas.translate(dst.left, dst.top);

        int showIndex = mShowStartPx;
        // Offset of the window start inside its row, made non-negative for overscroll: start -30
        // with cell 100 gives 70, so row -1 is drawn at y -70 and shows its bottom 30 pixels.
        int beginIndex = mShowStartPx % mGridHeight;
        if (beginIndex < 0) beginIndex += mGridHeight;
        int linePosi = 0;
        for (; showIndex < mShowEndPx; showIndex += mGridHeight, linePosi += mGridHeight) {
            canvas.save();
            final int line = calLineByY(showIndex);
            canvas.translate(0, linePosi - beginIndex);
            picLine(line, canvas);
            canvas.restore();
        }
        // last line
        canvas.save();
        // One more row covers the part of the bottom row cut by the window end.
        canvas.translate(0, linePosi - beginIndex);
        picLine(calLineByY(showIndex), canvas);
        canvas.restore();

        if (mIsShowScrollBar) {
            drawScrollBar(canvas);
        }
        canvas.restore();
    }

    /**
     * A zero deltaY returns before anything changes, not even mIntentShowStartPx; otherwise the
     * part past an edge is damped by mJamFactor when overscroll is allowed, or clamped to the
     * edge.
     */
    public void drawTo(final int deltaY, final int expectStart) {
        if (deltaY == 0) return;
        // expect start px may be negative, and over limit(mShowHeight)
        mIntentShowStartPx = expectStart;
        final int intentEndPx = expectStart + mShowHeight;
        if (expectStart < 0) {
            if (mIsSlideOffLimits) {
                // Overshoot above the top is divided toward zero: expectStart -100 with factor 4
                // shows -25.
                mShowStartPx = -(-expectStart / mJamFactor);
            } else {
                mShowStartPx = 0;
            }
            mShowEndPx = mShowStartPx + mShowHeight;
        } else if (intentEndPx > Math.max(mAllHeight, mShowHeight)) {
            if (mIsSlideOffLimits) {
                // Same damping at the bottom, applied to the overshoot past max(mAllHeight,
                // mShowHeight).
                mShowEndPx = (intentEndPx - Math.max(mAllHeight, mShowHeight)) / mJamFactor + Math.max(mAllHeight, mShowHeight);
            } else {
                mShowEndPx = Math.max(mAllHeight, mShowHeight);
            }
            mShowStartPx = mShowEndPx - mShowHeight;
            // normal
        } else {
            mShowStartPx = expectStart;
            mShowEndPx = intentEndPx;
        }
    }

    /**
     * Rebuilds the row table from the adapter, stops any animation and returns to the top; without
     * an adapter nothing changes.
     */
    public void initData() {
        if (mAdapter != null) {
            mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
            mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
            mSpeed = 0;
            mDataIndexes.clear();
            int lackCount = 0;
            int[] thisLine = null;
            int lines = 0;
            int posi = 0;
            // i advances only once item i is placed; when it doesn't fit, the row is widened and
            // closed and the next pass opens a new row for the same item. With 4 columns and
            // widths 2, 1, 3 the rows are [0,0,1,1] and [2,2,2,NOT_A_INDEX].
            for (int i = 0; i < mAdapter.getDataSize(); ) {
                if (lackCount == 0) {
                    thisLine = new int[mColumns];
                    mDataIndexes.add(thisLine);
                    lackCount = mColumns;
                    lines++;
                    posi = 0;
                }
                int occupation = mAdapter.evaluateGridTaken(i, mGridWidth, mColumns);
                if (lackCount >= occupation) {
                    for (int jam = 0; jam < occupation; jam++) {
                        thisLine[posi] = i;
                        posi++;
                        lackCount--;
                    }
                    i++;
                } else if (lackCount < occupation) {
                    reArrange(thisLine, lackCount);
                    lackCount = 0;
                }
            }// end loop
            // Pads the last row with empty cells; with no data thisLine stays null, but lackCount
            // is 0, so this loop never runs.
            for (; lackCount > 0; lackCount--) {
                thisLine[posi] = NOT_A_INDEX;
                posi++;
            }
            mAllHeight = mGridHeight * lines;
            mShowStartPx = 0;
            mShowEndPx = mShowHeight;
            mInitialShowStartPx = 0;
            mInitialShowEndPx = mShowHeight;
            mStartY = 0;
            mIsSelectAction = false;
            mThisIndex = NOT_A_INDEX;
        }
    }

    /**
     * Jumps, without animation, so the row holding index is at the top, or so the content's bottom
     * meets the view's bottom: cell 100, 10 rows, view 300 and row 8 give start 700. An index in
     * no row leaves the view as it is.
     */
    public void moveViewPointToIndex(final int index) {
        mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
        mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
        mSpeed = 0;
        int line = findLineOfIndex(index);
        if (line != NOT_A_INDEX) {
            line *= mGridHeight;
            if (mShowHeight + line >= mAllHeight) {
                line = Math.max(0, mAllHeight - mShowHeight);
            }
            drawTo(line - mShowStartPx, line);
            onInvalidate();
        }
    }

    /**
     * Called after each change of window or pressed state, including from GridScrollerHandler's
     * animation frames.
     */
    protected abstract void onInvalidate();

    public void onKeyDown(final int x, final int y, final MotionEvent e) {
        mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
        mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
        mSpeed = 0;
        // The touched row comes from content y, the window start plus the touch y.
        final int actualY = mShowStartPx + y;
        mIsSelectAction = true;
        mLastY = y;
        mDownTime = e.getEventTime();
        mStartY = y;
        mStartX = x;
        mInitialShowStartPx = mShowStartPx;
        mInitialShowEndPx = mShowEndPx;
        mLastLine = calLineByY(actualY);
        mThisIndex = NOT_A_INDEX;
        // Touches above or below the rows, including in overscroll, can't become taps.
        if (mLastLine >= mDataIndexes.size() || mLastLine < 0) {// maybe actualY is
            // negative
            mIsSelectAction = false;
            mThisIndex = NOT_A_INDEX;
        }
        mLastColumn = mStartX / mGridWidth;
        // x in the leftover pixels past the last whole cell maps to the last column.
        if (mLastColumn >= mColumns) mLastColumn = mColumns - 1;
        if (mLastLine >= 0 && mLastLine < mDataIndexes.size()) {
            // May be NOT_A_INDEX on a padded cell, which onKeyUp then treats as no tap.
            mThisIndex = ((int[]) mDataIndexes.get(mLastLine))[mLastColumn];
        }
        onInvalidate();
    }

    public void onKeyMove(final int x, final int y, final MotionEvent e) {
        refreshPressed(x, y, false);
        // Moving the finger up (y decreasing) raises the target start, so the content follows the
        // finger.
        drawTo(-(y - mLastY), mInitialShowStartPx + mStartY - y);
        mLastY = y;
        onInvalidate();
    }

    public void onKeyUp(final int x, final int y, final MotionEvent e) {
        refreshPressed(x, y, true);
        drawTo(-(y - mLastY), mInitialShowStartPx + mStartY - y);
        onInvalidate();
        // A surviving press on a real item is a tap; anything else is a release that bounces back
        // or, if enabled, flings.
        if (mIsSelectAction && mThisIndex != NOT_A_INDEX) {
            mAdapter.onSelect(mThisIndex);
            mIsSelectAction = false;
            mThisIndex = NOT_A_INDEX;
            scrollBackIfOffLimits();
        } else {
            // Average speed over the whole gesture times 3: 150 pixels in 100 ms gives 4.5 px/ms.
            mSpeed = Math.abs((float) (mStartY - y)) * START_SPEED_SCALE / (e.getEventTime() - mDownTime);
            mSlideDirection = (mStartY - y) <= 0 ? -1 : 1;
            // Bounce-back takes precedence over a fling while the window is past an edge.
            if (scrollBackIfOffLimits()) return;
            if (mIsSlideOffFinger) {
                trySlideOffFinger();
            }
        }
    }

    /**
     * Jumps to the top and stops animations but keeps the rows and press state, and does not call
     * onInvalidate.
     */
    public void resetStatus() {
        drawTo(-mShowStartPx, 0);
        mHandler.removeMessages(MSG_OFF_FINGER_SLIDE);
        mHandler.removeMessages(MSG_SLIDE_BACK_TO_LIMITS);
        mSpeed = 0;
    }

    public void setAdapter(final GridAdapter adapter) {
        mAdapter = adapter;
    }

    public void setIsSlideOffFinger(final boolean isSlideOffFinger) {
        mIsSlideOffFinger = isSlideOffFinger;
    }

    public void setIsSlideOffLimits(final boolean isSlideOffLimits) {
        mIsSlideOffLimits = isSlideOffLimits;
    }

    /**
     * Used as a divisor in drawTo whenever overscroll is allowed, so it must not be 0.
     */
    public void setJamFactor(final int jamFactor) {
        mJamFactor = jamFactor;
    }

    public void setMinSlideDistance(final int mimSlideDistance) {
        mMinSlideDistance = mimSlideDistance;
    }

    /**
     * The painter is kept only while the bar is shown, and drawScrollBar reads its colour on every
     * draw.
     */
    public void setShowScrollBar(final boolean isShowScrollBar, final ScrollBarPainter painter) {
        mIsShowScrollBar = isShowScrollBar;
        if (isShowScrollBar) {
            mScrollBarPainter = painter;
        } else {
            mScrollBarPainter = null;
        }
    }

}

/*
 * Shows the text being composed, one slot per character, with a blinking cursor, and turns a
 * touch-down into a cursor move reported to the MonkeyMachine. setComposing records the cursor,
 * restarts the blink and, when the text changed, rebuilds glyphEnds. Both onDraw and
 * dispatchPointer read that list, so it has to be filled before either runs. blinkHandler with
 * CursorBlinkCallback flips cursorVisible every 700 ms and redraws.
 */
package com.lansano.wimini.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.lansano.wimini.dimens.CandidateSizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.util.PointerEventDispatcher;
import com.lansano.wimini.util.PointerEventTarget;
import com.lansano.wimini.util.datastruct.IntArrayList;

/**
 * 组成视图容器控件
 */

public class ComposingView extends View implements PointerEventTarget {

    /**
     * Running right edges: entry i is the x where character i ends, so widths 10, 12 and 8 give
     * 10, 22, 30, and the last entry is where the drawn text ends.
     */
    private IntArrayList glyphEnds = new IntArrayList(30);
    private String composingText;
    private int totalWidth;
    private MonkeyMachine monkeyMachine;

    /**
     * Cursor index in characters, 0 meaning before the first one; only setComposing sets it, and a
     * tap only reports the new position through checkCursor.
     */
    private int cursorPosition;

    /**
     * Package-private so CursorBlinkCallback can toggle it; onDraw draws the cursor only while it
     * is true.
     */
    boolean cursorVisible = false;

    private Rect textRect = new Rect();

    private int latestDownPointerId;
    private int validPointerNumberOnScreen;

    /**
     * 组成文本的构造函数
     */
    public ComposingView(Context context) {
        super(context);
    }

    /**
     * Reports newPos only when x lies in (minX, maxX] and newPos differs from the current cursor,
     * so tapping the cursor's own slot sends nothing.
     */
    private void checkCursor(int x, int minX, int maxX, int newPos) {
        if (newPos == cursorPosition)
            return;
        if (x > minX && x <= maxX && monkeyMachine != null)
            monkeyMachine.cursorChanged(newPos);
    }

    /**
     * 清理猴子机
     */
    public void clearMonkeyMachine() {
        monkeyMachine = null;
    }

    /** 设置猴子机（MonkeyMachine）*/
    public void setMonkeyMachine(MonkeyMachine mm) {
        monkeyMachine = mm;
    }

    /**
     * 设置组成项
     *
     * @param text
     *            新的组字
     * @param newCursor
     *            新的光标位置
     */
    public void setComposing(String text, int newCursor) {
        cursorPosition = newCursor;
        // The cursor is shown at once and the timer is restarted, so after each update the cursor
        // stays visible a full 700 ms before the first toggle.
        cursorVisible = true;

        // 重新开始光标闪烁
        stopBlink();
        startBlink();
        // Glyph widths are measured again only when the text differs; a cursor-only update just
        // redraws.
        if (composingText == null || !composingText.equals(text)) {
            composingText = text;
            // The fitTextSize result is kept and passed to every later measureTextWidth and
            // drawCenteredText call, so measuring and drawing use the same value.
            totalWidth = KeyboardPainter.fitTextSize(text, CandidateSizes.candidateInnerHeight, CandidateSizes.candidateWidth);
            glyphEnds.clear();

            int partialSum = 0;
            for (int i = 0; i < text.length(); i++) {
                partialSum += KeyboardPainter.measureTextWidth(text, i, totalWidth);
                glyphEnds.add(partialSum);
            }
            invalidate();
        } else {
            invalidate();
        }
    }

    @Override
    public void dispatchPointer(int action, int x, int y, MotionEvent e) {
        if (action == MotionEvent.ACTION_DOWN) {
            // Boundaries are midpoints between glyph ends. With ends 10, 22, 30: x in (-1,5] maps
            // to position 0, (5,16] to 1, (16,26] to 2, and (26, candidateWidth+1] to 3.
            int middle = glyphEnds.get(0) / 2;
            checkCursor(x, -1, middle, 0);

            int last = middle;
            for (int i = 1; i < glyphEnds.size(); i++) {
                middle = (glyphEnds.get(i - 1) + glyphEnds.get(i)) / 2;
                checkCursor(x, last, middle, i);
                last = middle;
            }
            // Check the last portion's valid width. Enlarge it a little to
            // ensure that every touch event can be handled.
            checkCursor(x, last, CandidateSizes.candidateWidth + 1, glyphEnds.size());
        }
    }

    Handler blinkHandler = new Handler(new CursorBlinkCallback(this));

    /**
     * 开始光标闪烁
     */
    public void startBlink() {
        // Message what 1 is the one CursorBlinkCallback acts on; calling stopBlink before this, as
        // setComposing does, leaves a single pending blink.
        blinkHandler.sendMessageDelayed(Message.obtain(blinkHandler, 1), 700);
    }

    /**
     * 停止光标闪烁
     */
    public void stopBlink() {
        blinkHandler.removeMessages(1);
    }

    @Override
    public int getLatestDownPointerId() {
        return latestDownPointerId;
    }

    @Override
    public void setLatestDownPointerId(int x) {
        latestDownPointerId = x;
    }

    @Override
    public int getValidPointerNumberOnScreen() {
        return validPointerNumberOnScreen;
    }

    @Override
    public void setValidPointerNumberOnScreen(int x) {
        validPointerNumberOnScreen = x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dim background covers the text plus 10 px, but never more than candidateWidth.
        int textEnd = glyphEnds.size() == 0 ? 0 : glyphEnds.get(glyphEnds.size() - 1);
        KeyboardPainter.drawDimOverlay(canvas, Math.min(CandidateSizes.candidateWidth, textEnd + 10));
        textRect.top = 0;
        textRect.bottom = CandidateSizes.candidateHeight;
        int last = 0;
        // Each character is drawn centered in its own slot, from the previous end to its own end.
        for (int i = 0, next; i < glyphEnds.size(); i++, last = next) {
            next = glyphEnds.get(i);
            textRect.left = last;
            textRect.right = next;
            KeyboardPainter.drawCenteredText(canvas, textRect, totalWidth, composingText, i, i + 1);
        }

        // The cursor.
        if (cursorVisible) {
            int cursorStart;
            int cursorEnd;
            // The cursor is a 3 px white bar: at x 0 for position 0, otherwise at the end of the
            // previous character, clamped to the text end. With ends 10, 22, 30 and position 2 it
            // spans 22 to 25.
            if (cursorPosition == 0) {
                cursorStart = 0;
                cursorEnd = 3;
            } else {
                if (cursorPosition >= glyphEnds.size()) {
                    cursorStart = glyphEnds.get(glyphEnds.size() - 1);
                } else {
                    cursorStart = glyphEnds.get(cursorPosition - 1);
                }
                cursorEnd = cursorStart + 3;
            }
            textRect.left = cursorStart;
            textRect.right = cursorEnd;
            KeyboardPainter.drawWhiteRect(canvas, textRect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return PointerEventDispatcher.dispatchPointerEvent(this, e);
    }

}

/*
 * Shows the custom strings, symbols or emoji of the DIY popup in a 4 by 4 scrolling grid and
 * commits the entry the user picks. DIYList owns the grid's region and a GridScroller. It shifts
 * each touch into grid-local coordinates before passing it on, and it hands drawing to the
 * scroller, which calls back into the adapter for data size, cell width and painting. The adapter
 * reads the panel's type on every call. DIYSTR uses the emoji function's keys, and any other type
 * uses the symbol list named after that type. beforeShown refreshes the keys before the grid
 * reloads, so the grid counts the current list.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.DiyPopType;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.dimens.PopupLayoutMetrics;
import com.lansano.wimini.draw.KeyRenderer;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.QQEmojiFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;
import com.lansano.wimini.imp.popup.panel.DIYPopupPanel;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;

public class DIYList extends PopupComponentTemplate {

    /**
     * Grid region: starts at (margin, margin) and spans four cells each way. With margin 10,
     * cellWidth 60 and cellHeight 50 it is (10,10)-(250,210), and the buttons below the grid begin
     * at that bottom edge.
     */
    private final Rect mRect = new Rect();

    private GridScroller mSlideGrid;
    /**
     * One adapter instance outlives any single scroller, so refreshSize can attach it to a newly
     * built grid.
     */
    private final GridAdapter mAdapter = new MySlideGridAdapter(this);

    @Override
    public void initAfterCreate() {
        mRect.set(PopupLayoutMetrics.margin, PopupLayoutMetrics.margin, PopupLayoutMetrics.margin
                + PopupLayoutMetrics.cellWidth * 4, PopupLayoutMetrics.margin
                + PopupLayoutMetrics.cellHeight * 4);
        // The scroller takes its size from the same metrics used for mRect, so the grid and the
        // region match.
        mSlideGrid = new MyNoBufferSlideGrid(this);
        mSlideGrid.setAdapter(mAdapter);
    }

    @Override
    public void beforeShown() {
        // Keys are refreshed first so that initData reads the data size from the updated list.
        QQEmojiFunction.getInstance().refreshKeys();
        mSlideGrid.initData();
    }

    @Override
    public void afterHidden() {

    }

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        // The grid works in its own coordinates: a touch at x=30 with mRect.left=10 reaches it as
        // x=20.
        mSlideGrid.onKeyDown(x - mRect.left, y - mRect.top, event);
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection direction) {
        mSlideGrid.onKeyMove(x - mRect.left, y - mRect.top, event);
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection direction) {
        mSlideGrid.onKeyUp(x - mRect.left, y - mRect.top, event);

    }

    @Override
    public void refreshSize() {
        mRect.set(PopupLayoutMetrics.margin, PopupLayoutMetrics.margin, PopupLayoutMetrics.margin
                + PopupLayoutMetrics.cellWidth * 4, PopupLayoutMetrics.margin
                + PopupLayoutMetrics.cellHeight * 4);
        // The old scroller is discarded, together with its scroll and touch state, so that the new
        // constructor reads the current cell metrics; initData runs at once to fill the new grid.
        mSlideGrid = new MyNoBufferSlideGrid(this);
        mSlideGrid.setAdapter(mAdapter);
        mSlideGrid.initData();
    }

    @Override
    public void resetInTouchStatus() {
        mSlideGrid.resetStatus();
    }

    @Override
    public void drawComponent(Canvas canvas) {
        mSlideGrid.drawOnTargetCanvas(canvas, mRect);
    }

    /**
     * 为滑动网格提供自定义字符串或符号的数据与绘制。
     */
    static class MySlideGridAdapter implements GridAdapter {

        /**
         * Used to reach the popup panel for its current type and the global keyboard controller
         * for the editor.
         */
        final DIYList owner;

        MySlideGridAdapter(DIYList owner) {
            this.owner = owner;
        }

        @Override
        public void drawNormalGrid(Canvas canvas, int index, Rect rect) {
            // The type is read on every call, so changing the panel's type changes the content
            // without rebuilding the adapter.
            DiyPopType type = ((DIYPopupPanel) owner.getPopupPanel()).getType();
            String content;

            if (type == DiyPopType.DIYSTR) {
                content = QQEmojiFunction.getInstance().getKeys()[index];
            } else {
                content = SymbolFunction.getInstance().getSymbols(type.name())[index];
            }

            // Entries that start with the three-character emoji prefix are drawn as a bitmap
            // fetched from the emoji function, and all others are drawn as text.
            if (!content.startsWith("\\{q")) {
                KeyRenderer.drawBackgroundWithText(canvas, rect, content, KeyLayoutMetrics.textSize);
            } else {
                KeyRenderer.drawBackgroundWithBitmap(canvas, rect, QQEmojiFunction.getInstance().getBitmap(content));
            }
        }

        @Override
        public void drawPressedGrid(Canvas canvas, int index, Rect rect) {
            DiyPopType type = ((DIYPopupPanel) owner.getPopupPanel()).getType();
            String content;

            if (type == DiyPopType.DIYSTR) {
                content = QQEmojiFunction.getInstance().getKeys()[index];
            } else {
                content = SymbolFunction.getInstance().getSymbols(type.name())[index];
            }

            if (!content.startsWith("\\{q")) {
                // In the pressed state only an overlay is drawn over the cell, not a fresh
                // background.
                KeyRenderer.drawTextOverlay(canvas, rect, content, KeyLayoutMetrics.textSize);
            } else {
                KeyRenderer.drawBitmapOverlay(canvas, rect, QQEmojiFunction.getInstance().getBitmap(content));
            }
        }

        @Override
        public void drawNothing(Canvas canvas, Rect rect) {
            KeyRenderer.drawBackground(canvas, rect);
        }

        @Override
        public int getDataSize() {
            DiyPopType type = ((DIYPopupPanel) owner.getPopupPanel()).getType();

            if (type == DiyPopType.DIYSTR) {
                return QQEmojiFunction.getInstance().getKeys().length;
            } else {
                return SymbolFunction.getInstance().getSymbols(type.name()).length;
            }
        }

        @Override
        public int getSelectedIndex() {
            // Returning -1 means the grid is told no cell is selected.
            return -1;
        }

        @Override
        public void onSelect(int index) {
            // index must be below getDataSize() for the same type, or the array access throws.
            DiyPopType type = ((DIYPopupPanel) owner.getPopupPanel()).getType();
            String content;

            if (type == DiyPopType.DIYSTR) {
                content = QQEmojiFunction.getInstance().getKeys()[index];
            } else {
                content = SymbolFunction.getInstance().getSymbols(type.name())[index];
            }

            TextEditor editor = owner.getGlobal().getKeyboardController().getInputInterface();

            if (content.startsWith("\\{q")) {
                // 表情编码：前缀之后是逗号分隔的两个数字
                String[] codes = content.substring(3).split(",");
                // For an entry made of the prefix followed by "5,12" the codes are 5 and 12. A
                // non-numeric part throws NumberFormatException, and a missing second part throws
                // ArrayIndexOutOfBoundsException.
                editor.commitTencentEmoji(Integer.valueOf(codes[0]), Integer.valueOf(codes[1]));
            } else {
                editor.commitStringToScreen(content);
            }
        }

        @Override
        public int evaluateGridTaken(int index, int cellWidth, int cellHeight) {
            DiyPopType type = ((DIYPopupPanel) owner.getPopupPanel()).getType();
            String content;

            if (type == DiyPopType.DIYSTR) {
                content = QQEmojiFunction.getInstance().getKeys()[index];
            } else {
                content = SymbolFunction.getInstance().getSymbols(type.name())[index];
            }

            // 表情只占一格，文本按其宽度计算所占格数
            if (content.startsWith("\\{q")) {
                return 1;
            } else {
                // Other text takes the number of cells that cellsForText reports for this cell
                // size at the symbol text size.
                return KeyboardPainter.cellsForText(content, cellWidth, cellHeight, (float) GridMetrics.symbolTextSize);
            }
        }
    }

    static class MyNoBufferSlideGrid extends GridScroller {

        final DIYList owner;

        public MyNoBufferSlideGrid(DIYList owner) {
            // Four columns and four rows of popup cells, the same size as DIYList's region.
            super(PopupLayoutMetrics.cellWidth * 4, PopupLayoutMetrics.cellHeight * 4, 4, 4);
            this.owner = owner;
            setIsSlideOffFinger(true);
            setIsSlideOffLimits(true);
        }

        @Override
        protected void onInvalidate() {
            // Redraws go to the whole popup panel because the grid is painted onto the panel's
            // canvas in drawComponent.
            owner.getPopupPanel().invalidate();
        }
    }
}

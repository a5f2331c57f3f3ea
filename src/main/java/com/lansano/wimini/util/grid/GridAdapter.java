/*
 * Supplies GridScroller with the item count, each item's width in cells, drawing of normal,
 * pressed and empty cells, tap notification and the current selection.
 */
package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface GridAdapter {
    int getDataSize();

    void drawNormalGrid(Canvas canvas, int index, Rect local);

    void drawPressedGrid(Canvas canvas, int index, Rect local);

    void drawNothing(Canvas canvas, Rect local);

    void onSelect(int index);

    int evaluateGridTaken(int index, int gridWidth, int columnCount);

    int getSelectedIndex();
}

/*
 * Connects the face grid to FaceContainerView's bitmap list. The grid asks it for the cell count,
 * then draws each cell in normal or pressed style from the bitmap at that index. When a face is
 * chosen, the grid calls onSelect. No cell is ever marked selected, and every face takes exactly
 * one grid cell.
 */
package com.lansano.wimini.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.draw.KeyRenderer;
import com.lansano.wimini.util.grid.GridAdapter;

class FaceGridAdapter implements GridAdapter {

    // The FaceContainerView that provides the face bitmaps.
    final FaceContainerView container;

    FaceGridAdapter(FaceContainerView cont) {
        container = cont;
    }

    @Override
    public int getDataSize() {
        return container.faceBitmaps.size();
    }

    @Override
    public int getSelectedIndex() {
        return -1;
    }

    @Override
    public void drawNothing(Canvas canvas, Rect grid) {
        // no-op
    }

    @Override
    public void drawNormalGrid(Canvas canvas, int dataIdx, Rect gridBounds) {
        Bitmap bit = (Bitmap) container.faceBitmaps.get(dataIdx);
        KeyRenderer.drawBackgroundWithBitmap(canvas, gridBounds, bit);
    }

    @Override
    public void drawPressedGrid(Canvas canvas, int dataIdx, Rect gridBounds) {
        Bitmap bit = (Bitmap) container.faceBitmaps.get(dataIdx);
        KeyRenderer.drawBitmapOverlay(canvas, gridBounds, bit);
    }

    @Override
    public void onSelect(int dataIdx) {
        // Commits the face as \{q<group>,<index>, both counted from 1,
        // with 20 faces in each group.
        StringBuilder sb = new StringBuilder();
        // For dataIdx 45 this builds \{q3,6, because 45/20+1 = 3 and 45%20+1 = 6.
        sb.append("\\{q")
                .append((dataIdx / 20) + 1).append(",")
                .append((dataIdx % 20) + 1);

        container.inputHandler.getInputInterface().commitStringToScreen(sb.toString());
    }

    @Override
    public int evaluateGridTaken(int dataIdx, int gridX, int gridY) {
        return 1;
    }

}

package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * GridView use this interface to get the information to painter drawing work
 * GridView负责绘画的时候通过这个接口获取数据
 * 
 */
public interface GridPainter {
    /**
     * GridView will ask it whether UI is valid before the drawing work
     * 在绘画之前应该检查当前数据的状态
     * @return the number of grids, 0 for empty UI
     */
    public int getDataSize();

    /**
     * GridView tell him which grid is selected/pressed
     * 
     * @param index the index of GridView which is being selected by mouse/finger
     */
    public void onSelect(int index);

    /**
     * GridView tell him which grid is selected/pressed
     * 
     * @return the index of GridView which is being selected by mouse/finger
     */
    public int getSelectedIndex();

    /**
     * This grid is hit by finger, draw the pressed effect
     * 
     * @param canvas the canvas object
     * @param position the grid index
     * @param rect the grid geo rect
     * @param gridHeight the grid height
     */
    public void drawPressedGrid(Canvas canvas, int position, Rect rect, int gridHeight);

    /**
     * Draw grid at normal status
     * 
     * @param canvas the canvas object
     * @param position the grid index
     * @param rect the grid geo rect
     * @param gridHeight the grid height
     */
    public void drawNormalGrid(Canvas canvas, int position, Rect rect, int gridHeight);

    /**
     * Evaluate the length of a grid
     * 
     * @param position the grid index
     * @param height the height before this grid
     * @param gridHeight the grid height
     * 
     * @return the evaluated length of this grid
     */
    public int evaluateLength(int position, int height, int gridHeight);

    /**
     * This method is invoked once when you can do some prepare work before
     * evaluating all grids
     */
    public void startEvaluate();

    /**
     * This method is invoked once when evaluating all grids finished.
     */
    public void endEvaluate();

    /**
     * Draw grid at nothing status.
     * 
     * @param canvas the canvas object
     * @param rect the grid geo rect
     */
    public void drawNothing(Canvas canvas, Rect rect);
}

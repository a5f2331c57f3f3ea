package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.GridMetrics;

/**
 * Both sides come from GridMetrics.cellSize, so the cell is always square. Text size passes
 * through unchanged.
 */
public class SquareMetrics implements Metrics {

    private static final SquareMetrics instance = new SquareMetrics();

    public static SquareMetrics getInstance() {
        return instance;
    }

    private SquareMetrics() {
    }

    @Override
    public int getWidth() {
        return GridMetrics.cellSize;
    }

    @Override
    public int getHeight() {
        return GridMetrics.cellSize;
    }

    @Override
    public int getTextSize() {
        return GridMetrics.textSize;
    }

}

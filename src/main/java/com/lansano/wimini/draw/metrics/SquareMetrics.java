package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.GridMetrics;

/**
 * Both margins come from GridMetrics.keyPadding, so they are always equal. Text size passes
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
    public int getPaddingY() {
        return GridMetrics.keyPadding;
    }

    @Override
    public int getPaddingX() {
        return GridMetrics.keyPadding;
    }

    @Override
    public int getTextSize() {
        return GridMetrics.textSize;
    }

}

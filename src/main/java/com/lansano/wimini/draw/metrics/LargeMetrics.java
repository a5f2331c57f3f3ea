package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.LargeSizes;

/**
 * Singleton that passes the LargeSizes padding and text size through unchanged and reads them on
 * every call.
 */
public class LargeMetrics implements Metrics {

    private static final LargeMetrics instance = new LargeMetrics();

    public static LargeMetrics getInstance() {
        return instance;
    }

    private LargeMetrics() {
    }

    @Override
    public int getPaddingY() {
        return LargeSizes.padding;
    }

    @Override
    public int getPaddingX() {
        return LargeSizes.padding;
    }

    @Override
    public int getTextSize() {
        return LargeSizes.textSize;
    }

}

package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.LargeSizes;

/**
 * Singleton that passes the LargeSizes values through unchanged and reads them on every call.
 */
public class LargeMetrics implements Metrics {

    private static final LargeMetrics instance = new LargeMetrics();

    public static LargeMetrics getInstance() {
        return instance;
    }

    private LargeMetrics() {
    }

    @Override
    public int getWidth() {
        return LargeSizes.width;
    }

    @Override
    public int getHeight() {
        return LargeSizes.height;
    }

    @Override
    public int getTextSize() {
        return LargeSizes.textSize;
    }

}

/*
 * Supplies drawing metrics from KeyHeightSettings: vertical padding is keyHeight, horizontal
 * padding is keyHeightB and text size is the full keyHeightC, where the compact variant takes only
 * three quarters of it. The single instance comes from getInstance().
 */
package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.KeyHeightSettings;

/**
 * Singleton passing the KeyHeightSettings values through unchanged. WideCompactMetrics shares its
 * paddings.
 */
public class WideMetrics implements Metrics {
    
    private static final WideMetrics instance = new WideMetrics();
    
    public static WideMetrics getInstance() {
        return instance;
    }
    
    private WideMetrics() {
    }

    @Override
    public int getPaddingY() {
        return KeyHeightSettings.keyHeight;
    }

    @Override
    public int getPaddingX() {
        return KeyHeightSettings.keyHeightB;
    }

    @Override
    public int getTextSize() {
        return KeyHeightSettings.keyHeightC;
    }

}

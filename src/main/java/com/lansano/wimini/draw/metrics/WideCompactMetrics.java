/*
 * Singleton Metrics reading KeyHeightSettings: vertical padding from keyHeight, horizontal from
 * keyHeightB, and text size as three quarters of keyHeightC with integer division, so 50 gives 150
 * / 4 = 37.
 */
package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.KeyHeightSettings;

public class WideCompactMetrics implements Metrics {

    private static final WideCompactMetrics instance = new WideCompactMetrics();

    public static WideCompactMetrics getInstance() {
        return instance;
    }

    private WideCompactMetrics() {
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
        return KeyHeightSettings.keyHeightC * 3 / 4;
    }

}

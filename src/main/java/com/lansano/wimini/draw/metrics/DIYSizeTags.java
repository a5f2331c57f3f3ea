package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.dimens.PopupLayoutMetrics;

/**
 * Metrics of the DIY popup's buttons: the popup padding as both margins, and the text size the DIY
 * list draws with.
 */
public class DIYSizeTags implements Metrics {

    private static final DIYSizeTags instance = new DIYSizeTags();

    public static DIYSizeTags getInstance() {
        return instance;
    }

    private DIYSizeTags() {
    }

    @Override
    public int getPaddingY() {
        return PopupLayoutMetrics.padding;
    }

    @Override
    public int getPaddingX() {
        return PopupLayoutMetrics.padding;
    }

    @Override
    public int getTextSize() {
        return KeyLayoutMetrics.textSize;
    }

}

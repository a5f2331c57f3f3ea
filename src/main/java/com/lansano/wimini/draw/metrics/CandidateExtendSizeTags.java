package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.KeyLayoutMetrics;

/**
 * Metrics of the extended candidate panel's buttons: its gap as both margins and its text size.
 */
public class CandidateExtendSizeTags implements Metrics {

    private static final CandidateExtendSizeTags instance = new CandidateExtendSizeTags();

    public static CandidateExtendSizeTags getInstance() {
        return instance;
    }

    private CandidateExtendSizeTags() {
    }

    @Override
    public int getPaddingY() {
        return KeyLayoutMetrics.gap;
    }

    @Override
    public int getPaddingX() {
        return KeyLayoutMetrics.gap;
    }

    @Override
    public int getTextSize() {
        return KeyLayoutMetrics.textSize;
    }

}

package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.CandidateSettings;

/**
 * Default metrics of the nine-key keyboards: the stored nine-key paddings and text size, passed
 * through unchanged. StandardMetrics shares the paddings with a larger text size.
 */
public class NineKeyStyle implements Metrics {

    private static final NineKeyStyle instance = new NineKeyStyle();

    public static NineKeyStyle getInstance() {
        return instance;
    }

    private NineKeyStyle() {
    }

    @Override
    public int getPaddingY() {
        return CandidateSettings.candidateSpacing;
    }

    @Override
    public int getPaddingX() {
        return CandidateSettings.candidateSpacingB;
    }

    @Override
    public int getTextSize() {
        return CandidateSettings.candidateTextSize;
    }

}

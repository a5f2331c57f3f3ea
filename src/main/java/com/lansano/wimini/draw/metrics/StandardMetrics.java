/*
 * Singleton Metrics built from CandidateSettings: vertical padding is candidateSpacing, horizontal
 * padding is candidateSpacingB, and text size is candidateTextSize times 3/2 in integer
 * arithmetic, so 15 gives 45 / 2 = 22.
 */
package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.CandidateSettings;

public class StandardMetrics implements Metrics {
    
    private static final StandardMetrics instance = new StandardMetrics();
    
    public static StandardMetrics getInstance() {
        return instance;
    }
    
    private StandardMetrics() {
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
        return CandidateSettings.candidateTextSize * 3 / 2;
    }
    
}

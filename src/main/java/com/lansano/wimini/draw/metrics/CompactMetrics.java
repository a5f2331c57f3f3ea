package com.lansano.wimini.draw.metrics;

import com.lansano.wimini.dimens.ContactsLayoutSizes;

/**
 * Singleton that returns the ContactsLayoutSizes padding and text size on every call. It caches
 * nothing.
 */
public class CompactMetrics implements Metrics {

    private static final CompactMetrics instance = new CompactMetrics();

    public static CompactMetrics getInstance() {
        return instance;
    }

    private CompactMetrics() {
    }

    @Override
    public int getPaddingY() {
        return ContactsLayoutSizes.padding;
    }

    @Override
    public int getPaddingX() {
        return ContactsLayoutSizes.padding;
    }

    @Override
    public int getTextSize() {
        return ContactsLayoutSizes.textSize;
    }
    
}

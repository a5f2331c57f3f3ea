package com.lansano.wimini.draw.metrics;

/**
 * Vertical and horizontal padding and text size for drawing. Each implementation is a singleton
 * read through getInstance().
 */
public interface Metrics {
    int getPaddingY();
    int getPaddingX();
    int getTextSize();
}

package com.lansano.wimini.draw.metrics;

/**
 * Width, height and text size for drawing. Each implementation is a singleton read through
 * getInstance().
 */
public interface Metrics {
    int getWidth();
    int getHeight();
    int getTextSize();
}

/*
 * Gives GridScroller the fill colour of its scroll bar thumb.
 */
package com.lansano.wimini.util.grid;

public interface ScrollBarPainter {
    int getScrollBarColor();
}

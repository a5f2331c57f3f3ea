/*
 * Notified by ScrollController when scrolling nears the top, the bottom, or neither.
 */
package com.lansano.wimini.util.grid;

public interface ScrollListener {
	void onScrollToTop();

	void onScrollToBottom();

	void onScroll();
}

/*
 * Runs the timed steps a ScrollController posts to its Handler. Message 0 advances a fling and
 * reduces velocity by friction. Message 1 pulls an over-scrolled view back toward its edge. Each
 * step reposts itself after 10 ms until it is done, and a fling that stops or over-scrolls hands
 * off to settling.
 */
package com.lansano.wimini.util.grid;

import android.os.Handler;
import android.os.Message;

/**
 * Handles scroll message.
 */
class ScrollHandler implements Handler.Callback {
	final ScrollController scroller;

	ScrollHandler(ScrollController scroller) {
		this.scroller = scroller;
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
			case 0: {
				// Moves velocity*10 pixels in flingDirection from the current offset.
				scroller.scrollTo((int) (scroller.flingDirection * scroller.velocity * 10),
									(int) (scroller.scrollOffset + scroller.flingDirection * scroller.velocity * 10));
				scroller.invalidateView();
				scroller.velocity -= scroller.friction;

				if (!scroller.isOverScrolled() && scroller.velocity > 0)
					scroller.handler.sendMessageDelayed(Message.obtain(scroller.handler, 0), 10);
				else scroller.scheduleSettle();
				break;
			}

			case 1: {

				boolean continueScroll = false;

				if (scroller.scrollOffset < 0) {
					// dragOffset is updated in place so each step continues from the raw,
					// pre-elastic offset; for example, step 20 from -50 gives -30.
					int nextOffset = (scroller.dragOffset += scroller.step);
					if (nextOffset >= 0) {
						nextOffset = 0;
						continueScroll = false;
					} else continueScroll = true;
					scroller.scrollTo(scroller.step, nextOffset);
					scroller.invalidateView();
				} else if (scroller.visibleEnd > Math.max(scroller.contentHeight, scroller.viewportHeight)) {
					int nextOffset = (scroller.dragOffset -= scroller.step);
					// Clamps to the bottom limit, max(content, viewport) minus viewport.
					if (scroller.viewportHeight + nextOffset <= Math.max(scroller.contentHeight, scroller.viewportHeight)) {
						nextOffset = Math.max(scroller.contentHeight, scroller.viewportHeight) - scroller.viewportHeight;
						continueScroll = false;
					} else continueScroll = true;
					scroller.scrollTo(scroller.step, nextOffset);
					scroller.invalidateView();
				}

				if (continueScroll) scroller.handler.sendMessageDelayed(Message.obtain(scroller.handler, 1), 10);

				break;
			}
		}
		return true;
	}
}

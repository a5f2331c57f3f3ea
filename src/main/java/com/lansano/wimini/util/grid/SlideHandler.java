/*
 * Runs two self-rescheduling animations on a GridSlider through its fields: message 0 is a slowing
 * slide, message 1 steps the grid back inside its limits, each step posting the next 10 ms later.
 */
package com.lansano.wimini.util.grid;

import android.os.Handler;
import android.os.Message;

class SlideHandler implements Handler.Callback {

	final GridSlider host;

	SlideHandler(GridSlider slider) {
		host = slider;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // sliding animation
			int slideLength = (int) (host.mSlideDirection * host.mSpeed * 10f /* step duration */);
			host.drawTo(slideLength);
			host.onInvalidate();

			// With direction 1, speed 2 and alpha 0.5 the steps move 20, 15, 10 and 5 pixels, then
			// the slide ends and scrollBackIfOffLimits runs.
			host.mSpeed = host.mSpeed - host.mAlpha;

			if (!host.isOffLimits() && host.mSpeed > 0f) {
				host.mHandler.sendMessageDelayed(Message.obtain(host.mHandler, 0), 10L /* step duration */);
			} else {
				host.scrollBackIfOffLimits();
			}
			break;
		case 1: // sliding back into limits
			boolean nextStep = true;
			int moveLength = host.mSlideBackStepLength;
			// When the rest fits in one step it is moved exactly and the chain stops; step length
			// 10 with mFirstGridOffset -7 moves 7 and posts nothing more.
			if (host.mFirstGridOffset < 0) {
				// forward
				if (-host.mFirstGridOffset <= host.mSlideBackStepLength) {
					// last step in forward
					moveLength = -host.mFirstGridOffset;
					nextStep = false;
				}
				host.drawTo(moveLength);
				host.onInvalidate();
			} else {
				// backward
				if (-host.mLastGridOffset <= host.mSlideBackStepLength) {
					// last step in backward
					moveLength = -host.mLastGridOffset;
					nextStep = false;
				}
				if (host.mFirstVisibleGridIndex == 0 && host.mFirstGridOffset <= host.mSlideBackStepLength) {
					// hit top
					moveLength = host.mFirstGridOffset;
					nextStep = false;
				}
				host.drawTo(-moveLength);
				host.onInvalidate();
			}

			if (nextStep) {
				host.mHandler.sendMessageDelayed(Message.obtain(host.mHandler, 1), 10L /* step duration */);
			}
			break;
		}
		return true;
	}

}

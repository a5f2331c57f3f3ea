/*
 * Key part that follows a slide: it gets slide moves with their MotionEvent, an initial direction,
 * a leave call and a call to run the action.
 */
package com.lansano.wimini.input.pin;

import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;

public interface SlideActionKey extends KeyComponent {

	/**
	 * Unlike setInitDirection, this call receives the current slide direction as an int, not as a
	 * SlideDirection.
	 */
	void onSlideAt(int keyIndex, int currentSlideDirection, MotionEvent event);
	void setInitDirection(SlideDirection direction);
	void leaveSlide();
	void doSlideAction();
	
}

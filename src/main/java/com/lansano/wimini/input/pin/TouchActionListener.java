/*
 * Receives the down, move and up stages of a touch on a key, each with the key index, a visibility
 * value and the MotionEvent. Move and up also carry a SlideDirection.
 */
package com.lansano.wimini.input.pin;

import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;

public interface TouchActionListener extends KeyComponent {
	
	void onActionDown(int keyIndex, int visibility, MotionEvent event);
	void onActionMove(int keyIndex, int visibility, SlideDirection dir, MotionEvent event);
	void onActionUp(int keyIndex, int visibility, SlideDirection dir, MotionEvent event);
	
}

/*
 * Callback and state holder for PointerEventDispatcher. It receives the single-finger actions and
 * keeps the latest down pointer id and the on-screen count between events.
 */
package com.lansano.wimini.util;

import android.view.MotionEvent;

public interface PointerEventTarget {
	void dispatchPointer(int action, int x, int y, MotionEvent motionEvent);
	int getLatestDownPointerId();
	int getValidPointerNumberOnScreen();
	void setLatestDownPointerId(int fingerId);
	void setValidPointerNumberOnScreen(int numberOfPointerOnScreen);
}

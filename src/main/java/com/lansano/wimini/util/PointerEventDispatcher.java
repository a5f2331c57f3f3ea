/*
 * Reduces multi-touch to one active finger, forwarding down, move, up and cancel events to a
 * PointerEventTarget. The target stores the id of the latest finger down and the count of fingers
 * it treats as on screen. A new finger first ends the previous one with a synthetic up, moves are
 * sent only for the latest finger, and ups or cancels from other fingers are dropped.
 */
package com.lansano.wimini.util;

import android.view.MotionEvent;

public class PointerEventDispatcher {
	public static boolean dispatchPointerEvent(PointerEventTarget eventTarget, MotionEvent event) {
		int index = event.getActionIndex();//获取触碰点索引值
		int id = event.getPointerId(index);//获取触碰点Id号

		int pointerId = eventTarget.getLatestDownPointerId();
		int pointerCount = eventTarget.getValidPointerNumberOnScreen();
		// Is -1 when the stored id is not in this event, for example before any down or after that
		// finger has left.
		int fingerIdPressed = event.findPointerIndex(pointerId);

		int action = event.getActionMasked();
		int x, y;
		//多点按下、抬起按普通的按下、抬起处理
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		switch (action) {
			case MotionEvent.ACTION_DOWN:  //有点按下时
				pointerCount++;
				// With one finger already counted, the count of 1 becomes 2, so the earlier finger
				// gets an up at its current position and the count drops back to 1 before the new
				// down.
				if (pointerCount > 1) {
					//已有手指在屏幕上，先让最近按下的手指抬起
					try {
						x = (int) event.getX(fingerIdPressed);
						y = (int) event.getY(fingerIdPressed);
					} catch (Exception exe) {
						x = (int) event.getX(index);
						y = (int) event.getY(index);
						exe.printStackTrace();
					}
					eventTarget.dispatchPointer(MotionEvent.ACTION_UP, x, y, event);
					pointerCount--;
				}
				// The new finger becomes the tracked one before its down is sent, so later moves
				// and ups follow it.
				pointerId = id;
				eventTarget.setLatestDownPointerId(pointerId);
				x = (int) event.getX(index);
				y = (int) event.getY(index);
				eventTarget.dispatchPointer(action, x, y, event);
				eventTarget.setValidPointerNumberOnScreen(pointerCount);
				break;
			case MotionEvent.ACTION_MOVE://移动时
				//只分发最近按下的手指的移动
				if (fingerIdPressed != -1) {
					try {
						x = (int) event.getX(fingerIdPressed);
						y = (int) event.getY(fingerIdPressed);
					} catch (Exception exe) {
						x = (int) event.getX(index);
						y = (int) event.getY(index);
						exe.printStackTrace();
					}
					eventTarget.dispatchPointer(action, x, y, event);
				}
				break;

			case MotionEvent.ACTION_UP:
				// Ups from any other finger are ignored, and the count is left unchanged.
				if (id == pointerId) {
					x = (int) event.getX(index);
					y = (int) event.getY(index);
					eventTarget.dispatchPointer(action, x, y, event);
					pointerCount--;
					eventTarget.setValidPointerNumberOnScreen(pointerCount);
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				if (id == pointerId) {
					x = (int) event.getX(index);
					y = (int) event.getY(index);
					eventTarget.dispatchPointer(action, x, y, event);
					pointerCount--;
					eventTarget.setValidPointerNumberOnScreen(pointerCount);
				}
				break;
		}

		// Reports every event as consumed, including actions not handled above.
		return true;
	}
}

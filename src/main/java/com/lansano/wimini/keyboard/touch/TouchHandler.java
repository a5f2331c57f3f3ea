/*
 * Contract for a touch region: it reports its Rect, receives down, move, up and cancel events with
 * coordinates, draws itself, and can be hidden or reset. A redraw request goes through the
 * Invalidatable it is given.
 */
package com.lansano.wimini.keyboard.touch;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public interface TouchHandler {
	public Rect getRegion();

	public void onTouchDown(int x, int y, MotionEvent e);

	public void onTouchUp(int x, int y, MotionEvent e);

	public void onTouchCancel(int x, int y, MotionEvent e);

	public void onTouchMove(int x, int y, MotionEvent e);

	public void hide();

	public void draw(Canvas canvas);
	
	/**
	 * 设置触摸区无效化监听器
	 */
	public void setInvalidateListener(Invalidatable invalidatableComponent);

	public void reset();

}

/*
 * A key action that accepts every touch event and lifecycle call and does nothing, for a key that
 * needs an action but no behaviour. It keeps no state.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.TouchActionListener;

public class FakeAction extends KeyComponentTemplate implements
		TouchActionListener {

	@Override
	public void initAfterCreate() {
	}

	@Override
	public void onActionDown(int x, int y, MotionEvent me) {
	}

	@Override
	public void onActionMove(int x, int y, SlideDirection direction,
			MotionEvent me) {
	}

	@Override
	public void onActionUp(int x, int y, SlideDirection direction, MotionEvent me) {
	}

	@Override
	public void resetInTouchStatus() {
	}

}

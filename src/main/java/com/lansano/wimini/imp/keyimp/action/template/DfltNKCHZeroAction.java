/*
 * Key action that inverts the key while pressed and moves its pin with the finger. On release it
 * commits "0" for a tap or "." for an upward slide.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class DfltNKCHZeroAction extends KeyComponentTemplate implements TouchActionListener{

	@Override
	public void initAfterCreate() {}

	@Override
	public void onActionDown(int x, int y, MotionEvent event) {
		getKey().getDisplay().goReverseColor();
		getContainer().getViewInterface().invalidateKeyboardLayer();
	}

	@Override
	public void onActionMove(int x, int y, SlideDirection direction,MotionEvent event) {
		getKey().getDisplay().refreshPinWhileMove(x,y,direction);
	}

	@Override
	public void onActionUp(int x, int y, SlideDirection direction,MotionEvent event) {
		getKey().getDisplay().removePinDelayed();
		getKey().getDisplay().goNormalColor();
		getContainer().getViewInterface().invalidateKeyboardLayer();

		// Any other direction matches no case, so such a release commits nothing.
		switch (direction){
			case NO_DIRECTION:
				getContainer().getInputInterface().commitStringToScreen("0");
				break;

			case UP:
				getContainer().getInputInterface().commitStringToScreen(".");
				break;
		}
	}

	@Override
	public void resetInTouchStatus() {}
	
	
	
}

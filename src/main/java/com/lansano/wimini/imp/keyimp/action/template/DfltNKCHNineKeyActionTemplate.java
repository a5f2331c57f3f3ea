/*
 * Handles press, slide and release on a nine-key key. The press inverts the key's colour and shows
 * its pin. Sliding passes the finger position to the SlideActionKey for that direction. Release
 * either clicks or runs that slide's action. mCurrentDirection remembers the last direction seen,
 * so each change is handled once: the old slide is told it was left, and a return to the centre
 * shows the pin again.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.view.MotionEvent;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public abstract class DfltNKCHNineKeyActionTemplate extends KeyComponentTemplate implements TouchActionListener{

	private SlideDirection mCurrentDirection = SlideDirection.NO_DIRECTION ;

	@Override
	public void onActionDown(int x, int y, MotionEvent event) {
		mCurrentDirection = SlideDirection.NO_DIRECTION;
		DisplayKey display = getKey().getDisplay();
		display.goReverseColor();
		getContainer().getViewInterface().invalidateKeyboardLayer();
		display.showPin();
	}

	@Override
	public void onActionMove(int x, int y, SlideDirection direction,MotionEvent event) {
		if(mCurrentDirection!=direction){							// slide direction changed
			if(mCurrentDirection!=SlideDirection.NO_DIRECTION){		// old disappear
				SlideActionKey oldSlide = getKey().getSlideAction(mCurrentDirection);
				if(oldSlide!=null)oldSlide.leaveSlide();
			}
			if(direction==SlideDirection.NO_DIRECTION) {			// back to center
				getKey().getDisplay().showPin();
			}
			mCurrentDirection = direction ;
		}// if(mCurrentDirection!=direction)
		// This runs on every move that has a direction, not only on a change, so the slide keeps
		// getting coordinates; a direction with no slide action leaves the pin shown.
		if(direction!=SlideDirection.NO_DIRECTION){
			SlideActionKey newSlide = getKey().getSlideAction(direction);
			if(newSlide!=null) {
				getKey().getDisplay().removePinNow();
				newSlide.onSlideAt(x,y , event);
			}
		}
	}

	@Override
	public void onActionUp(int x, int y, SlideDirection direction,MotionEvent event) {
		mCurrentDirection = SlideDirection.NO_DIRECTION ;
		getKey().getDisplay().removePinDelayed();
		getKey().getDisplay().goNormalColor();
		getContainer().getViewInterface().invalidateKeyboardLayer();// only update keyboard
		// The direction passed in at release decides the outcome, not mCurrentDirection; a
		// direction with no slide action does nothing.
		if(direction==SlideDirection.NO_DIRECTION)	onClick();
		else {
			SlideActionKey newSlide = getKey().getSlideAction(direction);
			if(newSlide!=null) newSlide.doSlideAction();
		}
	}

	@Override
	public void resetInTouchStatus() {
		// Only the direction is reset; the key's colour and pin are left as they are.
		mCurrentDirection = SlideDirection.NO_DIRECTION;
	}
	
	protected abstract void onClick();
	
}

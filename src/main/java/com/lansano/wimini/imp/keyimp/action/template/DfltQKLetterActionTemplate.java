/*
 * Same press, slide and release handling as the nine-key template, with two additions. After
 * creation it caches the key's capital and lower-case letters, looked up in QuickKeyFunction by
 * keyboard name and key name. On each press it moves the native engine out of mode 2 before
 * drawing. On release, a tap calls onClick and a slide runs the SlideActionKey for the release
 * direction.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.function.QuickKeyFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public abstract class DfltQKLetterActionTemplate extends KeyComponentTemplate implements TouchActionListener{

	private SlideDirection mCurrentDirection = SlideDirection.NO_DIRECTION;

	private String mCapitalLetter ;

	public String getCapitalLetter(){
		return mCapitalLetter; 
	}

	private String mLowerLetter ;

	public String getLowerLetter(){return mLowerLetter;}

	@Override
	public void initAfterCreate() {
		// The getters above return null until this has run, since both fields start unset.
		QuickKeyFunction keyFunc = QuickKeyFunction.getInstance();

		mCapitalLetter = keyFunc.getUpperLetter(getKeyboard().getKeyboardName(),getKey().getKeyName());

		mLowerLetter = keyFunc.getLowerLetter(getKeyboard().getKeyboardName(),getKey().getKeyName());
	}

	@Override
	public void onActionDown(int x, int y, MotionEvent event) {
		int mode = ImeNative.getMode();
		// The new mode depends on the keyboard now shown: NK_CHINESE gets 1, QK_CHINESE gets 0,
		// and any other keyboard stays in mode 2.
		if(mode==2){// leave mode 2 for the mode of the current keyboard
			// beginUpdate and endUpdate bracket the change and are called even when the default
			// branch leaves the mode alone.
			ImeNative.beginUpdate();
			switch (getGlobal().getKeyboardController().getCurrentKeyboard().getKeyboardName()){
                case NK_CHINESE:
                    ImeNative.setMode(1);
                    break;
				case QK_CHINESE:
                    ImeNative.setMode(0);
					break;
				default:break;
			}
			ImeNative.endUpdate();
		}

		// Each press starts at the centre, so the first move with a direction counts as a change
		// and no old slide is told to leave.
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
		// This runs on every move with a direction, so the slide keeps getting coordinates; a
		// direction without a slide action keeps the pin.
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
		// The direction passed at release decides between onClick and the slide action, and a
		// missing slide action means nothing happens.
		if(direction==SlideDirection.NO_DIRECTION)	onClick();
		else {
			SlideActionKey newSlide = getKey().getSlideAction(direction);
			if(newSlide!=null) newSlide.doSlideAction();
		}
	}

	@Override
	public void resetInTouchStatus() {
		mCurrentDirection = SlideDirection.NO_DIRECTION;
	}

	protected abstract void onClick();
}

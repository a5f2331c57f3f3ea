/*
 * Shows the description of the trigger bound to this key as a pin that follows an upward slide.
 * initAfterCreate maps the key's name to a TriggerPoint through UpSlideTriggerAction.KEY_TO_POINTS
 * and resolves its ActionItem through TriggerFunction. updateConfig repeats that lookup when the
 * trigger function changes. Drawing registers one reused TextPinComponent, and the remove methods
 * unregister it.
 */
package com.lansano.wimini.imp.keyimp.slideDisplay;

import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.slideAction.UpSlideTriggerAction;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class UpSlideTriggerDisplay extends KeyComponentTemplate implements ConfigUpdatable, SlideDisplayKey {

	/**
	 * When no trigger is resolved this is null. Nothing is then drawn, though removal calls still
	 * go to the container.
	 */
	private ActionItem mTrigger;

	private Rect mTmpRect = new Rect();

	private TextPinComponent mTextPinComponent = new TextPinComponent(false);

	private TriggerPoint mPoint = null;

	@Override
	public void updateConfig(FunctionName functionName) {
		if (functionName == FunctionName.TRIGGER_FUNCTION) {
			refreshTrigger();
		}
	}

	private void refreshTrigger() {
		mTrigger = TriggerFunction.getInstance().getTrigger(mPoint);
	}

	@Override
	public void setInitDirection(SlideDirection initialDirection) {
	}

	@Override
	public void resetInTouchStatus() {
	}

	@Override
	public void doDrawOnSlidePinLayer(int touchX, int keyWidth) {
		if (mTrigger != null) {
			int keyTouchY = touchX - getKey().getLayout().getTouchCenterY();
			Rect btnRegion = getKey().getLayout().getKeyDrawRegion();
			Rect pinRegion = getKey().getLayout().getPinRegion();
			mTmpRect.set(pinRegion);
			// The shift is the first argument minus the touch-center Y, less one and a half of
			// this key's touch-region height rather than a fixed key height. With a height of 50
			// and arguments 300 and 320, the shift is -20 - 75 = -95.
			mTmpRect.offset(0, keyTouchY - getKey().getLayout().getKeyTouchRegion().height() * 3 / 2);
			mTextPinComponent.update(mTmpRect, mTrigger.getDescription(), btnRegion, getKey().getKeyName().getSizeTag(), true);
			getContainer().registerPinComponent(mTextPinComponent, getKeyboard());
		}
	}

	@Override
	public void doDrawOnKeySide(Rect keySideRegion, boolean isTouching) {
	}

	@Override
	public void removePinDelayed() {
		getContainer().removePinComponentDelayed(mTextPinComponent, 50, getKeyboard());
	}

	@Override
	public void removePinNow() {
		getContainer().removePinComponentNow(mTextPinComponent, getKeyboard());
		getContainer().getViewInterface().invalidatePinLayer();
	}

	@Override
	public void initAfterCreate() {
		IndexedComponentDescriptor desc = getKey().getKeyName();
		mPoint = (TriggerPoint) UpSlideTriggerAction.KEY_TO_POINTS.get(desc);
		refreshTrigger();
	}
}

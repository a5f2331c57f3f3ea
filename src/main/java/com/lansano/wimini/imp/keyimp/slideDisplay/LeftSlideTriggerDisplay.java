/*
 * Shows the description of the trigger bound to this key as a pin while the key is slid.
 * initAfterCreate looks up the key's TriggerPoint in LeftSlideTriggerAction.KEY_TO_POINTS and
 * resolves its ActionItem through TriggerFunction. updateConfig repeats that lookup when the
 * trigger function's config changes. Drawing registers one reused TextPinComponent with the
 * container at the key's unshifted pin region. The remove methods take that same component back
 * out.
 */
package com.lansano.wimini.imp.keyimp.slideDisplay;

import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.keyimp.slideAction.LeftSlideTriggerAction;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class LeftSlideTriggerDisplay extends KeyComponentTemplate implements ConfigUpdatable, SlideDisplayKey {

	/**
	 * Resolved trigger. When it is null, doDrawOnSlidePinLayer draws nothing, while the remove
	 * methods still call the container.
	 */
	private ActionItem mTrigger;

	private TextPinComponent mTextPinComponent = new TextPinComponent(false);

	private TriggerPoint mPoint = null;

	@Override
	public void updateConfig(FunctionName functionName) {
		// Other function names are ignored, because only the trigger function's settings decide
		// which ActionItem this key shows.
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
			Rect btnRegion = getKey().getLayout().getKeyDrawRegion();
			Rect pinRegion = getKey().getLayout().getPinRegion();

			mTextPinComponent.update(pinRegion, mTrigger.getDescription(), btnRegion, getKey().getKeyName().getSizeTag(), true);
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
		// The pin layer is invalidated so that the immediate removal gets repainted.
		getContainer().getViewInterface().invalidatePinLayer();
	}

	@Override
	public void initAfterCreate() {
		IndexedComponentDescriptor desc = getKey().getKeyName();
		mPoint = (TriggerPoint) LeftSlideTriggerAction.KEY_TO_POINTS.get(desc);
		refreshTrigger();
	}
}

/*
 * Runs a configurable action when the user slides up on a switch-language, switch-number, enter,
 * space or back key, on any of the listed keyboards. A static table maps each key name to a
 * TriggerPoint. initAfterCreate looks up this key's point and fetches its ActionItem from
 * TriggerFunction, and updateConfig fetches it again when the trigger settings change. While
 * sliding, the up pin is drawn; finishing the slide removes it with a delay and runs the action,
 * while leaving the slide removes it immediately.
 */
package com.lansano.wimini.imp.keyimp.slideAction;

import android.support.v4.util.ArrayMap;
import android.view.MotionEvent;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class UpSlideTriggerAction extends KeyComponentTemplate implements SlideActionKey, ConfigUpdatable {

	/**
	 * Each entry pairs by index with POINTS. For example, index 0 (Chinese nine-key
	 * SWITCH_LANGUAGE) maps to EARTH_UP_SLIDE, and index 5 (number nine-key ENTER) maps to
	 * ENTER_UP_SLIDE.
	 */
	public static final IndexedComponentDescriptor[] KEY_NAMES = new IndexedComponentDescriptor[] {
			NKChineseKeyName.SWITCH_LANGUAGE, NKChineseKeyName.SWITCH_NUMBER, NKChineseKeyName.ENTER,
			NKChineseKeyName.SPACE, NKChineseKeyName.BACK, NKNumberKeyName.ENTER, NKNumberKeyName.SPACE,
			NKNumberKeyName.BACK, QKChineseKeyName.SWITCH_LANGUAGE, QKChineseKeyName.SWITCH_NUMBER,
			QKChineseKeyName.ENTER, QKChineseKeyName.SPACE, QKChineseKeyName.BACK, QKEnglishKeyName.SWITCH_LANGUAGE,
			QKEnglishKeyName.SWITCH_NUMBER, QKEnglishKeyName.ENTER, QKEnglishKeyName.SPACE, QKEnglishKeyName.BACK,
			QKNumberKeyName.ENTER, QKNumberKeyName.SPACE, QKNumberKeyName.BACK, SymbolKeyName.ENTER, SymbolKeyName.SPACE,
			SymbolKeyName.BACK, };
	public static final TriggerPoint[] POINTS = new TriggerPoint[] {
			TriggerPoint.EARTH_UP_SLIDE, TriggerPoint.NUM_SWITCH_UP_SLIDE, TriggerPoint.ENTER_UP_SLIDE,
			TriggerPoint.SPACE_UP_SLIDE, TriggerPoint.DELETE_UP_SLIDE, TriggerPoint.ENTER_UP_SLIDE,
			TriggerPoint.SPACE_UP_SLIDE, TriggerPoint.DELETE_UP_SLIDE, TriggerPoint.EARTH_UP_SLIDE,
			TriggerPoint.NUM_SWITCH_UP_SLIDE, TriggerPoint.ENTER_UP_SLIDE, TriggerPoint.SPACE_UP_SLIDE,
			TriggerPoint.DELETE_UP_SLIDE, TriggerPoint.EARTH_UP_SLIDE, TriggerPoint.NUM_SWITCH_UP_SLIDE,
			TriggerPoint.ENTER_UP_SLIDE, TriggerPoint.SPACE_UP_SLIDE, TriggerPoint.DELETE_UP_SLIDE,
			TriggerPoint.ENTER_UP_SLIDE, TriggerPoint.SPACE_UP_SLIDE, TriggerPoint.DELETE_UP_SLIDE,
			TriggerPoint.ENTER_UP_SLIDE, TriggerPoint.SPACE_UP_SLIDE, TriggerPoint.DELETE_UP_SLIDE, };
	public static final ArrayMap KEY_TO_POINTS = new ArrayMap(KEY_NAMES.length);
	// KEY_NAMES and POINTS are parallel arrays
	static {
		// The loop is bounded by KEY_NAMES.length. If POINTS is shorter, static initialisation
		// throws ArrayIndexOutOfBoundsException, and extra POINTS entries are silently ignored.
		for (int i = 0; i < KEY_NAMES.length; i++) {
			KEY_TO_POINTS.put(KEY_NAMES[i], POINTS[i]);
		}
	}

	/**
	 * Stays null for a key whose name is not in KEY_NAMES. That null is still passed to
	 * getTrigger.
	 */
	private TriggerPoint mPoint = null;
	private boolean mIsShow = false;
	private ActionItem mTrigger;
	
	public UpSlideTriggerAction() {
		super();
	}
	
	/**
	 * The direction is ignored; the trigger point comes only from the key name.
	 */
	@Override
	public void setInitDirection(SlideDirection direction) {
	}
	
	/**
	 * Replaces mTrigger on each call, and the result may be null.
	 */
	private void refreshTrigger() {
		mTrigger = TriggerFunction.getInstance().getTrigger(mPoint);
	}
	
	@Override
	public void doSlideAction() {
		mIsShow = false;
		SlideDisplayKey key = getKey().getSlideDisplayUp();
		if (key != null) {
			key.removePinDelayed();
		}
		getContainer().getViewInterface().invalidatePinLayer();

		// With no configured trigger, the slide only clears the pin.
		if (mTrigger != null) {
			mTrigger.doAction();
		}
	}

	@Override
	public void initAfterCreate() {
		IndexedComponentDescriptor base = getKey().getKeyName();
		// Matching is by the key's name as the map key. An unlisted name gives null.
		mPoint = (TriggerPoint) KEY_TO_POINTS.get(base);
		refreshTrigger();
	}
	
	@Override
	public void leaveSlide() {
		SlideDisplayKey key = getKey().getSlideDisplayUp();
		if (key != null) {
			key.removePinNow();
		}
		getContainer().getViewInterface().invalidatePinLayer();
		mIsShow = false;
	}

	@Override
	public void onSlideAt(int x, int y, MotionEvent event) {
		SlideDisplayKey key = getKey().getSlideDisplayUp();
		if (key != null) {
			key.doDrawOnSlidePinLayer(y, x);
		}
		getContainer().getViewInterface().invalidatePinLayer();
		mIsShow = true;
	}
	
	@Override
	public void resetInTouchStatus() {
		mIsShow = false;
	}

	@Override
	public void updateConfig(FunctionName functionName) {
		// Changes to any other function leave the cached trigger as it is.
		if (functionName == FunctionName.TRIGGER_FUNCTION) {
			refreshTrigger();
		}
	}
}

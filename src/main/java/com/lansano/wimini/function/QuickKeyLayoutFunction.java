/*
 * On/off switch for the delete-key-size layout (FunctionName.QK_CHANGE_DEL_KEY_SIZE) on the QK
 * English and QK Chinese keyboards. Turning it on or off calls the dispatcher's dispatchKey with
 * every keyboard. resolveFunction binds the layout for each key from Z to BACK, and
 * resolveOverlayFunction alternately binds it. Only when dispatch returns null does the switch
 * redraw the current keyboard, flip enabled and persist the new value. The state is also exported
 * and imported as JSON "is_on". init must run before either switch, since both use the stored host
 * and context.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.DelKeySizeClasses;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.dimens.QkChangeDelKeySizeSettings;
import com.lansano.wimini.function.base.FunctionDispatcher;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.input.keymap.KeyBindingTable;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickKeyLayoutFunction extends FunctionDispatcher implements SettingsSerializer {
	/**
	 * isEnabledFor answers true only for these two keyboards.
	 */
	private static final KeyboardName[] SUPPORTED_KEYBOARDS = new KeyboardName[] { KeyboardName.QK_ENGLISH, KeyboardName.QK_CHINESE };
	private static final QuickKeyLayoutFunction INSTANCE = new QuickKeyLayoutFunction();

	private boolean enabled;
	private QkChangeDelKeySizeSettings preferences;
	private KeyboardComponents keyboardHost;
	private Context context;

	private QuickKeyLayoutFunction() {
		preferences = QkChangeDelKeySizeSettings.instance;
	}

	public static QuickKeyLayoutFunction getInstance() {
		return INSTANCE;
	}

	@Override
	public FunctionName resolveFunction(KeyBindingTable keyBindings, KeyboardName keyboardName) {
		Class layoutClass = DelKeySizeClasses.changeDelKeySizeLayout;
		// Walks the ordinals from Z to BACK, inclusive, and uses each int with
		// QKChineseKeyName.valueOf too, so both enums are indexed by the same numbers. Any
		// keyboard other than QK_ENGLISH gets the Chinese names. The first non-null FunctionName
		// ends the walk and is returned, and null means every key was bound.
		for (int i = QKEnglishKeyName.Z.ordinal(); i <= QKEnglishKeyName.BACK.ordinal(); ++i) {
			FunctionName function = keyBindings.bind(layoutClass,
					keyboardName == KeyboardName.QK_ENGLISH ? QKEnglishKeyName.valueOf(i) : QKChineseKeyName.valueOf(i),
					KeyComponentName.LAYOUT, true, FunctionName.QK_CHANGE_DEL_KEY_SIZE);
			if (function != null) {
				return function;
			}
		}
		return null;
	}

	@Override
	public void init(Context context, KeyboardComponents keyboardStack) {
		this.context = context;
		this.keyboardHost = keyboardStack;
		// init only reads the persisted state; it does not dispatch or redraw.
		enabled = preferences.getBoolean(context, preferences.getFuncStatus());
	}

	@Override
	public void saveTo(SharedPreferences.Editor editor) {
		preferences.getFuncStatus().putFullKeyValue(editor, Boolean.valueOf(enabled));
	}

	@Override
	public void loadFrom(JSONObject jsonObject) {
		if (jsonObject != null) {
			Object value = jsonObject.opt("is_on");
			if (value != null) {
				// true enables through getDefaultFunction and false disables; a missing key or
				// null object changes nothing.
				if ((Boolean) value) {
					getDefaultFunction();
				} else {
					getAlternateFunction();
				}
			}
		}
	}

	@Override
	public boolean isEnabledFor(KeyboardName keyboardName) {
		for (KeyboardName name : SUPPORTED_KEYBOARDS) {
			if (name == keyboardName) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected FunctionName resolveOverlayFunction(KeyBindingTable keyBindings, KeyboardName keyboardName) {
		Class layoutClass = DelKeySizeClasses.changeDelKeySizeLayout;
		for (int i = QKEnglishKeyName.Z.ordinal(); i <= QKEnglishKeyName.BACK.ordinal(); ++i) {
			// Same key range and early return as resolveFunction, but through bindAlternate.
			FunctionName function = keyBindings.bindAlternate(layoutClass,
					keyboardName == KeyboardName.QK_ENGLISH ? QKEnglishKeyName.valueOf(i) : QKChineseKeyName.valueOf(i),
					KeyComponentName.LAYOUT, true, FunctionName.QK_CHANGE_DEL_KEY_SIZE);
			if (function != null) {
				return function;
			}
		}
		return null;
	}

	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("is_on", isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public boolean isReady() {
		return enabled;
	}

	@Override
	public FunctionName getDefaultFunction() {
		// Does nothing when already on. Reflection exceptions from dispatchKey are printed and
		// treated as a null result.
		if (!enabled) {
			FunctionName result = null;
			try {
				result = dispatchKey(true, keyboardHost.getKeyboardController().getAllKeyboard(), keyboardHost);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
			if (result != null) {
				// A non-null result goes back to the caller and leaves enabled and the stored
				// preference unchanged.
				return result;
			}
			// Redraws and invalidates the visible keyboard so the new layout shows before the
			// state is saved.
			keyboardHost.getKeyboardController().redrawCurrent();
			keyboardHost.getKeyboardController().getViewInterface().invalidateKeyboardLayer();
			enabled = true;
			preferences.putBoolean(context, preferences.getFuncStatus(), true);
		}
		return null;
	}

	@Override
	public FunctionName getAlternateFunction() {
		// Mirror of getDefaultFunction: does nothing when already off, and dispatches with false.
		if (enabled) {
			FunctionName result = null;
			try {
				result = dispatchKey(false, keyboardHost.getKeyboardController().getAllKeyboard(), keyboardHost);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
			if (result != null) {
				return result;
			}
			keyboardHost.getKeyboardController().redrawCurrent();
			keyboardHost.getKeyboardController().getViewInterface().invalidateKeyboardLayer();
			enabled = false;
			preferences.putBoolean(context, preferences.getFuncStatus(), false);
		}
		return null;
	}

}

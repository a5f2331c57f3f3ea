/*
 * Turns up-slide symbol input on or off for the keyboards QK_ENGLISH, QK_CHINESE and NK_CHINESE,
 * and supplies the symbol each key enters. getDefaultFunction and getAlternateFunction pass every
 * keyboard to the inherited dispatchKey with true or false. resolveFunction binds the up-slide
 * action and display components key by key through bind, and resolveOverlayFunction does the same
 * through bindAlternate. The on/off flag is read in init, stored in SlideSymbolSettings when
 * dispatchKey returns null, and exported or imported as the JSON key "is_on". init must run before
 * either switch, because both use its components.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.UpSymbolSlideClasses;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.dimens.SlideSymbolSettings;
import com.lansano.wimini.function.base.FunctionDispatcher;
import com.lansano.wimini.input.controller.SettingsSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 辅键上滑输入功能处理，每个键上滑输入对应中文/英文进行相关标点的输入
 */
public class UpSlideSymbolFunction extends FunctionDispatcher implements
		SettingsSerializer {

	/**
	 * These are the only keyboards isEnabledFor accepts, and each also has a table in
	 * symbolsByKeyboard.
	 */
	private static final KeyboardName[] keyboards = {
			KeyboardName.QK_ENGLISH, KeyboardName.QK_CHINESE,
			KeyboardName.NK_CHINESE };

	/**
	 * 数组，根据keyboardname和按键，来返回对应的symbol字符
	 */
	private static final android.support.v4.util.SimpleArrayMap symbolsByKeyboard;
	private static final UpSlideSymbolFunction instance;

	static {
		instance = new UpSlideSymbolFunction();
		symbolsByKeyboard = new android.support.v4.util.SimpleArrayMap();
		// Each array is indexed by IndexedComponentDescriptor.getIndex(). Both QK tables hold 26 entries.
		symbolsByKeyboard
				.put(KeyboardName.QK_ENGLISH, new String[] { "1", "2", "3", "4",
						"5", "6", "7", "8", "9", "0", "@", "#", "&", "'", "\"",
						";", ":", "!", "?", "-", "(", "=", ")", ",", "_", "." });
		symbolsByKeyboard
				.put(KeyboardName.QK_CHINESE, new String[] { "1", "2", "3",
						"4", "5", "6", "7", "8", "9", "0", "@", "#", "~",
						"\u201c", "\u201d", "\uff1b", "\u3001", "\uff01",
						"\uff1f", "\u2026", "\uff08", "/", "\uff09", "\uff0c",
						"\uff1a", "\u3002" });
		// The NK_CHINESE table has 25 entries: digits 1 to 9 at indices 0 to 8, "." at 24, and
		// empty strings between, so getSymbol returns an empty string for indices 9 to 23.
		symbolsByKeyboard.put(
				KeyboardName.NK_CHINESE,
				new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9",
						"", "", "", "", "", "", "", "", "", "", "", "", "",
						"", "", "." });
	}

	public static UpSlideSymbolFunction getInstance() {
		return instance;
	}

	private boolean enabled;
	private Context context;
	private SlideSymbolSettings settings;
	private KeyboardComponents imeService;

	private UpSlideSymbolFunction() {
		settings = SlideSymbolSettings.instance;
	}

	@Override
	public FunctionName resolveFunction(KeyBindingTable table,
			KeyboardName keyboard) {
		// Tries each key's action component, then its display component. The first non-null result
		// from bind stops the walk and is returned unchanged; null means every bind returned null.
		FunctionName originalFunc = null;
		if (keyboard == KeyboardName.NK_CHINESE) {
			// if nk
			for (int i = 1; i <= NKChineseKeyName.WXYZ.ordinal(); i++) {
				// Covers the keys at indices 1 through WXYZ's ordinal; ZERO is bound separately
				// after the loop.
				NKChineseKeyName key = NKChineseKeyName.valueOf(i);
				originalFunc = table.bind(UpSymbolSlideClasses.upSymbolSlideAction,
						key, KeyComponentName.SLIDE_ACTION_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;

				originalFunc = table.bind(UpSymbolSlideClasses.upSymbolSlideDisplay,
						key, KeyComponentName.SLIDE_DISPLAY_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;
			}

			NKChineseKeyName key = NKChineseKeyName.ZERO;
			originalFunc = table.bind(UpSymbolSlideClasses.upSymbolSlideAction, key,
					KeyComponentName.SLIDE_ACTION_UP, true,
					FunctionName.UP_SLIDE_SYMBOLS);

			// The display component of ZERO is bound only when the action bind on ZERO returned
			// null; either non-null result is returned.
			if (originalFunc == null) {
				originalFunc = table.bind(UpSymbolSlideClasses.upSymbolSlideDisplay,
						key, KeyComponentName.SLIDE_DISPLAY_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);
				if (originalFunc == null)
					return null;
			}
			return originalFunc;
		} else {
			// if english or chinese qk
			for (int i = 0; i <= QKEnglishKeyName.M.ordinal(); i++) {
				// Covers every key from index 0 through M's ordinal. For example, if bind returns
				// a name for the third key's action, that key's display and all later keys are not
				// attempted.
				QKEnglishKeyName key = QKEnglishKeyName.valueOf(i);

				originalFunc = table.bind(UpSymbolSlideClasses.upSymbolSlideAction, key,
						KeyComponentName.SLIDE_ACTION_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;

				originalFunc = table.bind(UpSymbolSlideClasses.upSymbolSlideDisplay,
						key, KeyComponentName.SLIDE_DISPLAY_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;
			}
			return null;
		}
	}

	/**
	 * 根据传入的keyboard和按键返回对应的符号string
	 */
	public String getSymbol(KeyboardName keyboard, IndexedComponentDescriptor i) {
		// Indexes the keyboard's table with the descriptor's index; for QK_ENGLISH, index 10 gives
		// "@". A keyboard outside the three has no table, so the cast and index on null throw, as
		// does an index past the table's end.
		return ((String[]) symbolsByKeyboard.get(keyboard))[i.getIndex()];
	}

	@Override
	public void init(Context context, KeyboardComponents components) {
		this.context = context;
		this.imeService = components;
		// Only reads the stored flag; nothing is bound here.
		enabled = settings.getBoolean(context, settings.getFuncStatusSetting());
	}

	@Override
	public void saveTo(SharedPreferences.Editor editor) {
		settings.getFuncStatusSetting().putFullKeyValue(editor, isReady());
	}

	@Override
	public void loadFrom(JSONObject object) {
		if (object == null) {
			return;
		}

		Object objState = object.opt("is_on");

		if (objState != null) {
			// The value must be a JSON boolean for the unboxing cast, and each branch does nothing
			// when the function is already in that state.
			boolean state = (boolean) objState;

			if (state == true) {
				getDefaultFunction();
			} else {
				getAlternateFunction();
			}
		}
	}

	@Override
	public JSONObject toJson() {
		JSONObject state = new JSONObject();

		try {
			state.put("is_on", isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return state;
	}

	@Override
	public boolean isReady() {
		return enabled;
	}

	@Override
	public FunctionName getDefaultFunction() {
		FunctionName originalFunc = null;
		// When the function is already on, nothing is dispatched and null is returned.
		if (!enabled) {
			try {
				originalFunc = dispatchKey(true,
						imeService.getKeyboardController().getAllKeyboard(),
						imeService);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				originalFunc = null;
			} catch (InstantiationException e) {
				e.printStackTrace();
				originalFunc = null;
			}
			// A non-null name from dispatchKey is returned with enabled and the stored flag
			// unchanged; on null, the current keyboard is redrawn and the new state is stored.
			if (originalFunc != null) {
				return originalFunc;
			} else {
				imeService.getKeyboardController().redrawCurrent();
				enabled = true;
				settings.putBoolean(context,
						settings.getFuncStatusSetting(), true);
			}

		}
		return originalFunc;
	}

	@Override
	public FunctionName getAlternateFunction() {
		FunctionName originalFunc = null;
		if (enabled) {
			try {
				originalFunc = dispatchKey(false,
						imeService.getKeyboardController().getAllKeyboard(),
						imeService);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				originalFunc = null;
			} catch (InstantiationException e) {
				e.printStackTrace();
				originalFunc = null;
			}
			// Mirrors getDefaultFunction: only a null result from dispatchKey turns the function
			// off and stores false.
			if (originalFunc != null) {
				return originalFunc;
			} else {
				imeService.getKeyboardController().redrawCurrent();
				enabled = false;
				settings.putBoolean(context,
						settings.getFuncStatusSetting(), false);
			}

		}
		return originalFunc;

	}

	@Override
	public boolean isEnabledFor(KeyboardName keyboard) {
		// Linear scan of the three names; a null keyboard returns false.
		for (KeyboardName item : keyboards) {
			if (item == keyboard) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unbinds, through bindAlternate, the components resolveFunction binds; keep both in step.
	 */
	@Override
	protected FunctionName resolveOverlayFunction(KeyBindingTable table,
			KeyboardName keyboard) {
		FunctionName originalFunc = null;
		if (keyboard == KeyboardName.NK_CHINESE) {
			// if nk
			for (int i = 1; i <= NKChineseKeyName.WXYZ.ordinal(); i++) {
				NKChineseKeyName key = NKChineseKeyName.valueOf(i);
				originalFunc = table.bindAlternate(UpSymbolSlideClasses.upSymbolSlideAction,
						key, KeyComponentName.SLIDE_ACTION_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;

				originalFunc = table.bindAlternate(UpSymbolSlideClasses.upSymbolSlideDisplay,
						key, KeyComponentName.SLIDE_DISPLAY_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;
			}

			NKChineseKeyName key = NKChineseKeyName.ZERO;
			// Walks the keys in the same order as resolveFunction, with ZERO last, stopping at the
			// first non-null result of bindAlternate.
			originalFunc = table.bindAlternate(UpSymbolSlideClasses.upSymbolSlideAction, key,
					KeyComponentName.SLIDE_ACTION_UP, true,
					FunctionName.UP_SLIDE_SYMBOLS);

			if (originalFunc == null) {
				originalFunc = table.bindAlternate(UpSymbolSlideClasses.upSymbolSlideDisplay,
						key, KeyComponentName.SLIDE_DISPLAY_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);
				if (originalFunc == null)
					return null;
			}
			return originalFunc;
		} else {
			// if english or chinese qk
			for (int i = 0; i <= QKEnglishKeyName.M.ordinal(); i++) {
				QKEnglishKeyName key = QKEnglishKeyName.valueOf(i);

				originalFunc = table.bindAlternate(UpSymbolSlideClasses.upSymbolSlideAction, key,
						KeyComponentName.SLIDE_ACTION_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;

				originalFunc = table.bindAlternate(UpSymbolSlideClasses.upSymbolSlideDisplay,
						key, KeyComponentName.SLIDE_DISPLAY_UP, true,
						FunctionName.UP_SLIDE_SYMBOLS);

				if (originalFunc != null)
					return originalFunc;
			}
			return null;
		}
	}

}

/*
 * Turns a down-slide capitals behavior on or off for the letter keys of the QK English and QK
 * Chinese keyboards, as a single shared instance. init reads the on/off flag from
 * DownSlideCapitalSettings and keeps the context and keyboard host, which getDefaultFunction and
 * getAlternateFunction need later. Those two methods call the inherited dispatchKey over every
 * keyboard and flip, redraw and persist the flag only when it returns null. resolveFunction and
 * resolveOverlayFunction scan the letter key names for slide action or display components in the
 * binding table. toJson, loadFrom and saveTo carry the same flag under "is_on" or the stored
 * setting key.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.DownCapitalSlideClasses;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.dimens.DownSlideCapitalSettings;
import com.lansano.wimini.function.base.FunctionDispatcher;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.input.keymap.KeyBindingTable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CapitalsSlideFunction extends FunctionDispatcher implements SettingsSerializer {
    /**
     * isEnabledFor reports true only for these two keyboard names.
     */
    private static final KeyboardName[] supportedKeyboards = {KeyboardName.QK_ENGLISH, KeyboardName.QK_CHINESE};
    /**
     * Holds 26 entries in keyboard row order, read by getLetter through a component index, so
     * valid indexes are 0 to 25; for example, index 10 gives "A".
     */
    private static final String[] letters = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L",
            "Z", "X", "C", "V", "B", "N", "M"};
    private static final CapitalsSlideFunction INSTANCE = new CapitalsSlideFunction();
    private boolean enabled;
    private Context context;
    private KeyboardComponents keyboardHost;
    private DownSlideCapitalSettings prefs = DownSlideCapitalSettings.instance;

    private CapitalsSlideFunction() {
    }

    public static CapitalsSlideFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public FunctionName resolveFunction(KeyBindingTable layout, KeyboardName keyboardName) {
        FunctionName function = null;
        // Walks every key name with an ordinal from 0 up to and including M's. For each key it
        // asks for the action component first and then the display component, and the first
        // non-null result ends the scan. If nothing binds, the last bind result, which is null, is
        // returned.
        for (int i = 0; i <= QKEnglishKeyName.M.ordinal(); ++i) {
            final QKEnglishKeyName keyName = QKEnglishKeyName.valueOf(i);
            function = layout.bind(DownCapitalSlideClasses.downCapitalSlideAction, keyName, KeyComponentName.SLIDE_ACTION_DOWN,
                    true, FunctionName.DOWN_SLIDE_CAPITALS);
            if (function != null) {
                return function;
            }
            function = layout.bind(DownCapitalSlideClasses.downCapitalSlideDisplay, keyName, KeyComponentName.SLIDE_DISPLAY_DOWN,
                    true, FunctionName.DOWN_SLIDE_CAPITALS);
            if (function != null) {
                return function;
            }
        }
        return function;
    }

    /**
     * keyboardName is not used, so both keyboards share one table. An index outside 0 to 25 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getLetter(KeyboardName keyboardName, IndexedComponentDescriptor keyClass) {
        final int index = keyClass.getIndex();
        return letters[index];
    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.context = context;
        this.keyboardHost = host;
        // Must run before either toggle method, because both of them use context and keyboardHost.
        enabled = prefs.getBoolean(context, prefs.getFuncStatus());
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        // Writes the cached flag as it stands now, without asking the keyboards again.
        prefs.getFuncStatus().putFullKeyValue(editor, isReady());
    }

    @Override
    public void loadFrom(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A true value goes through getDefaultFunction, so the keyboards are rebuilt and the
            // flag is not just assigned. A missing key leaves the state unchanged, and a value
            // that is not a Boolean throws ClassCastException.
            final Object obj = jsonObject.opt("is_on");
            if (obj != null) {
                final boolean isOn = (Boolean) obj;
                if (isOn) {
                    getDefaultFunction();
                } else {
                    getAlternateFunction();
                }
            }
        }
    }



    @Override
    public boolean isEnabledFor(KeyboardName keyboardName) {
        boolean enabled = false;
        for (KeyboardName name : supportedKeyboards) {
            if (name == keyboardName) {
                enabled = true;
                break;
            }
        }
        return enabled;
    }

    @Override
    protected FunctionName resolveOverlayFunction(KeyBindingTable layerMap, KeyboardName keyboardName) {
        FunctionName function = null;
        // Same scan order as resolveFunction, but each lookup goes through bindAlternate.
        for (int i = 0; i <= QKEnglishKeyName.M.ordinal(); ++i) {
            final QKEnglishKeyName keyName = QKEnglishKeyName.valueOf(i);
            function = layerMap.bindAlternate(DownCapitalSlideClasses.downCapitalSlideAction, keyName, KeyComponentName.SLIDE_ACTION_DOWN,
                    true, FunctionName.DOWN_SLIDE_CAPITALS);
            if (function != null) {
                return function;
            }
            function = layerMap.bindAlternate(DownCapitalSlideClasses.downCapitalSlideDisplay, keyName, KeyComponentName.SLIDE_DISPLAY_DOWN,
                    true, FunctionName.DOWN_SLIDE_CAPITALS);
            if (function != null) {
                return function;
            }
        }
        return function;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            result.put("is_on", isReady());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isReady() {
        return enabled;
    }

    @Override
    public FunctionName getDefaultFunction() {
        FunctionName function = null;
        // Does nothing if the behavior is already on, and returns null in that case. Only a null
        // result from dispatchKey redraws the current keyboard, sets the flag and stores it. A
        // non-null FunctionName is returned while the flag stays off.
        if (!enabled) {
            try {
                function = dispatchKey(true, keyboardHost.getKeyboardController().getAllKeyboard(), keyboardHost);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

                if (function == null) {
                    keyboardHost.getKeyboardController().redrawCurrent();
                    enabled = true;
                    prefs.putBoolean(context, prefs.getFuncStatus(), enabled);
                }

        }
        return function;
    }

    @Override
    public FunctionName getAlternateFunction() {
        FunctionName function = null;
        // Mirror of getDefaultFunction: it acts only while the behavior is on, and it clears and
        // stores the flag only when dispatchKey returns null.
        if (enabled) {
            try {
                function = dispatchKey(false, keyboardHost.getKeyboardController().getAllKeyboard(), keyboardHost);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
                if (function == null) {
                    keyboardHost.getKeyboardController().redrawCurrent();
                    enabled = false;
                    prefs.putBoolean(context, prefs.getFuncStatus(), enabled);
                }

        }
        return function;
    }
}

/*
 * Holds general keyboard settings as a single shared instance. Boolean flags are cached in fields
 * at init, while keyboard names, theme and font name are read from preferences each time they are
 * asked for. Setters update the field and the stored value together. selectKeyboard also builds a
 * new keyboard and installs it on the controller, and setSymbolLocked resets the symbol keyboard's
 * default-symbol state. toJson and loadFrom exchange the two keyboard names and four flags, and
 * the open methods launch activities from the stored context. init must run first, because nearly
 * every member uses context or keyboardHost.
 */
package com.lansano.wimini.function;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.activity.DrawerSettingActivity;
import com.lansano.wimini.activity.fragment.keyboard.ResizeKeyboardActivity;
import com.lansano.wimini.activity.fragment.keyboard.SkinPickerActivity;
import com.lansano.wimini.activity.popup.StringPickerActivity;
import com.lansano.wimini.builder.KeyboardBuilder;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.dimens.KeyboardMiscSettings;
import com.lansano.wimini.draw.ThemeType;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本设置
 */
public class SettingsFunction extends DefaultFunction implements SettingsSerializer {
    private static final SettingsFunction INSTANCE = new SettingsFunction();
    private final KeyboardMiscSettings keys = KeyboardMiscSettings.instance;
    /**
     * Cached copies filled in by init. nightMode and simplifiedToTraditional are left out of
     * toJson and saveTo.
     */
    private boolean importContacts, spaceSelection, pinPreview, nightMode;
    private boolean symbolLocked, simplifiedToTraditional;
    private Context context;
    private KeyboardComponents keyboardHost;

    private SettingsFunction() {
    }

    public static SettingsFunction getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        return keys.getPrefs(context);
    }

    public KeyboardName getKeyboardName(InputType type) {
        // The stored string must name a KeyboardName constant; otherwise valueOf throws
        // IllegalArgumentException. The value is read from preferences on every call.
        return KeyboardName.valueOf(keys.getKeyboardNames().get(type).read(getPreferences()));

    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.context = context;
        this.keyboardHost = host;
        final SharedPreferences prefs = getPreferences();
        spaceSelection = keys.getSpaceSelection().read(prefs);
        pinPreview = keys.getPinPreview().read(prefs);
        nightMode = keys.getNightMode().read(prefs);
        symbolLocked = keys.getSymbolDefaultLocked().read(prefs);
        importContacts = keys.getContacts().read(prefs);
        // Unlike the other flags, this one comes from the default shared preferences under
        // "CHSTOCHT_SWITCH", and is false when that key is absent.
        final SharedPreferences defPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        simplifiedToTraditional = defPrefs.getBoolean("CHSTOCHT_SWITCH", false);
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        // Unlike toJson, this also writes the font name.
        editor.putString(keys.getKeyboardNames().get(InputType.CHINESE).getFullKey(), getKeyboardName(InputType.CHINESE).toString());
        editor.putString(keys.getKeyboardNames().get(InputType.NUMBER).getFullKey(), getKeyboardName(InputType.NUMBER).toString());
        editor.putString(keys.getTypeface().getFullKey(), getFontName());
        editor.putBoolean(keys.getSpaceSelection() .getFullKey(), spaceSelection);
        editor.putBoolean(keys.getPinPreview().getFullKey(), pinPreview);
        editor.putBoolean(keys.getSymbolDefaultLocked().getFullKey(), symbolLocked);
        editor.putBoolean(keys.getContacts().getFullKey(), importContacts);
    }

    public void selectKeyboard(InputType type, KeyboardName name) {
        // The name is stored before the keyboard is rebuilt. If createKeyboard throws one of the
        // caught reflection exceptions, the stored name has already changed while the controller
        // keeps its old keyboard.
        keys.putString(context, keys.getKeyboardNames().get(type), name.toString());
        try {
            keyboardHost.getKeyboardController().setKeyboard(type, KeyboardBuilder.createKeyboard(keyboardHost,
                    keyboardHost.getKeyboardController(), name));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the theme name; getTheme reads it again on each call.
     */
    public void setTheme(ThemeType theme) {
        final String str = theme.toString();
        keys.putString(context, keys.getTheme(), str);
    }

    public void setFontName(String name) {
        keys.putString(context, keys.getTypeface(), name);
    }

    @Override
    public void loadFrom(JSONObject jsonObject) {
        // Each keyboard name goes through selectKeyboard and rebuilds that keyboard. An unknown name
        // throws before later keys are applied. A value of the wrong type throws
        // ClassCastException.
        if (jsonObject != null && jsonObject.length() != 0) {
            final Object chinese_type = jsonObject.opt(keys.getKeyboardNames().get(InputType.CHINESE).getFullKey());
            if (chinese_type != null) {
                selectKeyboard(InputType.CHINESE, KeyboardName.valueOf((String) chinese_type));
            }
            final Object number_type = jsonObject.opt(keys.getKeyboardNames().get(InputType.NUMBER).getFullKey());
            if (number_type != null) {
                selectKeyboard(InputType.NUMBER, KeyboardName.valueOf((String) number_type));
            }
            final Object space_selection = jsonObject.opt(keys.getSpaceSelection().getFullKey());
            if (space_selection != null) {
                setSpaceSelection((Boolean) space_selection);
            }
            final Object pin_preview = jsonObject.opt(keys.getPinPreview().getFullKey());
            if (pin_preview != null) {
                setPinPreview((Boolean) pin_preview);
            }
            final Object symbol_locked = jsonObject.opt(keys.getSymbolDefaultLocked().getFullKey());
            if (symbol_locked != null) {
                setSymbolLocked((Boolean) symbol_locked);
            }
            final Object import_contacts = jsonObject.opt(keys.getContacts().getFullKey());
            if (import_contacts != null) {
                setImportContacts((Boolean) import_contacts);
            }
        }
    }

    public void setPinPreview(boolean pinPreview) {
        this.pinPreview = pinPreview;
        keys.putBoolean(context, keys.getPinPreview(), pinPreview);
    }

    public void setSpaceSelection(boolean spaceSelection) {
        this.spaceSelection = spaceSelection;
        keys.putBoolean(context, keys.getSpaceSelection(), spaceSelection);

    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        keys.putBoolean(context, keys.getNightMode(), nightMode);
    }

    @Override
    public JSONObject toJson() {
        // Writes the same keys that loadFrom reads. Font, theme and night mode are not included.
        final JSONObject json = new JSONObject();
        try {
            json.put(keys.getKeyboardNames().get(InputType.CHINESE).getFullKey(), getKeyboardName(InputType.CHINESE).toString());
            json.put(keys.getKeyboardNames().get(InputType.NUMBER).getFullKey(), getKeyboardName(InputType.NUMBER).toString());
            json.put(keys.getSpaceSelection().getFullKey(), spaceSelection);
            json.put(keys.getPinPreview().getFullKey(), pinPreview);
            json.put(keys.getSymbolDefaultLocked().getFullKey(), symbolLocked);
            json.put(keys.getContacts().getFullKey(), importContacts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Uses keyboardHost to reach the SYMBOL keyboard, so init must already have run.
     */
    public void setSymbolLocked(boolean symbolLocked) {
        this.symbolLocked = symbolLocked;
        keys.putBoolean(context, keys.getSymbolDefaultLocked(), symbolLocked);
        // The symbol keyboard's lock takes the new default the next time it opens.
        keyboardHost.getKeyboardController().getKeyboardByInputType(InputType.SYMBOL)
                .getFunctionRuntime(FunctionName.DEFAULT_SYMBOL).reset();
    }

    public void setImportContacts(boolean importContacts) {
        this.importContacts = importContacts;
        keys.putBoolean(context, keys.getContacts(), importContacts);
    }

    public boolean isPinPreview() {
        return pinPreview;
    }

    public String getFontName() {
        return keys.getString(context, keys.getTypeface());
    }

    public boolean isSpaceSelection() {
        return spaceSelection;
    }

    /**
     * If the stored string names no ThemeType, for example "FOO", the setting's default value is
     * returned. The stored key is also removed, so later reads start from the default.
     */
    public ThemeType getTheme() {
        final SharedPreferences prefs = getPreferences();
        final String str = keys.getTheme().read(prefs);
        ThemeType theme;
        try {
            theme = ThemeType.valueOf(str);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            theme = ThemeType.valueOf((String) keys.getTheme().getDefaultValue());
            prefs.edit().remove(keys.getTheme().getKey()).apply();
        }
        return theme;
    }

    public void openDrawerSettings() {
        final Intent intent = new Intent(context, DrawerSettingActivity.class);
        // NEW_TASK allows starting an activity from a context that is not an activity. CLEAR_TASK
        // clears any existing task of that activity before it starts. All four open methods use
        // the same flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void openSkinPicker() {
        final Intent intent = new Intent(context, SkinPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void openResizeKeyboard() {
        final Intent intent = new Intent(context, ResizeKeyboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void openStringPicker() {
        final Intent intent = new Intent(context, StringPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    /**
     * Has the same result as setNightMode(false), but stores the value before updating the field.
     */
    public void resetNightMode() {
        keys.putBoolean(context, keys.getNightMode(), false);
        nightMode = false;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isSymbolLocked() {
        return symbolLocked;
    }

    /**
     * Returns null when there is no primary clip or the clip has no items; otherwise it returns
     * the text of the first item only.
     */
    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String clipText;
        if (!clipboard.hasPrimaryClip()) {
            clipText = null;
        } else {
            ClipData clip = clipboard.getPrimaryClip();

            if (clip.getItemCount() == 0) {
                clipText = null;
            } else {
                ClipData.Item item = clip.getItemAt(0);

                // String.valueOf turns a null item text into the four-character string "null", not
                // a null reference.
                clipText = String.valueOf(item.getText());
            }
        }
        return clipText;
    }

    public boolean isImportContacts() {
        return importContacts;
    }
}

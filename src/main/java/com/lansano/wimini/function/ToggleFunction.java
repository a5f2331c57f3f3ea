/*
 * Keeps an on/off flag and two strings stored in DoubleSpaceSettings, as a single shared instance,
 * and init loads all three. getDefaultFunction and getAlternateFunction set and store the flag to
 * true or false and always return null. toJson and loadFrom exchange only the flag under "is_on",
 * and saveTo writes only the flag. The two strings are stored only through their own setters.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.dimens.DoubleSpaceSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleFunction extends DefaultFunction implements SettingsSerializer {
    private static final ToggleFunction INSTANCE = new ToggleFunction();
    private boolean enabled;
    /**
     * primaryValue is read from the SpaceZh setting and secondaryValue from the SpaceEn setting.
     */
    private String primaryValue;
    private String secondaryValue;
    private Context context;
    private DoubleSpaceSettings prefs = DoubleSpaceSettings.instance;

    private ToggleFunction() {
    }

    public static ToggleFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.context = context;
        enabled = prefs.getBoolean(context, prefs.getFuncStatus());
        primaryValue = prefs.getString(context, prefs.getSpaceZh());
        secondaryValue = prefs.getString(context, prefs.getSpaceEn());
    }


    @Override
    public void saveTo(SharedPreferences.Editor editor) {
            // Only the flag is written; the two strings are not included.
            prefs.getFuncStatus().putFullKeyValue(editor, isReady());
    }

    @Override
    public void loadFrom(JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing key leaves the flag unchanged, and a value that is not a Boolean throws
            // ClassCastException. True routes to getDefaultFunction and false to
            // getAlternateFunction.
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
            // Stores true even if the flag is already on, so context must already be set by init.
            prefs.putBoolean(context, prefs.getFuncStatus(), true);
            enabled = true;
        return null;
    }

    @Override
    public FunctionName getAlternateFunction() {
            // Stores false unconditionally, like the enable path, and returns null.
            prefs.putBoolean(context, prefs.getFuncStatus(), false);
            enabled = false;
        return null;
    }

    /**
     * The field and the SpaceZh setting change together. setSecondaryValue does the same with the
     * SpaceEn setting.
     */
    public void setPrimaryValue(String value) {
        primaryValue = value;
        prefs.putString(context, prefs.getSpaceZh(), value);
    }

    public void setSecondaryValue(String value) {
        secondaryValue = value;
        prefs.putString(context, prefs.getSpaceEn(), value);
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }
}

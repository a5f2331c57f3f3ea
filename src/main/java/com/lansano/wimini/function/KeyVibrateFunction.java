/*
 * Keeps the key-press vibration settings. init reads the strength percent and the silent flag from
 * SoundSettings preferences and applies the strength to a new VibratorHelper. setStrength and
 * setSilent update both the live state and storage. As a SettingsSerializer, saveTo and toJson
 * write only the strength, read back through getStrength, and loadFrom applies a JSON strength
 * through setStrength. init must run before any other call, because it sets context and vibrator.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.dimens.SoundSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.util.VibratorHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The strength is applied through a VibratorHelper and stored under the sound settings'
 * vibrator-volume entry. The silent flag is stored under the silent entry.
 */
public class KeyVibrateFunction extends DefaultFunction implements SettingsSerializer {

    private VibratorHelper vibrator;
    private boolean silent;
    private Context context;
    private SoundSettings config = SoundSettings.instance;

    private static final KeyVibrateFunction INSTANCE = new KeyVibrateFunction();


    private KeyVibrateFunction(){}

    public static KeyVibrateFunction getInstance(){
        return  INSTANCE;
    }
    private SharedPreferences getPrefs() {
        return config.getPrefs(context);
    }

    /**
     * Values outside 0..100 are dropped silently. Needs init first, because vibrator is created
     * there.
     */
    public void setStrength(int strength) {
        if (strength > 100 || strength < 0)
            return;
        vibrator.setStrengthPercent(strength);
        config.putInt(context, config.getVibratorVolumeSetting(), strength);
    }

    @Override
    public void init(Context context,KeyboardComponents host) {
        this.context = context;
        SharedPreferences prefs = getPrefs();
        vibrator = new VibratorHelper(context);
        // read returns an Object that is cast here, so the stored preference types must be Integer
        // and Boolean or the cast throws.
        final int percent = (Integer) config.getVibratorVolumeSetting().read(prefs);
        vibrator.setStrengthPercent(percent);
        // The silent flag is kept in memory and storage only; saveTo and toJson do not write it.
        silent = (Boolean) config.getSilentSetting().read(prefs);
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        config.getVibratorVolumeSetting().putFullKeyValue(editor, getStrength());
    }

    @Override
    public void loadFrom(JSONObject settings) {
        // A null or empty object leaves the current strength untouched.
        if(settings == null || settings.length() == 0)
            return;

        // optInt yields 0 when the key is absent or not numeric.
        final int strength = settings.optInt(config.getVibratorVolumeSetting().getKey());
        // Because 0 means absent here, a JSON strength of 0 is never applied.
        if(strength != 0)
            setStrength(strength);
    }

    public void setSilent(final boolean silent) {
        this.silent = silent;
        config.putBoolean(context, config.getSilentSetting(), this.silent);
    }

    @Override
    public JSONObject toJson() {
        final JSONObject settings = new JSONObject();
        try {
            settings.put(config.getVibratorVolumeSetting().getKey(), getStrength());

        } catch (JSONException e) {
            // If put fails, the object is returned without the strength entry.
            e.printStackTrace();
        }
        return settings;
    }


    public VibratorHelper getVibrator() {
        return vibrator;
    }

    public boolean isSilent() {
        return silent;
    }

    /**
     * Read from storage rather than from vibrator, so saveTo and toJson report the persisted
     * value.
     */
    public int getStrength() {
        return config.getInt(context, config.getVibratorVolumeSetting());
    }

}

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
 * The size is applied through a VibratorHelper and stored under the sound settings'
 * vibrator-volume entry. The enabled flag is stored under the silent entry.
 */
public class TextSizeFunction extends DefaultFunction implements SettingsSerializer {

    private VibratorHelper textScaler;
    private boolean enabled;
    private Context context;
    private SoundSettings config = SoundSettings.instance;

    private static final TextSizeFunction INSTANCE = new TextSizeFunction();


    private TextSizeFunction(){}

    public static TextSizeFunction getInstance(){
        return  INSTANCE;
    }
    private SharedPreferences getPrefs() {
        return config.getPrefs(context);
    }

    /**
     * Values outside 0..100 are dropped silently. Needs init first, because textScaler is created
     * there.
     */
    public void setTextSize(int size) {
        if (size > 100 || size < 0)
            return;
        textScaler.setStrengthPercent(size);
        config.putInt(context, config.getVibratorVolumeSetting(), size);
    }

    @Override
    public void init(Context context,KeyboardComponents host) {
        this.context = context;
        SharedPreferences prefs = getPrefs();
        textScaler = new VibratorHelper(context);
        // The stored values must be an Integer and a Boolean, or these casts throw
        // ClassCastException.
        final int percent = (Integer) config.getVibratorVolumeSetting().read(prefs);
        textScaler.setStrengthPercent(percent);
        final boolean enableVibrator = (Boolean) config.getSilentSetting().read(prefs);
        enabled = enableVibrator;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        config.getVibratorVolumeSetting().putFullKeyValue(editor, getTextSize());
    }

    @Override
    public void loadFrom(JSONObject settings) {
        if(settings == null || settings.length() == 0)
            return;

        // optInt gives 0 for a missing or non-numeric entry, so 0 counts as absent and is never
        // applied.
        final int textSize = settings.optInt(config.getVibratorVolumeSetting().getKey());
        if(textSize != 0)
            setTextSize(textSize);
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        config.putBoolean(context, config.getSilentSetting(), this.enabled);
    }

    @Override
    public JSONObject toJson() {
        final JSONObject settings = new JSONObject();
        try {
            settings.put(config.getVibratorVolumeSetting().getKey(), getTextSize());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return settings;
    }


    public VibratorHelper getTextScaler() {
        return textScaler;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Read from storage rather than from textScaler, so saveTo and toJson report the persisted
     * value.
     */
    public int getTextSize() {
        final int percent = config.getInt(context, config.getVibratorVolumeSetting());
        return percent;
    }

}

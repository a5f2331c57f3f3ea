package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.dimens.SlideVibrateSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.util.VibratorHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The size is applied through a VibratorHelper and stored under the vibrator-volume entry. The
 * enabled flag is stored under the silent entry.
 */
public class FontSizeFunction extends DefaultFunction implements SettingsSerializer {

    private VibratorHelper textScaler;
    private boolean enabled;
    private Context context;
    private SlideVibrateSettings config = SlideVibrateSettings.instance;

    private static final FontSizeFunction INSTANCE = new FontSizeFunction();

    private FontSizeFunction(){}

    public static FontSizeFunction getInstance(){
        return  INSTANCE;
    }
    private SharedPreferences getPrefs() {
        return config.getPrefs(context);
    }

    /**
     * Values outside 0..100 are ignored silently. Needs init first, because textScaler is created
     * there.
     */
    public void setFontSize(int size) {

        if (size > 100 || size < 0)
            return;
        textScaler.setStrengthPercent(size);
        config.putInt(context, config.getVibratorVolume(), size);
    }

    @Override
    public void init(Context context,KeyboardComponents host) {
        this.context = context;
        getPrefs();
        textScaler = new VibratorHelper(context);
        final int percent = config.getInt(context, config.getVibratorVolume());

        textScaler.setStrengthPercent(percent);
        final boolean enableVibrator = config.getBoolean(context, config.getIsSilent());

        enabled = enableVibrator;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        config.getVibratorVolume().putFullKeyValue(editor, getFontSize());
        // The slide vibration box is checked when slides vibrate, that is, when not silent.
        editor.putBoolean(config.getIsSilent().getFullKey(), !enabled);
    }

    @Override
    public void loadFrom(JSONObject settings) {
        if(settings == null || settings.length() == 0)
            return;

        // optInt yields 0 for a missing or non-numeric entry, so 0 counts as absent and is never
        // applied.
        final int textSize = settings.optInt(config.getVibratorVolume().getKey());
        if(textSize != 0)
            setFontSize(textSize);
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        config.putBoolean(context, config.getIsSilent(), this.enabled);
    }

    @Override
    public JSONObject toJson() {
        final JSONObject settings = new JSONObject();
        try {
            settings.put(config.getVibratorVolume().getKey(), getFontSize());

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
     * Read back from storage, not from textScaler, so saveTo and toJson report the persisted
     * value.
     */
    public int getFontSize() {
        final int percent = config.getInt(context, config.getVibratorVolume());
        return percent;
    }
}

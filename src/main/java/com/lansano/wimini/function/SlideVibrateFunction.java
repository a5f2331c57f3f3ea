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
 * The strength is applied through a VibratorHelper and stored under the vibrator-volume entry. The
 * silent flag is stored under the silent entry.
 */
public class SlideVibrateFunction extends DefaultFunction implements SettingsSerializer {

    private VibratorHelper vibrator;
    private boolean silent;
    private Context context;
    private SlideVibrateSettings config = SlideVibrateSettings.instance;

    private static final SlideVibrateFunction INSTANCE = new SlideVibrateFunction();

    private SlideVibrateFunction(){}

    public static SlideVibrateFunction getInstance(){
        return  INSTANCE;
    }
    private SharedPreferences getPrefs() {
        return config.getPrefs(context);
    }

    /**
     * Values outside 0..100 are ignored silently. Needs init first, because vibrator is created
     * there.
     */
    public void setStrength(int strength) {

        if (strength > 100 || strength < 0)
            return;
        vibrator.setStrengthPercent(strength);
        config.putInt(context, config.getVibratorVolume(), strength);
    }

    @Override
    public void init(Context context,KeyboardComponents host) {
        this.context = context;
        getPrefs();
        vibrator = new VibratorHelper(context);
        final int percent = config.getInt(context, config.getVibratorVolume());

        vibrator.setStrengthPercent(percent);
        silent = config.getBoolean(context, config.getIsSilent());
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        config.getVibratorVolume().putFullKeyValue(editor, getStrength());
        // The slide vibration box is checked when slides vibrate, that is, when not silent.
        editor.putBoolean(config.getIsSilent().getFullKey(), !silent);
    }

    @Override
    public void loadFrom(JSONObject settings) {
        if(settings == null || settings.length() == 0)
            return;

        // optInt yields 0 for a missing or non-numeric entry, so 0 counts as absent and is never
        // applied.
        final int strength = settings.optInt(config.getVibratorVolume().getKey());
        if(strength != 0)
            setStrength(strength);
    }

    public void setSilent(final boolean silent) {
        this.silent = silent;
        config.putBoolean(context, config.getIsSilent(), this.silent);
    }

    @Override
    public JSONObject toJson() {
        final JSONObject settings = new JSONObject();
        try {
            settings.put(config.getVibratorVolume().getKey(), getStrength());

        } catch (JSONException e) {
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
     * Read back from storage, not from vibrator, so saveTo and toJson report the persisted
     * value.
     */
    public int getStrength() {
        return config.getInt(context, config.getVibratorVolume());
    }
}

/*
 * Turns the smart pinyin up-slide on and off for the QK Chinese keyboard and persists the on state
 * in SmartPinyinSettings. getDefaultFunction and getAlternateFunction pass true or false to the
 * inherited dispatchKey along with every keyboard. Only a null result leads them to redraw, flip
 * enabled and write the flag. resolveFunction binds SMART_PINYIN on the up slide of six keys,
 * while resolveOverlayFunction removes it with one unbind. init must run first, and the on state
 * travels through toJson and loadFrom as "is_on".
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SmartPinYinSlideClasses;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.dimens.SmartPinyinSettings;
import com.lansano.wimini.function.base.FunctionDispatcher;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.input.keymap.KeyBindingTable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PinyinFunction extends FunctionDispatcher implements SettingsSerializer {
    private boolean enabled;


    private Context context;
    private KeyboardComponents host;
    private SmartPinyinSettings config = SmartPinyinSettings.instance;
    private static final KeyboardName[] CHINESE_KEYBOARDS = new KeyboardName[] {
            KeyboardName.QK_CHINESE,
    };

    /**
     * Keys that receive the up-slide binding, tried in this order.
     */
    private static final IndexedComponentDescriptor[] pinyinKeys = new IndexedComponentDescriptor[] {
            QKChineseKeyName.A, QKChineseKeyName.E, QKChineseKeyName.I, QKChineseKeyName.O, QKChineseKeyName.U, QKChineseKeyName.H
    };

    private static final PinyinFunction INSTANCE = new PinyinFunction();
    private PinyinFunction(){
    }

    public static PinyinFunction getInstance(){
        return  INSTANCE;
    }

    @Override
    public boolean isEnabledFor(final KeyboardName keyboard)  {
        for(final KeyboardName supportedKeyboard: CHINESE_KEYBOARDS) {
            if(supportedKeyboard == keyboard)
                return true;
        }
        return false;
    }

    @Override
    public FunctionName resolveFunction(final KeyBindingTable table, KeyboardName keyboard) {

        FunctionName name;
        // For each key, the slide action is bound first and then the slide display. The first
        // non-null name ends the loop, so later keys are not bound. Null means all twelve calls
        // returned null.
        for (final IndexedComponentDescriptor key: pinyinKeys) {

            name = table.bind(
                    SmartPinYinSlideClasses.smartPinYinSlideAction,
                    key,
                    KeyComponentName.SLIDE_ACTION_UP,
                    false,
                    FunctionName.SMART_PINYIN);
            if (name != null) {
                return name;
            }

            name = table.bind(
                    SmartPinYinSlideClasses.smartPinYinSlideDisplay,
                    key,
                    KeyComponentName.SLIDE_DISPLAY_UP,
                    false,
                    FunctionName.SMART_PINYIN);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    @Override
    public void init(Context context,KeyboardComponents host) {
        this.context = context;
        this.host = host;
        // The stored flag decides the starting state of enabled and what isReady reports.
        final boolean enabled = config.getBoolean(context, config.getFuncStatus());
        this.enabled = enabled;
    }

    @Override
    public void saveTo(final SharedPreferences.Editor editor) {

        // Writes the in-memory flag through isReady, which may differ from storage only if a
        // toggle failed.
        config.getFuncStatus().putFullKeyValue(editor, isReady());
    }

    @Override
    public void loadFrom(final JSONObject settings) {
        if(settings == null)
            return;
        // An absent "is_on" leaves the state alone, and a non-Boolean value makes the cast throw.
        final Object isOnObject = settings.opt("is_on");
        if(isOnObject != null) {
            final boolean isOn = (Boolean)isOnObject;
            // Each call does nothing when the state already matches, and its returned name is
            // ignored.
            if (isOn)
                this.getDefaultFunction();
            else
                this.getAlternateFunction();
        }
    }

    @Override
    protected FunctionName resolveOverlayFunction(final KeyBindingTable table, final KeyboardName keyboardName) {

        // No key loop here; a single unbind call covers SMART_PINYIN.
        return table.unbind(false, FunctionName.SMART_PINYIN);
    }

    @Override
    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            result.put("is_on", isReady());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isReady() {
        return this.enabled;
    }

    @Override
    public FunctionName getDefaultFunction() {

        FunctionName name = null;
        if(!enabled) {
            try {
                name = dispatchKey(true,host.getKeyboardController().getAllKeyboard(),host);
            } catch (final IllegalAccessException symbolsView) {
                symbolsView.printStackTrace();

            } catch (final InstantiationException e) {
                e.printStackTrace();

            }

            if (name != null){
                return  name;

            }else {

                host.getKeyboardController().redrawCurrent();
                enabled = true;
                config.putBoolean(context, config.getFuncStatus(), true);
            }

        }
        return name;
    }

    @Override
    public FunctionName getAlternateFunction() {

        FunctionName name = null;
        if(enabled) {
            try {
                name = dispatchKey(false, host.getKeyboardController().getAllKeyboard(), host);
            } catch (final IllegalAccessException symbolsView) {
                symbolsView.printStackTrace();

            } catch (final InstantiationException e) {
                e.printStackTrace();

            }

            if (name != null){
                return  name;

            }else {

                host.getKeyboardController().redrawCurrent();
                enabled = false;
                config.putBoolean(context, config.getFuncStatus(), false);
            }

        }
        return  name;
    }

}

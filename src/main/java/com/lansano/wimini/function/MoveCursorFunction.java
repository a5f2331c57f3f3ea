/*
 * Turns the move-cursor key binding on and off on the QK English, Chinese and Number keyboards and
 * persists the on state in QkMoveCursorSettings. getDefaultFunction enables and
 * getAlternateFunction disables. Each calls the inherited dispatchKey with true or false and every
 * keyboard. Only when that call returns null does it redraw, flip enabled and write the flag.
 * resolveFunction scans keys with KeyBindingTable.bind, while resolveOverlayFunction scans them
 * with bindAlternate. loadFrom and toJson carry the state as "is_on", and init must run first to
 * set context, host and the stored flag.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FakeSlideClasses;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.MoveCursorLetterClasses;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.dimens.QkMoveCursorSettings;
import com.lansano.wimini.function.base.FunctionDispatcher;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.input.keymap.KeyBindingTable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoveCursorFunction extends FunctionDispatcher implements SettingsSerializer {


    /**
     * Loaded in init and rewritten to storage on each successful toggle. isReady, saveTo and
     * toJson all report it.
     */
    private boolean enabled;

    private static final MoveCursorFunction INSTANCE = new MoveCursorFunction();


    private Context context;
    private KeyboardComponents host;
    private QkMoveCursorSettings config = QkMoveCursorSettings.instance;


    private MoveCursorFunction(){
    }

    public static MoveCursorFunction getInstance(){
        return  INSTANCE;
    }

    /**
     * isEnabledFor returns true only for these three keyboards, compared by identity.
     */
    private static final KeyboardName[] SUPPORTED_KEYBOARDS = new KeyboardName[] {
            KeyboardName.QK_ENGLISH,
            KeyboardName.QK_CHINESE,
            KeyboardName.QK_NUMBER,
    };


    @Override
    public boolean isEnabledFor(final KeyboardName keyboard)  {
        for(final KeyboardName supportedKeyboard: SUPPORTED_KEYBOARDS) {
            if(supportedKeyboard == keyboard)
                return true;
        }
        return false;
    }

    /**
     * For each key index, this takes the key of that ordinal from the enum that matches Keytype
     * and tries six bindAlternate calls in a fixed order: action, display, left and right slide
     * action, then left and right slide display. The first non-null name is returned at once, so
     * later calls and keys are not tried. It returns null only when every call for every key
     * returns null. The parameters come in display-then-action order.
     */
    private FunctionName findMoveCursorFunction(final KeyBindingTable table,
                                                final Class display,
                                                final Class action,
                                                final KeyboardName Keytype) {
        FunctionName name;
        // The upper bound comes from the English enum for all three keyboards, so the Chinese and
        // Number valueOf calls must accept the same index range.
        for (int i = 0; i <= QKEnglishKeyName.P.ordinal(); i++) {
            QKEnglishKeyName QKkey = null;
            QKChineseKeyName ChineseKey = null;
            QKNumberKeyName NumberKyey = null;
            if (Keytype == KeyboardName.QK_CHINESE){
                ChineseKey = QKChineseKeyName.valueOf(i);
            }else if (Keytype == KeyboardName.QK_ENGLISH){
                QKkey = QKEnglishKeyName.valueOf(i);
            }else {
                NumberKyey = QKNumberKeyName.valueOf(i);
            }

            // Only the variable that matches Keytype is non-null. This second branch picks that
            // one, and any keyboard other than Chinese or English falls to the Number key.
            IndexedComponentDescriptor key = QKkey;
            if (Keytype == KeyboardName.QK_CHINESE){
                key = ChineseKey;
            }else if (Keytype == KeyboardName.QK_ENGLISH){
                key = QKkey;
            }else {
                key = NumberKyey;
            }

            name = table.bindAlternate(
                    action, key, KeyComponentName.ACTION, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }

            name = table.bindAlternate(
                    display, key, KeyComponentName.DISPLAY, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }

            name = table.bindAlternate(
                    FakeSlideClasses.fakeSlideAction, key, KeyComponentName.SLIDE_ACTION_LEFT, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }

            name = table.bindAlternate(
                    FakeSlideClasses.fakeSlideAction, key, KeyComponentName.SLIDE_ACTION_RIGHT, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }
            name = table.bindAlternate(
                    FakeSlideClasses.fakeSlideDisplay, key, KeyComponentName.SLIDE_DISPLAY_LEFT, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }
            name = table.bindAlternate(
                    FakeSlideClasses.fakeSlideDisplay, key, KeyComponentName.SLIDE_DISPLAY_RIGHT, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    @Override
    public FunctionName resolveFunction(final KeyBindingTable table, KeyboardName keyboardName) {
        Class action;
        Class display;
        // Any keyboard other than Chinese or English gets the number-keyboard classes.
        if (keyboardName == KeyboardName.QK_CHINESE) {
            action = MoveCursorLetterClasses.chMoveCursorLetterAction;
            display = MoveCursorLetterClasses.moveCursorLetterDisplayAlt;
        } else if (keyboardName == KeyboardName.QK_ENGLISH) {
            action = MoveCursorLetterClasses.enMoveCursorLetterAction;
            display = MoveCursorLetterClasses.moveCursorLetterDisplay;
        } else {
            action = MoveCursorLetterClasses.numMoveCursorLetterAction;
            display = MoveCursorLetterClasses.moveCursorNumLetterDisplay;
        }
        // Arguments go in action-then-display order, matching searchMoveCursor's parameters.
        FunctionName name = searchMoveCursor(table, action, display, keyboardName);
        return (name == null) ? null : name;
    }
    /**
     * Like findMoveCursorFunction, this walks the same key range, but it uses bind and stops early
     * only on the action or display result. The four slide binds run for each key with their
     * results discarded. Null is returned when no action or display bind yields a name for any
     * key.
     */
    protected FunctionName searchMoveCursor(final KeyBindingTable keyBindingTable,
                                            final Class action,
                                            final Class display,
                                            final KeyboardName Keytype) {

        FunctionName name;
        for (int i = 0; i <= QKEnglishKeyName.P.ordinal(); i++) {

            QKEnglishKeyName QKkey = null;
            QKChineseKeyName ChineseKey = null;
            QKNumberKeyName NumberKyey = null;
            if (Keytype == KeyboardName.QK_CHINESE){
                ChineseKey = QKChineseKeyName.valueOf(i);
            }else if (Keytype == KeyboardName.QK_ENGLISH){
                QKkey = QKEnglishKeyName.valueOf(i);
            }else {
                NumberKyey = QKNumberKeyName.valueOf(i);
            }

            IndexedComponentDescriptor key = QKkey;
            if (Keytype == KeyboardName.QK_CHINESE){
                key = ChineseKey;
            }else if (Keytype == KeyboardName.QK_ENGLISH){
                key = QKkey;
            }else {
                key = NumberKyey;
            }
            name = keyBindingTable.bind(
                    action,
                    key,
                    KeyComponentName.ACTION, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }

            name = keyBindingTable.bind(
                    display,
                    key,
                    KeyComponentName.DISPLAY, false,
                    FunctionName.QK_MOVE_CURSOR);
            if (name != null) {
                return name;
            }

            // These four results are not checked, so the loop always goes on to the next key after
            // them.
            keyBindingTable.bind(
                    FakeSlideClasses.fakeSlideAction,
                    key,
                    KeyComponentName.SLIDE_ACTION_LEFT, false,
                    FunctionName.QK_MOVE_CURSOR);

            keyBindingTable.bind(
                    FakeSlideClasses.fakeSlideAction,
                    key,
                    KeyComponentName.SLIDE_ACTION_RIGHT, false,
                    FunctionName.QK_MOVE_CURSOR);

            keyBindingTable.bind(
                    FakeSlideClasses.fakeSlideDisplay,
                    key,
                    KeyComponentName.SLIDE_DISPLAY_LEFT, false,
                    FunctionName.QK_MOVE_CURSOR);

            keyBindingTable.bind(
                    FakeSlideClasses.fakeSlideDisplay,
                    key,
                    KeyComponentName.SLIDE_DISPLAY_RIGHT, false,
                    FunctionName.QK_MOVE_CURSOR);
        }
        return null;
    }

    @Override
    public void init(Context context,KeyboardComponents host) {
        this.context = context;
        this.host = host;
        final boolean enabled = config.getBoolean(context, config.getFuncStatus());
        this.enabled = enabled;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        config.getFuncStatus().putFullKeyValue(editor, enabled);
    }

    @Override
    public void loadFrom(final JSONObject settings) {
        if(settings == null)
            return;
        // opt returns null when "is_on" is absent, and then nothing changes. A non-Boolean value
        // makes the cast throw.
        final Object isOnObject = settings.opt("is_on");
        if(isOnObject != null) {
            final boolean isOn = (Boolean)isOnObject;
            // Each call is a no-op when the state already matches, and its returned name is
            // dropped.
            if (isOn)
                this.getDefaultFunction();
            else
                this.getAlternateFunction();
        }
    }

    @Override
    protected FunctionName resolveOverlayFunction(final KeyBindingTable table, final KeyboardName keyboardName) {
        Class display;
        Class action;
        if (keyboardName == KeyboardName.QK_ENGLISH) {
            display = MoveCursorLetterClasses.moveCursorLetterDisplay;
            action = MoveCursorLetterClasses.enMoveCursorLetterAction;
        } else if (keyboardName == KeyboardName.QK_CHINESE) {
            display = MoveCursorLetterClasses.moveCursorLetterDisplayAlt;
            action = MoveCursorLetterClasses.chMoveCursorLetterAction;
        } else {
            display = MoveCursorLetterClasses.moveCursorNumLetterDisplay;
            action = MoveCursorLetterClasses.numMoveCursorLetterAction;
        }
        // The display class is passed first, matching findMoveCursorFunction's parameter order.
        FunctionName name = findMoveCursorFunction(table, display, action, keyboardName);
        return (name == null) ? null : name;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            result.put("is_on", this.isReady());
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
        if(!this.enabled) {
            try {
                name = dispatchKey(true, host.getKeyboardController().getAllKeyboard(), host);

            } catch (final IllegalAccessException symbolsView) {
                symbolsView.printStackTrace();

            } catch (final InstantiationException e) {
                e.printStackTrace();

            }
            if (name != null){
                return  name;

            }else {

                host.getKeyboardController().redrawCurrent();
                this.enabled = true;
                config.putBoolean(context, config.getFuncStatus(), true);
            }
        }
        return  name;
    }

    @Override
    public FunctionName getAlternateFunction() {

        FunctionName name = null;
        if(this.enabled) {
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
            this.enabled = false;
            config.putBoolean(context, config.getFuncStatus(), false);
            }
        }
        return  name;
    }


}

/*
 * Keeps two texts stored in KeyTextSettings, one for Chinese input and one for every other input
 * type, plus a label for the enter key. init loads both texts and keeps the context and host that
 * setText needs. setText writes the new value to the settings, updates the field and redraws the
 * keyboard. loadFrom applies JSON through setText, while toJson and saveTo export the cached texts
 * under the settings' full keys. The enter label is worked out from EditorInfo and is never
 * stored.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.dimens.KeyTextSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class InputTextFunction extends DefaultFunction implements SettingsSerializer {
    private static final InputTextFunction INSTANCE = new InputTextFunction();
    private Context context;
    private KeyboardComponents host;
    private String enterLabel = "";
    private String englishText = "";
    private String chineseText = "";
    private KeyTextSettings prefs = KeyTextSettings.instance;

    private InputTextFunction() {
    }

    public static InputTextFunction getInstance() {
        return INSTANCE;
    }

    public String getText(InputType type) {
        // Every type other than CHINESE reads the English text, so NUMBER, for example, gets
        // englishText.
        return type == InputType.CHINESE ? chineseText : englishText;

    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.context = context;
        this.host = host;
        chineseText = prefs.getString(context, prefs.getSpaceTextCh());
        englishText = prefs.getString(context, prefs.getSpaceTextEn());
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
       // Writes the cached field values and does not read the settings again.
       prefs.getSpaceTextCh().putFullKeyValue(editor,getText(InputType.CHINESE));
       prefs.getSpaceTextEn() .putFullKeyValue(editor, getText(InputType.ENGLISH));
    }

    /**
     * 根据输入行为设定回车键标签
     */
    public void setEnterLabelFromAction(EditorInfo editorInfo) {
        String label = "换行";
        // With no editor info, the label falls back to the default line-break text.
        if (editorInfo == null) {
            setEnterLabel(label);
        } else {
            // The mask keeps the action bits together with IME_FLAG_NO_ENTER_ACTION. If that flag
            // is set, the masked value matches no case: for example, IME_ACTION_SEARCH |
            // IME_FLAG_NO_ENTER_ACTION keeps the default label. Actions that are not listed, such
            // as IME_ACTION_NONE, also keep it.
            final int type = editorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            switch (type) {
                case EditorInfo.IME_ACTION_GO:
                    label = "Go";
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    label = "下一个";
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    label = "搜索";
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    label = "发送";
                    break;
                case EditorInfo.IME_ACTION_DONE:
                    label = "完成";
                    break;
            }
            setEnterLabel(label);
        }
    }

    public void setEnterLabel(String enterLabel) {
        this.enterLabel = enterLabel;
    }

    /**
     * Needs init first, because it uses both context and host. The value is stored before the
     * field changes, and then the current keyboard is redrawn and its layer is invalidated. Any
     * type other than CHINESE updates the English text.
     */
    public void setText(String text, InputType type) {
        if (type == InputType.CHINESE) {
            prefs.putString(context,prefs.getSpaceTextCh(), text);
            chineseText = text;

        } else {
            prefs.putString(context, prefs.getSpaceTextEn(),text);
            englishText = text;
        }
        host.getKeyboardController().redrawCurrent();
        host.getKeyboardController().getViewInterface().invalidateKeyboardLayer();
    }

    @Override
    public void loadFrom(JSONObject jsonObject) {
        // An empty object is skipped. Each key that is present goes through setText, so it is
        // stored and redrawn on its own. A value that is not a String throws ClassCastException.
        if (jsonObject != null && jsonObject.length() != 0) {
            final Object chObj = jsonObject.opt(prefs.getSpaceTextCh() .getFullKey());
            if (chObj != null) {
                setText((String) chObj, InputType.CHINESE);
            }
            final Object enObj = jsonObject.opt(prefs.getSpaceTextEn().getFullKey());
            if (enObj != null) {
                setText((String) enObj, InputType.ENGLISH);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            // Uses the same full keys that loadFrom reads, so the output can be fed back in
            // unchanged.
            result.put(prefs.getSpaceTextCh().getFullKey(), getText(InputType.CHINESE));
            result.put(prefs.getSpaceTextEn().getFullKey(), getText(InputType.ENGLISH));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getEnterLabel() {
        return enterLabel;
    }
}

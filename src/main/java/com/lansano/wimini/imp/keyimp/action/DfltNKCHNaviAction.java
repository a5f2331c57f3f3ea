/*
 * Click-only key without a pin that toggles the caps flag of the DEFAULT_NK_CHINESE function state
 * and swaps the temporary show map to match. The choice depends on whether the native input text
 * is empty. With text, caps on shows pinyinKeys and caps off shows symbolKeys. With none, caps on
 * shows functionKeys and caps off returns to the default map.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.function.ChineseKeyFunction;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKCHNaviAction extends SimpleClickActionTemplate {

    @Override
    protected boolean needPin() {
        return false;
    }

    @Override
    protected void onClick() {
        ChineseFunctionState functionRuntime =
                (ChineseFunctionState) getKeyboard().getFunctionRuntime(
                        FunctionName.DEFAULT_NK_CHINESE);
        if (functionRuntime.isCapsEnabled()) {
            functionRuntime.setCapsEnabled(false);
            String text = ImeNative.getInputText();
            if (text == null || text.length() <= 0) {
                getKeyboard().gotoDefaultShowMap();
            } else {
                getKeyboard().applyTempShowMap(ChineseKeyFunction.symbolKeys);
            }
            // clear select status
            ((DfltNKCHSelectAction) getKeyboard().getKey(NKChineseKeyName.SELECT).getAction())
                    .clearStatus();
        } else {
            functionRuntime.setCapsEnabled(true);
            String text = ImeNative.getInputText();
            if (text == null || text.length() <= 0) {
                getKeyboard().applyTempShowMap(ChineseKeyFunction.functionKeys);
            } else {
                getKeyboard().applyTempShowMap(ChineseKeyFunction.pinyinKeys);
            }
        }
    }
}

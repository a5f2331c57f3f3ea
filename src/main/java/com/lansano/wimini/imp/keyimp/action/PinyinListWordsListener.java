/*
 * Reacts to word changes from the native engine by choosing the show map from the input text and
 * the caps flag, then reloading or clearing the grid. It makes the same choice DfltNKCHNaviAction
 * makes when caps is toggled, so both paths leave the same map for the same state.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WordsChangedListener;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.function.ChineseKeyFunction;

/* package */class PinyinListWordsListener implements WordsChangedListener {
        final DfltNKCHPinyinListAction action;

        PinyinListWordsListener(final DfltNKCHPinyinListAction action) {
            this.action = action;
        }

        @Override
        public void OnWordsChanged() {
            String text = ImeNative.getInputText();
            // Casts the function runtime, so DEFAULT_NK_CHINESE must hold a ChineseFunctionState.
            ChineseFunctionState functionRuntime =
                    (ChineseFunctionState) action.getKeyboard().getFunctionRuntime(
                            FunctionName.DEFAULT_NK_CHINESE);

            // With text, the grid reloads its words and the key and keyboard layer are redrawn;
            // without text, the grid is only reset.
            if (text != null && text.length() > 0) {
                if (functionRuntime.isCapsEnabled()) {
                    action.getKeyboard().applyTempShowMap(ChineseKeyFunction.pinyinKeys);
                } else {
                    action.getKeyboard().applyTempShowMap(ChineseKeyFunction.symbolKeys);
                }
                // regenerate candidate
                action.mSlideGrid.initData();
                action.markInvalidate();
                action.getContainer().getViewInterface().invalidateKeyboardLayer();
            } else {
                if (functionRuntime.isCapsEnabled()) {
                    action.getKeyboard().applyTempShowMap(ChineseKeyFunction.functionKeys);
                } else {
                    action.getKeyboard().gotoDefaultShowMap();
                }
                // clear candidate
                action.mSlideGrid.resetStatus();
            }
        }
    }

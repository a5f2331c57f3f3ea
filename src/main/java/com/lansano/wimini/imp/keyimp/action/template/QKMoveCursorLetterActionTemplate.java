/*
 * Cursor-moving key whose moves extend a selection when the keyboard's quick-letter state is in
 * mode 1 or 2, and which caches the key's upper- and lower-case letters for subclasses.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.QuickKeyFunction;
import com.lansano.wimini.function.QuickLetterState;

public abstract class QKMoveCursorLetterActionTemplate extends QKMoveCursorActionTemplate {
    private String mCapitalLetter;
    private String mLowerLetter;

    /**
     * Both letters are looked up by keyboard name and key name; the getters return null until this
     * runs.
     */
    @Override
    public void initAfterCreate() {
        QuickKeyFunction qkf = QuickKeyFunction.getInstance();
        mCapitalLetter = qkf.getUpperLetter(getKeyboard().getKeyboardName(), getKey().getKeyName());
        mLowerLetter = qkf.getLowerLetter(getKeyboard().getKeyboardName(), getKey().getKeyName());
    }
    
    @Override
    protected boolean isNeedMoveWithSelect() {
        QuickLetterState qks = (QuickLetterState)getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
        int mode = qks.getMode();
        return mode == 2 || mode == 1;
    }
    
    protected String getCapitalLetter() {
        return mCapitalLetter;
    }

    protected String getLowerLetter() {
        return mLowerLetter;
    }

}

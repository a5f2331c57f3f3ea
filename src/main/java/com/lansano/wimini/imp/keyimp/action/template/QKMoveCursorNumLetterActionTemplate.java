/*
 * Cursor-moving key that never extends a selection and caches, for subclasses, the key's digit and
 * secondary label under both English and Chinese input types. All four texts are fetched once by
 * key name in initAfterCreate.
 */
package com.lansano.wimini.imp.keyimp.action.template;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.QKNumberKeyFunction;

public abstract class QKMoveCursorNumLetterActionTemplate extends QKMoveCursorActionTemplate {
    private String mENCatOneText;
    private String mENCatTwoText;
    private String mCHCatOneText;
    private String mCHCatTwoText;

    /**
     * Getters return null until this has run.
     */
    @Override
    public void initAfterCreate() {
        QKNumberKeyFunction nf = QKNumberKeyFunction.getInstance();
        IndexedComponentDescriptor ik = getKey().getKeyName();
        mENCatOneText = nf.getDigit(InputType.ENGLISH, ik);
        mENCatTwoText = nf.getSecondaryLabel(InputType.ENGLISH, ik);
        mCHCatOneText = nf.getDigit(InputType.CHINESE, ik);
        mCHCatTwoText = nf.getSecondaryLabel(InputType.CHINESE, ik);
    }

    /**
     * Because this always returns false, repeat messages always carry ARG_LEFT in arg2.
     */
    @Override
    protected boolean isNeedMoveWithSelect() {
        return false;
    }

    protected String getENCatOneText() {
        return mENCatOneText;
    }

    protected String getENCatTwoText() {
        return mENCatTwoText;
    }

    protected String getCHCatOneText() {
        return mCHCatOneText;
    }

    protected String getCHCatTwoText() {
        return mCHCatTwoText;
    }
    
    @Override
    protected abstract void onClick();

    /**
     * Subclasses must supply this hook.
     */
    protected abstract boolean needPin();

}

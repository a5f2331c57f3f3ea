/*
 * Holds the per-keyboard caps and symbol-mode flags for the 9-key Chinese keyboard as a bound
 * function state.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.base.BoundFunction;

public class ChineseFunctionState extends BoundFunction {

    private boolean capsEnabled = false;
    private boolean symbolMode = false;

    public void setCapsEnabled(boolean capsEnabled) {
        this.capsEnabled = capsEnabled;
    }

    public boolean isCapsEnabled() {
        return capsEnabled;
    }

    public void setSymbolMode(boolean symbolMode) {
        this.symbolMode = symbolMode;
    }

    public boolean isSymbolMode() {
        return symbolMode;
    }

    @Override
    public FunctionName getFunctionName() {
        return FunctionName.DEFAULT_NK_CHINESE;
    }

    /**
     * Puts both flags back to their field defaults, false.
     */
    @Override
    public void reset() {
        symbolMode = false;
        capsEnabled = false;
    }
}

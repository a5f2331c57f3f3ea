/*
 * Holds the number keyboard's per-keyboard flags: number mode, symbol mode and a lock, on a bound
 * function state.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.base.BoundFunction;

public class NumberFunctionState extends BoundFunction {

    /**
     * Number mode starts on and the other two flags start off; reset brings back exactly these
     * values.
     */
    private boolean symbolEnabled = false;
    private boolean numberEnabled = true;
    private boolean locked = false;

    public void setNumberEnabled(boolean numberEnabled) {
        this.numberEnabled = numberEnabled;
    }

    public boolean isNumberEnabled() {
        return numberEnabled;
    }

    public void setSymbolEnabled(boolean symbolEnabled) {
        this.symbolEnabled = symbolEnabled;
    }

    public boolean isSymbolEnabled() {
        return symbolEnabled;
    }

    @Override
    public FunctionName getFunctionName() {
        return FunctionName.DEFAULT_NK_NUMBER;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void reset() {
        locked = false;
        symbolEnabled = false;
        numberEnabled = true;
    }

    public boolean isLocked() {
        return locked;
    }
}

/*
 * Holds the state of the quick number keyboard: an integer mode that starts at 0 and a shifted
 * flag. reset puts both back to these starting values.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.base.BoundFunction;

public class NumberKeyState extends BoundFunction {
    private int mode = 0;
    private boolean shifted = false;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShifted(boolean shifted) {
        this.shifted = shifted;
    }

    public boolean isShifted() {
        return shifted;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Flips only between 0 and 1; any other mode stored by setMode, such as 2, becomes 1.
     */
    public void toggleMode() {
        if (mode == 1) {
            mode = 0;
        } else {
            mode = 1;
        }
    }

    @Override
    public FunctionName getFunctionName() {
        return FunctionName.DEFAULT_QK_NUMBER;
    }

    @Override
    public void reset() {
        mode = 0;
        shifted = false;
    }

}

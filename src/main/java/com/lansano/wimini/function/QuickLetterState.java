/*
 * Holds the state of the quick letter keyboard: a mode, an active flag derived from it, and a
 * separate locked flag. reset turns all three off.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.base.BoundFunction;

public class QuickLetterState extends BoundFunction {


    private boolean active = false;
    private boolean locked = false;

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
        // Mode 0 clears active. Any other value, such as 1 or 2, sets it. locked is not touched
        // here.
        switch (mode) {
        case 0:
            active = false;
            break;
        default:
            active = true;
            break;
        }
    }

    public void setLocked(boolean b) {
        locked = b;
    }

    public boolean isActive() {
        return active;
    }

    public int getMode() {
        return mode;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public FunctionName getFunctionName() {
        return FunctionName.DEFAULT_QK_LETTER;
    }

    @Override
    public void reset() {
        locked = false;
        active = false;
        mode = 0;
    }
}

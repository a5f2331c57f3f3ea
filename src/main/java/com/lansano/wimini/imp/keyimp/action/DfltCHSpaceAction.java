/*
 * Space key action with two paths. When the MonkeyMachine reports it needs to handle space, the
 * space goes to it; otherwise a space is written to the editor directly. On a double action in the
 * direct path, the last text is replaced with the toggle's primary value when ToggleFunction is
 * ready.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.function.ToggleFunction;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.imp.keyimp.action.template.DfltSpaceActionTemplate;

public class DfltCHSpaceAction extends DfltSpaceActionTemplate {

    @Override
    protected void onDoubleAction() {
        MonkeyMachine monkeyMachine = getGlobal().getMonkeyMachine();
        if (monkeyMachine.needHandleSpace()) {
            // 当 需要处理空格时
            monkeyMachine.inputSpace();
        } else {
            // 当不需要管理空格时
            // 双击空格替换最后一个空格
            if (ToggleFunction.getInstance().isReady()) {
                getContainer().getInputInterface().replaceLastTextWith(
                        " ",
                        ToggleFunction.getInstance().getPrimaryValue());
            } else {
                getContainer().getInputInterface().commitStringToScreen(" ");
            }
        }
    }

    /**
     * The result is the refreshOnce flag: false when the MonkeyMachine took the space, true when a
     * space was committed straight to the editor.
     */
    @Override
    protected boolean onSpaceAction() {
        // 为普通space按键相应
        boolean refreshOnce = true;
        if (getGlobal().getMonkeyMachine().needHandleSpace()) {
            // 当 需要处理空格时
            getGlobal().getMonkeyMachine().inputSpace();
            refreshOnce = false;
        } else {
            // 当不需要管理空格时
            // 输出空格
            getContainer().getInputInterface().commitStringToScreen(" ");
            refreshOnce = true;
        }
        return refreshOnce;
    }

}

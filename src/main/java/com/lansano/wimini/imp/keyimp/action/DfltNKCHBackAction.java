/*
 * Back key action: deletion goes to the MonkeyMachine, and a press first ends any shift selection
 * held by the SELECT key before the template's own press handling.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.imp.keyimp.action.template.DfltBackActionTemplate;

public class DfltNKCHBackAction extends DfltBackActionTemplate {

    /**
     * Casts the SELECT key's action, so that key must carry a DfltNKCHSelectAction; the whole
     * keyboard is redrawn only when shift was down.
     */
    private void stopSelect() {
        DfltNKCHSelectAction selectAction =
                (DfltNKCHSelectAction) getKeyboard().getKey(NKChineseKeyName.SELECT).getAction();
        if (selectAction.isShiftDown()) {
            selectAction.clearStatus();
            getKeyboard().markAllInvalidate();
        }
    }

    @Override
    protected void onDeleteAction() {
        // 底层输入法处理退格
        getGlobal().getMonkeyMachine().inputBack();
    }

    @Override
    protected void onDown() {
        stopSelect();
        super.onDown();
    }
}

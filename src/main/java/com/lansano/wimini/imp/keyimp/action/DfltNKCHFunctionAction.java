/*
 * Click-only function key without a pin, whose key name decides the editing command. Select all,
 * cut, copy, paste and vertical cursor moves go to the editor; left and right cursor moves go
 * through the MonkeyMachine.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;
import com.lansano.wimini.input2.TextEditor;

public class DfltNKCHFunctionAction extends SimpleClickActionTemplate {

    @Override
    protected boolean needPin() {
        return false;
    }

    @Override
    protected void onClick() {
        // The key's name must be an NKChineseKeyName, or this cast throws.
        NKChineseKeyName keyName = (NKChineseKeyName) getKey().getKeyName();
        TextEditor interf = getContainer().getInputInterface();
        switch (keyName) {
        case ALL:
            interf.selectAll();
            break;
        case UP:
            // 上
            interf.moveCursorUp();
            break;
        case CUT:
            // 剪切
            interf.cut();
            break;
        case LEFT:
            // 左
            getGlobal().getMonkeyMachine().moveCursorLeft(false);
            break;
        case RIGHT:
            // 右
            getGlobal().getMonkeyMachine().moveCursorRight(false);
            break;
        case COPY:
            // 复制
            interf.copy();
            break;
        case DOWN:
            // 下
            interf.moveCursorDown();
            break;
        case PASTE:
            // 粘贴
            interf.paste();
            break;
        // Key names not listed above do nothing.
        default:
            break;
        }
    }

}

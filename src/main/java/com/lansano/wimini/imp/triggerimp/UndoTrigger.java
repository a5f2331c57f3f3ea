/*
 * Action item that restores deleted characters through the candidate manager's input interface. As
 * its display content it previews the top entry of the text buffer singleton.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.function.buffer.TextBuffer;

public class UndoTrigger extends TriggerTemplate {
    public UndoTrigger(KeyboardComponents components) {
        super(components);
    }

    @Override
    public void doAction() {
        // Goes through the candidate manager, not through the keyboard controller as the
        // template's getInputInterface() does.
        getGlobal().getCandidateManager().getInputInterface().restoreDeletedCharacters();
    }

    @Override
    public String getDescription() {
        return "撤销";
    }

    @Override
    public String getDisplayContent() {
        // A null peek result stays null; any other CharSequence is copied into a plain String.
        CharSequence peek = TextBuffer.getInstance().peek();
        return peek == null ? null : String.valueOf(peek);
    }

    @Override
    public Icon getIcon() {
        return Icon.UNDO;
    }

    @Override
    public boolean mayNeedDisplayContent() {
        return true;
    }
}

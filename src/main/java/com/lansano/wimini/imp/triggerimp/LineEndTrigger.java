/*
 * Action item that asks the current text editor to move the cursor to its tail. The editor is
 * fetched through the template on each action, and the item is labelled "行尾".
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;

public class LineEndTrigger extends TriggerTemplate {
	public LineEndTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getInputInterface().moveCursorToTail();
	}

	@Override
	public String getDescription() {
		return "行尾";
	}

	@Override
	public Icon getIcon() {
		return Icon.MOVE_TO_LINE_END;
	}
}

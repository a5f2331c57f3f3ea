/*
 * Action item that asks the current text editor to move the cursor to its head. The editor is
 * fetched through the template on each action, and the item is labelled "行首".
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;

public class LineStartTrigger extends TriggerTemplate {
	public LineStartTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getInputInterface().moveCursorToHead();
	}

	@Override
	public String getDescription() {
		return "行首";
	}

	@Override
	public Icon getIcon() {
		return Icon.MOVE_TO_LINE_HEAD;
	}
}

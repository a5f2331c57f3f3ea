/*
 * Action item that pastes through the text editor. Unlike the template default, it reports that it
 * may show content and offers the clipboard text from the settings singleton as that content.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.function.SettingsFunction;

public class PasteTrigger extends TriggerTemplate {


	public PasteTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getInputInterface().paste();
	}

	@Override
	public String getDescription() {
		return "粘贴";
	}

	@Override
	public String getDisplayContent() {
		return SettingsFunction.getInstance().getClipboardText();
	}

	@Override
	public Icon getIcon() {
		return Icon.PASTE;
	}


	/**
	 * Overrides the template's false so the clipboard text from getDisplayContent can be offered.
	 */
	@Override
	public boolean mayNeedDisplayContent() {
		return true;
	}

}

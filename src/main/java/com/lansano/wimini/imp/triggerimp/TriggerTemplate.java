/*
 * Base for action items that holds the shared keyboard components. It gives subclasses shortcuts
 * to the controller's text editor and keyboard view. By default an item reports no extra display
 * content, and getDisplayContent returns null.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.input2.TextEditor;

public abstract class TriggerTemplate implements ActionItem {
	private KeyboardComponents mGlobal;

	public TriggerTemplate(KeyboardComponents components) {
		mGlobal = components;
	}

	@Override
	public boolean mayNeedDisplayContent() {
		return false;
	}

	@Override
	public String getDisplayContent() {
		return null;
	}
	
	protected KeyboardComponents getGlobal() {
		return mGlobal;
	}
	
	/**
	 * Not cached: each call goes through the keyboard controller again, so the editor returned is
	 * whatever the controller holds at that moment.
	 */
	protected TextEditor getInputInterface() {
		return getGlobal().getKeyboardController().getInputInterface();
	}
	
	protected KeyboardView getViewInterface() {
		return getGlobal().getKeyboardController().getViewInterface();
	}
}

/*
 * Action item that opens the number popup panel by name through the popup manager. It is labelled
 * "数字" and carries the number-popup icon, with no display content of its own.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.PopupPanelName;

public class NumberPopupTrigger extends TriggerTemplate {

	public NumberPopupTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getGlobal().getPopupManager().showPanel(PopupPanelName.NUMBER_PANEL.getName());
	}

	@Override
	public String getDescription() {
		return "数字";
	}
	
	@Override
	public Icon getIcon() {
		return Icon.NUMBER_POPUP;
	}

}

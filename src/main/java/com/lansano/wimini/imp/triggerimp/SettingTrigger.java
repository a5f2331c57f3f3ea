/*
 * Action item that opens the settings popup panel by name through the popup manager. It is
 * labelled "设置" and carries the gear icon, with no display content of its own.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.PopupPanelName;

public class SettingTrigger extends TriggerTemplate {

	public SettingTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getGlobal().getPopupManager().showPanel(PopupPanelName.SETTING_PANEL.getName());
	}

	@Override
	public String getDescription() {
		return "设置";
	}

	@Override
	public Icon getIcon() {
		return Icon.SETTING_GEAR_ICON;
	}


}

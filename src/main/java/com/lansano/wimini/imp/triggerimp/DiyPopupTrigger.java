/*
 * Action item that opens the shared DIY popup panel for one named type. The one-argument
 * constructor uses DiyPopType.DIYSTR, and the other accepts any name. The label is always "常用" and
 * the icon is the generic popup one.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.DiyPopType;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.PopupPanelName;
import com.lansano.wimini.imp.popup.panel.DIYPopupPanel;

public class DiyPopupTrigger extends TriggerTemplate {
	private final String mDescription = "常用";
	/**
	 * The type name handed to the panel on each action, fixed at construction.
	 */
	private final String mPanelName;

	public DiyPopupTrigger(KeyboardComponents components) {
		super(components);
		mPanelName = DiyPopType.DIYSTR.name();
	}

	public DiyPopupTrigger(KeyboardComponents components, String diyName){
		super(components);
		mPanelName = diyName;
	}

	@Override
	public void doAction() {
		// The name goes through a static setter on the panel class and is set before the panel is
		// requested by name.
		DIYPopupPanel.setType(mPanelName);
		getGlobal().getPopupManager().showPanel(PopupPanelName.DIY_PANEL.getName());
	}

	@Override
	public String getDescription() {
		return mDescription;
	}

	@Override
	public Icon getIcon() {
		return Icon.POPUP_PANEL;
	}
}

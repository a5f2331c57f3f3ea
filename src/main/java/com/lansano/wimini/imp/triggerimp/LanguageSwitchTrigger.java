/*
 * Action item that toggles the main input type between Chinese and English through the keyboard
 * controller. Its icon reflects the type active at the moment it is drawn.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.input.InputController;

public class LanguageSwitchTrigger extends TriggerTemplate {
	public LanguageSwitchTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		InputController kh = getGlobal().getKeyboardController();
		// Any type other than CHINESE, not only ENGLISH, switches to CHINESE. The second argument
		// is passed as null in both branches.
		if (kh.getCurrentMainInputType() == InputType.CHINESE)
			kh.switchToInputType(InputType.ENGLISH, null);
		else
			kh.switchToInputType(InputType.CHINESE, null);
	}

	@Override
	public String getDescription() {
		return "中英";
	}

	@Override
	public Icon getIcon() {
		// Read on each call, so the icon follows the current type: CHINESE gives the Chinese icon
		// and anything else gives the English one.
		return getGlobal().getKeyboardController().getCurrentMainInputType() == InputType.CHINESE ?
				Icon.CHINESE_ICON : Icon.ENGLISH_ICON;
	}
}

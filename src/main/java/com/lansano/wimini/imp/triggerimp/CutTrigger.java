/*
 * Action item that asks the current text editor to cut. The editor is fetched through the template
 * on each action, and the item is labelled "剪切" with the cut icon.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;

public class CutTrigger extends TriggerTemplate {

	public CutTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getInputInterface().cut();
	}

	@Override
	public String getDescription() {
		return "剪切";
	}

	@Override
	public Icon getIcon() {
		return Icon.CUT;
	}

}

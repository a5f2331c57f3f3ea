/*
 * Action item that asks the current text editor to copy. The editor is fetched through the
 * template on each action, and the item is labelled "复制" with the copy icon.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;

public class CopyTrigger extends TriggerTemplate {

	public CopyTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getInputInterface().copy();
	}

	@Override
	public String getDescription() {
		return "复制";
	}

	@Override
	public Icon getIcon() {
		return Icon.COPY;
	}


}

/*
 * Action item whose action calls inputBackAll on the components' monkey machine rather than on the
 * text editor. It is labelled "全删" with the delete-all icon.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;

public class DeleteAllTrigger extends TriggerTemplate {
	public DeleteAllTrigger(KeyboardComponents components) {
		super(components);
	}

	@Override
	public void doAction() {
		getGlobal().getMonkeyMachine().inputBackAll();
	}

	@Override
	public String getDescription() {
		return "全删";
	}

	@Override
	public Icon getIcon() {
		return Icon.DELETE_ALL;
	}
}

/*
 * Action item that asks the current text editor to select all of its text. The editor is fetched
 * through the template on each action, and the item is labelled "全选".
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;

public class SelectAllTrigger extends TriggerTemplate {
    public SelectAllTrigger(KeyboardComponents components) {
        super(components);
    }

    @Override
    public void doAction() {
        getInputInterface().selectAll();
    }

    @Override
    public String getDescription() {
        return "全选";
    }

    @Override
    public Icon getIcon() {
        return Icon.SELECT_ALL;
    }
}

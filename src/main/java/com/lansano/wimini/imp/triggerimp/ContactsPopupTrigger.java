/*
 * Action item that opens the contacts popup panel by name through the popup manager held in the
 * shared components. It always shows the fixed label "常用" and the contact icon.
 */
package com.lansano.wimini.imp.triggerimp;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.PopupPanelName;

public class ContactsPopupTrigger extends TriggerTemplate {
    private final String mDescription = "常用";

    public ContactsPopupTrigger(KeyboardComponents components) {
        super(components);
    }

    @Override
    public void doAction() {
        getGlobal().getPopupManager().showPanel(PopupPanelName.CONTACTS_PANEL.getName());
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public Icon getIcon() {
        return Icon.CONTACT;
    }

}

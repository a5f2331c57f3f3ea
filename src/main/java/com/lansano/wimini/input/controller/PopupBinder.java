/*
 * Lets an implementer be handed a PopupManager.
 */
package com.lansano.wimini.input.controller;

import com.lansano.wimini.imp.popup.PopupManager;

public interface PopupBinder {

    void attachPopupManager(PopupManager popupManager);
}

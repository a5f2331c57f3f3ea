/*
 * Gives popup components a shared base that stores the keyboard-wide components object, the panel
 * the component is placed in and the component's descriptor. The Component setters inject these,
 * and subclasses read them back through getGlobal, getPopupPanel and getComponentName; each getter
 * returns null until its setter has run.
 */
package com.lansano.wimini.imp.popup;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.keyboard.component.Component;
import com.lansano.wimini.keyboard.component.ComponentPanel;

/**
 * @class PopupComponentTemplate 
 * @abstract The basic popup component
 *
 */
abstract public class PopupComponentTemplate implements Component {
    /**
     * Subclasses use this to reach shared services such as the popup manager.
     */
    private KeyboardComponents mGlobal;
    private ComponentPanel mPanel;
    private OrderedComponentDescriptor mPopupComponentName;

    @Override
    public OrderedComponentDescriptor getComponentName() {
        return mPopupComponentName;
    }

    public KeyboardComponents getGlobal() {
        return mGlobal;
    }

    public ComponentPanel getPopupPanel() {
        return mPanel;
    }

    @Override
    public void setComponentName(OrderedComponentDescriptor name) {
        mPopupComponentName = name;
    }

    @Override
    public void setGlobal(KeyboardComponents global) {
        mGlobal = global;
    }

    @Override
    public void setPopupPanel(ComponentPanel panel) {
        mPanel = panel;
    }
}

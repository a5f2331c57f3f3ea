/*
 * Builds a popup panel and its components by reflection from a panel class and parallel arrays of
 * component names and classes. Each component is linked to the panel and globals, named,
 * initialised, then added to the panel in array order.
 */
package com.lansano.wimini.builder;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.keyboard.component.Component;
import com.lansano.wimini.keyboard.component.ComponentPanel;

public class PopupPanelFactory {

    /**
     * componentClasses needs at least as many entries as componentNames. A reflection failure is
     * only printed: the result is null if the panel itself failed, or a partly filled panel
     * otherwise.
     */
    public static ComponentPanel createPopupPanel( KeyboardComponents global,Class panelClass, String panelName, OrderedComponentDescriptor[] componentNames , Class[] componentClasses) {
        ComponentPanel panel = null;
        try {
            panel = (ComponentPanel)panelClass.newInstance();
            // The panel runs initAfterCreate before its name and globals are set, whereas each
            // component gets its settings first.
            panel.initAfterCreate();
            panel.setPanelName(panelName);
            panel.setGlobal(global);
            Component component;
            for( int i =0 ;i<componentNames.length;i++ ) {
                component = (Component)componentClasses[i].newInstance();
                component.setPopupPanel(panel);
                component.setGlobal(global);
                component.setComponentName(componentNames[i]);
                component.initAfterCreate();
                panel.addComponent(component);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return panel;
    }
}

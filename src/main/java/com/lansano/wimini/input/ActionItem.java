/*
 * Declares an actionable item offering display text, an icon, a description and a trigger.
 */
package com.lansano.wimini.input;

import com.lansano.wimini.define.Icon;

public interface ActionItem {

    boolean mayNeedDisplayContent();

    String getDisplayContent();

    Icon getIcon();

    String getDescription();

    void doAction();
}

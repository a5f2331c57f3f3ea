/*
 * Describes a settings popup with a single list component at index 0, backed by SettingList and
 * drawn as FUNCTION.
 */
package com.lansano.wimini.define.popupname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.imp.popup.component.SettingList;

public enum SettingPopupName implements OrderedComponentDescriptor {

    LIST,
    ;

    /**
     * Cached once since values() returns a fresh copy on each call.
     */
    private static final SettingPopupName[] VALUES = values();
    public static final int SIZE = VALUES.length;

    public static final Class[] COMPONENTS = new Class[] {
        SettingList.class,
    };


    public static SettingPopupName[] getValues() {
        return VALUES;
    }

    public static int size() {
        return SIZE;
    }

    public static SettingPopupName valueOf(int index) {
        // Only index 0 is valid; any other value throws ArrayIndexOutOfBoundsException.
        return VALUES[index];
    }

    private final String sFullname;


    private SettingPopupName() {
        // Yields "SETTING_POP_LIST".
        this.sFullname = "SETTING_POP_" + toString();
    }

    @Override
    public String getFullName() {
        return sFullname;
    }

    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public ComponentDrawType getKeyDrawType() {
        return ComponentDrawType.FUNCTION;
    }

    @Override
    public Metrics getSizeTag() {
        // No metrics object is supplied, so callers of getSizeTag() receive null for this popup
        // and must handle it.
        return null;
    }
}

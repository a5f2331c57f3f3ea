/*
 * Lists the DIY popup's four components with ordinals as indexes and a COMPONENTS array holding
 * one class per position, all using DIYSizeTags metrics. Draw type is LETTER by default; DELETE
 * overrides it to FUNCTION through a constant-specific body.
 */
package com.lansano.wimini.define.popupname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.draw.metrics.DIYSizeTags;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.imp.popup.component.DIYList;
import com.lansano.wimini.imp.popup.component.DIYPopupBackButton;
import com.lansano.wimini.imp.popup.component.DIYPopupEnterButton;
import com.lansano.wimini.imp.popup.component.DIYPopupManagerButton;

public enum DIYPopupName implements OrderedComponentDescriptor {

    LIST,
    LOCK,
    ENTER,
    /**
     * The body makes DELETE an anonymous subclass, so its getClass() differs from
     * DIYPopupName.class, while its name, ordinal and constructor-set full name behave as for the
     * other constants.
     */
    DELETE {
        @Override
        public ComponentDrawType getKeyDrawType() {
            return ComponentDrawType.FUNCTION;
        }
    }
    ;

    /**
     * Cached once since values() copies on each call; getValues() shares it.
     */
    private static final DIYPopupName[] VALUES = values();
    public static final int SIZE = VALUES.length;

    public static final Class[] COMPONENTS = new Class[] {
        DIYList.class,
        DIYPopupManagerButton.class,
        DIYPopupEnterButton.class,
        DIYPopupBackButton.class,
    };


    public static DIYPopupName[] getValues() {
        return VALUES;
    }

    public static int size() {
        return SIZE;
    }

    public static DIYPopupName valueOf(int index) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return VALUES[index];
    }

    private final String sFullname;


    private DIYPopupName() {
        // Gives names such as "DIY_POP_DELETE".
        this.sFullname = "DIY_POP_" + toString();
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
        return ComponentDrawType.LETTER;
    }

    @Override
    public Metrics getSizeTag() {
        return DIYSizeTags.getInstance();
    }

}

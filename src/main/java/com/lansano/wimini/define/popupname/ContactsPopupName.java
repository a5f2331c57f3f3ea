/*
 * Names the contacts popup's two components, a list and an index list, with ordinals as indexes
 * and COMPONENTS giving each one's class in declaration order; both draw as LETTER and use the
 * shared CompactMetrics instance.
 */
package com.lansano.wimini.define.popupname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.draw.metrics.CompactMetrics;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.imp.popup.component.ContactsIndexList;
import com.lansano.wimini.imp.popup.component.ContactsList;

public enum ContactsPopupName implements OrderedComponentDescriptor {

    LIST,
    INDEX,
    ;

    /**
     * Cached once because values() returns a fresh copy on each call; getValues() returns this
     * shared array.
     */
    private static final ContactsPopupName[] VALUES = values();
    public static final int SIZE = VALUES.length;

    public static final Class[] COMPONENTS = new Class[] {
        ContactsList.class,
        ContactsIndexList.class,
    };


    public static ContactsPopupName[] getValues() {
        return VALUES;
    }

    public static int size() {
        return SIZE;
    }

    private final String sFullname;


    private ContactsPopupName() {
        // Built once per constant from its name, e.g. "CONTACTS_POP_INDEX".
        this.sFullname = "CONTACTS_POP_" + toString();
    }

    @Override
    public String getFullName() {
        return sFullname;
    }

    @Override
    public int getIndex() {
        // The index is the declaration position, so swapping LIST and INDEX would also require
        // swapping their COMPONENTS entries.
        return ordinal();
    }

    @Override
    public ComponentDrawType getKeyDrawType() {
        return ComponentDrawType.LETTER;
    }

    @Override
    public Metrics getSizeTag() {
        return CompactMetrics.getInstance();
    }
}

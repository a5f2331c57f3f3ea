/*
 * Describes the candidate-extend popup's six components as an ordered set. Each constant's ordinal
 * is its index, and COMPONENTS gives one class per constant in the same order. Every constant
 * draws as FUNCTION and shares the CandidateExtendSizeTags metrics instance, while static helpers
 * expose the cached constants and look them up by index.
 */
package com.lansano.wimini.define.popupname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.draw.metrics.CandidateExtendSizeTags;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.imp.popup.component.CandidateExtendBackButton;
import com.lansano.wimini.imp.popup.component.CandidateExtendCloseButton;
import com.lansano.wimini.imp.popup.component.CandidateExtendEnterButton;
import com.lansano.wimini.imp.popup.component.CandidateExtendList;
import com.lansano.wimini.imp.popup.component.CandidateExtendSDSwitchButton;
import com.lansano.wimini.imp.popup.component.CandidateExtendSpaceButton;

public enum CandidateExtendPopupName implements OrderedComponentDescriptor {

    LIST,
    CLOSE,
    BACK,
    SPACE,
    SDSWITCH,
    ENTER,
    ;

    /**
     * values() builds a new array on each call, so it is taken once here; getValues() hands out
     * this same array, which callers should leave unmodified.
     */
    private static final CandidateExtendPopupName[] VALUES = values();
    public static final int SIZE = VALUES.length;

    /**
     * Position i holds the class for the constant with ordinal i, so adding or reordering
     * constants means editing this array to match.
     */
    public static final Class[] COMPONENTS = new Class[] {
        CandidateExtendList.class,
        CandidateExtendCloseButton.class,
        CandidateExtendBackButton.class,
        CandidateExtendSpaceButton.class,
        CandidateExtendSDSwitchButton.class,
        CandidateExtendEnterButton.class,
    };


    public static CandidateExtendPopupName[] getValues() {
        return VALUES;
    }

    public static int size() {
        return SIZE;
    }

    /**
     * Overloads the built-in valueOf(String); an index outside 0 to SIZE-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static CandidateExtendPopupName valueOf(int index) {
        return VALUES[index];
    }

    private final String sFullname;


    private CandidateExtendPopupName() {
        // toString() already returns the constant name inside the constructor, giving e.g.
        // "CAN_EXT_LIST".
        this.sFullname = "CAN_EXT_" + toString();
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
        return CandidateExtendSizeTags.getInstance();
    }

}

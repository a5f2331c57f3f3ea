/*
 * Describes a twelve-key number popup of nine digits, a period, zero and a delete key, whose
 * declaration order fixes each key's index. COMPONENTS pairs the first eleven positions with
 * NumberPopupInputButton and the last with NumberPopupBackButton. Keys draw as LETTER except
 * DELETE, which overrides to FUNCTION, and all share LargeMetrics.
 */
package com.lansano.wimini.define.popupname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.draw.metrics.LargeMetrics;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.imp.popup.component.NumberPopupBackButton;
import com.lansano.wimini.imp.popup.component.NumberPopupInputButton;

public enum NumberPopupName implements OrderedComponentDescriptor {

    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE,
    /**
     * PERIOD is declared before ZERO, so PERIOD has index 9 and ZERO index 10; declaration order,
     * not digit value, decides the index.
     */
    PERIOD,
    ZERO,
    DELETE {
        @Override
        public ComponentDrawType getKeyDrawType() {
            return ComponentDrawType.FUNCTION;
        }
    },
    ;

    private static final NumberPopupName[] VALUES = values();
    public static final int SIZE = VALUES.length;

    /**
     * One entry per constant, so its length matches SIZE (12); adding a key means adding a class
     * at the matching position.
     */
    public static final Class[] COMPONENTS = new Class[] {
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupInputButton.class,
        NumberPopupBackButton.class,
    };


    public static NumberPopupName[] getValues() {
        return VALUES;
    }

    public static int size() {
        return SIZE;
    }

    public static NumberPopupName valueOf(int index) {
        // An index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        return VALUES[index];
    }


    private final String sFullname;


    private NumberPopupName() {
        // Gives names such as "NUM_POP_ONE".
        this.sFullname = "NUM_POP_" + toString();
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
        return LargeMetrics.getInstance();
    }
}

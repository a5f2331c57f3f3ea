/*
 * Wraps a two-dimensional Class array; getClassTable returns that same reference, not a copy.
 */
package com.lansano.wimini.input.keymap;

public class ClassMatrix {

    private Class[][] classTable;

    public ClassMatrix(Class[][] classTable) {
        this.classTable = classTable;
    }

    public Class[][] getClassTable() {
        return classTable;
    }
}

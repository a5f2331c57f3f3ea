/*
 * Keeps up to two function bindings for each key of a keyboard and each KeyComponentName slot on
 * that key. Each cell has a primary entry, with a flag marking whether it is the main item, and a
 * secondary entry. The state lives in five parallel matrices indexed by key index and component
 * ordinal, which bind, unbind and bindAlternate update together and which copy duplicates row by
 * row. bind places a function in an empty or open role, unbind removes a function everywhere,
 * bindAlternate removes one class and function pair, and mergeClasses overlays primary classes
 * onto another ClassMatrix.
 */
package com.lansano.wimini.input.keymap;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.util.ClassMatcher;

import java.util.Arrays;

public class KeyBindingTable {


    /**
     * Rows are keys and columns are KeyComponentName ordinals; a cell counts as bound when
     * ClassMatcher.isNotNull accepts its entry here.
     */
    private Class[][] primaryClasses;

    private FunctionName[][] primaryFunctions;

    /**
     * True when the primary entry is the main item. Whenever a secondary exists this is false,
     * because bind fills the secondary only while the primary is not main, or after moving a main
     * primary down into it.
     */
    private boolean[][] primaryFlags;

    /**
     * Holds the main item once a cell has two bindings, which is why it needs no flag matrix and
     * why promotions from here set the primary flag to true.
     */
    private Class[][] secondaryClasses;

    private FunctionName[][] secondaryFunctions;


    /**
     * Leaves every matrix null; only copy uses it, and copy fills all five.
     */
    private KeyBindingTable() {
    }

    /**
     * Sizes every matrix as one row per key name of kbName by KeyComponentName.size() columns, so
     * callers' ordinals must stay below that size. Every cell starts unbound, with null classes
     * and functions and false flags.
     */
    public KeyBindingTable(KeyboardName kbName) {
        int columnNum = KeyComponentName.size();

        // primary
        primaryClasses = new Class[kbName.getKeyNames().length][];
        for (int i = 0; i < primaryClasses.length; i++) {
            primaryClasses[i] = new Class[columnNum];
        }

        // secondary
        secondaryClasses = new Class[kbName.getKeyNames().length][];
        for (int i = 0; i < secondaryClasses.length; i++) {
            secondaryClasses[i] = new Class[columnNum];
        }

        // primary functions
        primaryFunctions = new FunctionName[kbName.getKeyNames().length][];
        for (int i = 0; i < primaryFunctions.length; i++) {
            primaryFunctions[i] = new FunctionName[columnNum];
        }

        // secondary functions
        secondaryFunctions = new FunctionName[kbName.getKeyNames().length][];
        for (int i = 0; i < secondaryFunctions.length; i++) {
            secondaryFunctions[i] = new FunctionName[columnNum];
        }

        // primary flags
        primaryFlags = new boolean[kbName.getKeyNames().length][];
        for (int i = 0; i < primaryFlags.length; i++) {
            primaryFlags[i] = new boolean[columnNum];
        }
    }


    /**
     * Builds a new matrix with the argument's row count. Each cell takes this table's primary
     * class where ClassMatcher.isNotNull accepts it and the argument's class otherwise;
     * secondaries are ignored and the argument is left unchanged. The argument must have no more
     * rows than this table and at least KeyComponentName.size() columns per row, or the indexing
     * throws ArrayIndexOutOfBoundsException.
     */
    public ClassMatrix mergeClasses(ClassMatrix classMatrix) {
        Class[][] matrix = classMatrix.getClassTable();
        Class[][] result = new Class[matrix.length][];
        for (int i = 0; i < result.length; i++) {
            result[i] = new Class[KeyComponentName.size()];
            for (int j = 0; j < result[i].length; j++) {
                Class pCls = primaryClasses[i][j];
                if (ClassMatcher.isNotNull(pCls)) {
                    result[i][j] = pCls;
                } else {
                    result[i][j] = matrix[i][j];
                }
            }
        }
        return new ClassMatrix(result);
    }

    /**
     * this method should copy every array data.
     * i.e. result.primaryClasses should <b>NOT</b> been set the reference value.
     */
    public KeyBindingTable copy() {
        // Each row is a fresh array, so binding changes on either table do not reach the other,
        // although the Class and FunctionName elements themselves are shared.
        KeyBindingTable result = new KeyBindingTable();

        // primary
        result.primaryClasses = new Class[primaryClasses.length][];
        for (int i = 0; i < primaryClasses.length; i++) {
            result.primaryClasses[i] = Arrays.copyOf(primaryClasses[i], primaryClasses[i].length);
        }

        // primary functions
        result.primaryFunctions = new FunctionName[primaryFunctions.length][];
        for (int i = 0; i < primaryFunctions.length; i++) {
            result.primaryFunctions[i] = Arrays.copyOf(primaryFunctions[i], primaryFunctions[i].length);
        }

        // primary flags
        result.primaryFlags = new boolean[primaryFlags.length][];
        for (int i = 0; i < primaryFlags.length; i++) {
            result.primaryFlags[i] = Arrays.copyOf(primaryFlags[i], primaryFlags[i].length);
        }

        // secondary
        result.secondaryClasses = new Class[secondaryClasses.length][];
        for (int i = 0; i < secondaryClasses.length; i++) {
            result.secondaryClasses[i] = Arrays.copyOf(secondaryClasses[i], secondaryClasses[i].length);
        }

        // secondary functions
        result.secondaryFunctions = new FunctionName[secondaryFunctions.length][];
        for (int i = 0; i < secondaryFunctions.length; i++) {
            result.secondaryFunctions[i] = Arrays.copyOf(secondaryFunctions[i], secondaryFunctions[i].length);
        }

        return result;
    }

    /**
     * bind the functionName to specific key.
     *
     * @param matrixClass  the implement class
     * @param component    the descriptor whose index selects the key
     * @param key          the component of that key
     * @param showAsMain   whether the function should be shown as the main item
     * @param functionName the function name that need to bind
     * @return if there's a existing binding, return the existing one. Otherwise return null.
     */
    public FunctionName bind(Class matrixClass, IndexedComponentDescriptor component,
                             KeyComponentName key, boolean showAsMain, FunctionName functionName) {

        // The column is the KeyComponentName ordinal and the row is the descriptor's index,
        // matching the constructor's layout.
        int componentIndex = key.ordinal();
        int keyIndex = component.getIndex();

        Class pClass = primaryClasses[keyIndex][componentIndex];
        boolean pFlag = primaryFlags[keyIndex][componentIndex];
        FunctionName pFun = primaryFunctions[keyIndex][componentIndex];

        Class bClass = secondaryClasses[keyIndex][componentIndex];
        FunctionName bFun = secondaryFunctions[keyIndex][componentIndex];


        // prevent we are binding the same item.
        if (ClassMatcher.isNotNull(pClass)) {
            // With both entries present, the primary is the non-main item and the secondary the
            // main one. The existing function in the requested role is returned and nothing
            // changes.
            if (!ClassMatcher.isNull(bClass)) {
                // both primary and secondary items exist, don't overwrite.
                return showAsMain ? bFun : pFun;
            } else {
                // Only a primary exists and it already fills the requested role, main or not, so
                // its function is reported as the conflict.
                if (pFlag && showAsMain) {
                    return pFun;
                }

                if (!pFlag && !showAsMain) {
                    return pFun;
                }
            }
        }

        // In an empty cell the newcomer becomes the primary, with its flag taken from showAsMain,
        // and null signals that the binding was made.
        if (ClassMatcher.isNull(pClass)) {
            // directly bind, easy.
            primaryFunctions[keyIndex][componentIndex] = functionName;
            primaryClasses[keyIndex][componentIndex] = matrixClass;
            primaryFlags[keyIndex][componentIndex] = showAsMain;

            return null;
        }

        // When a main primary meets a non-main request, the newcomer becomes the non-main primary
        // and the old main moves to the secondary slot. Example: bind(A, …, true, F1) then bind(B,
        // …, false, F2) leaves primary B/F2 with flag false and secondary A/F1, and a later
        // bind(C, …, true, F3) returns F1.
        if (pFlag && !showAsMain) {
            primaryFunctions[keyIndex][componentIndex] = functionName;
            primaryClasses[keyIndex][componentIndex] = matrixClass;
            secondaryClasses[keyIndex][componentIndex] = pClass;
            secondaryFunctions[keyIndex][componentIndex] = pFun;

            primaryFlags[keyIndex][componentIndex] = false;

            return null;
        }

        // When a non-main primary meets a main request, the newcomer goes to the secondary slot
        // and the primary flag stays false.
        if (!pFlag && showAsMain) {
            secondaryFunctions[keyIndex][componentIndex] = functionName;
            secondaryClasses[keyIndex][componentIndex] = matrixClass;

            return null;
        }

        return functionName;
    }

    /**
     * Scans every cell and removes each binding whose function is the same reference as
     * functionName, not just the first. fromMain selects the role: false clears matching non-main
     * primaries, and true clears matching main primaries and matching secondaries. It always
     * returns null.
     */
    public FunctionName unbind(boolean fromMain, FunctionName functionName) {
        for (int i = 0; i < primaryClasses.length; i++) {
            for (int j = 0; j < primaryClasses[i].length; j++) {
                // from main
                if (primaryFlags[i][j] == fromMain) {
                    if (primaryFunctions[i][j] == functionName) {
                        Class bClass = secondaryClasses[i][j];
                        FunctionName secondaryFn = secondaryFunctions[i][j];

                        // Removing a primary that has a secondary promotes the secondary, which is
                        // the main item, so the flag becomes true and the cell keeps one binding.
                        if (ClassMatcher.isNotNull(bClass)) {
                            // exist secondary item
                            primaryClasses[i][j] = bClass;
                            primaryFunctions[i][j] = secondaryFn;
                            primaryFlags[i][j] = true;

                            secondaryFunctions[i][j] = null;
                            secondaryClasses[i][j] = null;
                        } else {
                            // only exist primary item
                            primaryClasses[i][j] = null;
                            primaryFunctions[i][j] = null;
                            primaryFlags[i][j] = false;
                        }
                    }
                }

                // Secondaries hold only main items, so they are checked only when removing from
                // main.
                if (fromMain) {
                    // traverse the secondary array
                    Class bClass = secondaryClasses[i][j];
                    FunctionName secondaryFn = secondaryFunctions[i][j];


                    if (ClassMatcher.isNotNull(bClass)) {
                        if (secondaryFn == functionName) {
                            secondaryClasses[i][j] = null;
                            secondaryFunctions[i][j] = null;
                        }
                    }
                }


            }
        }

        return null;
    }

    /**
     * Returns the cell's secondary class, which is the main item when the cell has two bindings
     * and null when it has no secondary.
     */
    public Class getSecondaryClass(IndexedComponentDescriptor component, KeyComponentName key) {
        return secondaryClasses[component.getIndex()][key.ordinal()];
    }


    /**
     * Removes an existing pair and never writes a new one. It clears the primary or secondary
     * entry that ClassMatcher.isSameClassAndFunction matches against newCls and newFn. It returns
     * null when something was removed or the cell is empty, and returns the primary function when
     * nothing matched.
     */
    public FunctionName bindAlternate(Class newCls, IndexedComponentDescriptor component,
                                      KeyComponentName key, boolean showAsMain,
                                      FunctionName newFn) {

        int componentIndex = key.ordinal();
        int keyIndex = component.getIndex();

        Class pCls = primaryClasses[keyIndex][componentIndex];
        FunctionName pFn = primaryFunctions[keyIndex][componentIndex];

        Class bCls = secondaryClasses[keyIndex][componentIndex];
        FunctionName bFn = secondaryFunctions[keyIndex][componentIndex];

        // Unlike bind, an empty cell is left empty and reported as null.
        if (ClassMatcher.isNull(pCls)) {
            return null;
        }

        // The pair is the primary, so it is removed and the main secondary is promoted as in
        // unbind. Example: with primary B/F2 and secondary A/F1, a call with B and F2 leaves A/F1
        // as the primary flagged main and an empty secondary.
        if (ClassMatcher.isSameClassAndFunction(newCls, newFn, pCls, pFn)) {
            // set secondary binding to primary if was not empty
            if (ClassMatcher.isNotNull(bCls)) {
                primaryClasses[keyIndex][componentIndex] = bCls;
                primaryFunctions[keyIndex][componentIndex] = bFn;
                primaryFlags[keyIndex][componentIndex] = true;

                secondaryClasses[keyIndex][componentIndex] = null;
                secondaryFunctions[keyIndex][componentIndex] = null;
            } else {
                primaryClasses[keyIndex][componentIndex] = null;
                primaryFunctions[keyIndex][componentIndex] = null;
                primaryFlags[keyIndex][componentIndex] = false;
            }
        } else {
            // Only a main request may match the secondary; a non-matching pair or a non-main
            // request returns the primary function without changes. Example: with primary B/F2 and
            // secondary A/F1, A/F1 with showAsMain clears the secondary, while C/F3 returns F2.
            if (showAsMain) {
                if (ClassMatcher.isNotNull(bCls)) {
                    if (ClassMatcher.isSameClassAndFunction(newCls, newFn, bCls, bFn)) {
                        secondaryFunctions[keyIndex][componentIndex] = null;
                        secondaryClasses[keyIndex][componentIndex] = null;
                    } else {
                        return pFn;
                    }
                } else {
                    return pFn;
                }
            } else {
                return pFn;
            }
        }

        return null;
    }
}

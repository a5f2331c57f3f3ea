/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.lansano.wimini.define;

public abstract class AbstractDefine {
}

/*
 * Declares an empty concrete class with no state or behavior.
 */
package com.lansano.wimini.define;

public class EmptyDefine {
}

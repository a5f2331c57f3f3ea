/*
 * Null-aware equality checks on Class objects, either alone or paired with a FunctionName.
 */
package com.lansano.wimini.util;

import com.lansano.wimini.define.FunctionName;

public class ClassMatcher {
	public static boolean isSameClassAndFunction(Class c_o, FunctionName f_o,
			Class c_n, FunctionName f_n) {
		// Two null classes match when the function names match. FunctionName values are compared
		// by identity, so (null, A, null, A) is true and (X, A, null, A) is false.
		return (c_o == null && c_n == null && f_o == f_n)
				|| (c_o != null && c_o.equals(c_n) && f_o == f_n);
	}

	public static boolean isSameClass(Class c_o, Class c_n) {
		// True when both classes are null or both are non-null and equal.
		return (c_n != null && c_o != null && c_n.equals(c_o))
				|| (c_n == null && c_o == null);
	}

	public static boolean isNull(Class c_o) {
		return c_o == null;
	}

	public static boolean isNotNull(Class c_o) {
		return c_o != null;
	}
}

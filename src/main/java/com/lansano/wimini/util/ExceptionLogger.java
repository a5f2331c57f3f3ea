/*
 * Prints the current call stack by throwing and catching a throwaway exception.
 */
package com.lansano.wimini.util;

public class ExceptionLogger {
	public static void logStackTrace() {
		try {
			throw new Exception();
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
}

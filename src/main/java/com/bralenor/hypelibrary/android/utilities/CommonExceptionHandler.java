/*
 * Shared exception sink for the library; it only prints the stack trace and never rethrows.
 */
package com.bralenor.hypelibrary.android.utilities;

public class CommonExceptionHandler {
	public static void handleException(Exception e) {
		e.printStackTrace();
	}

}

/*
 * Listener for calls that return no data and report only a boolean result flag.
 */
package com.renvivex.sdk.internal.callback;

public interface SDKVoidCallback {
    void onCall(boolean result);
}

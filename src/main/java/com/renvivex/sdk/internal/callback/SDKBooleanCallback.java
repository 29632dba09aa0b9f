/*
 * Single-method listener that receives one boolean value from an SDK call.
 */
package com.renvivex.sdk.internal.callback;

public interface SDKBooleanCallback {
    void onCall(boolean b);
}

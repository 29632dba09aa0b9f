/*
 * Single-method listener that receives a byte array delivered by an SDK call.
 */
package com.renvivex.sdk.internal.callback;

public interface SDKBytesCallback {
    void onCall(byte[] b);
}

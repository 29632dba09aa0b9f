/*
 * Single-method listener that receives one string value delivered by an SDK call.
 */
package com.renvivex.sdk.internal.callback;

public interface SDKStringCallback {
    void onCall(String s);
}

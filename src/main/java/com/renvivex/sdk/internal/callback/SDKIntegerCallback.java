/*
 * Single-method listener that receives one int value delivered by an SDK call.
 */
package com.renvivex.sdk.internal.callback;

public interface SDKIntegerCallback {
    void onCall(int i);
}

/*
 * Callback signalling an SDK connection, passing no data.
 */
package com.renvivex.sdk.interfaces;

public interface OnSdkConnected {
    void onSdkConnected();
}

/*
 * Receives captured screen bytes, or an error code and message on failure.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKMediaDataCallback {
    void onGetScreenData(byte[] media);

    void onError(int code, String msg);
}

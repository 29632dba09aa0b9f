package com.renvivex.sdk.internal.model;

import com.renvivex.sdk.internal.model.LibMcuCallback;

interface ISDKService {
    String getToken(String packageName, String extra);

    String sendMessage(String token, String requestJson);

    void postMessage(String token, String requestJson, LibMcuCallback callback);

    void registerCallback(String token, String eventTypeJson, LibMcuCallback callback);

    void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback);
}

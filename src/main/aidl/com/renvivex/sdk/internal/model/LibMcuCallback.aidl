package com.renvivex.sdk.internal.model;

interface LibMcuCallback {
    void onCall(String json);
}

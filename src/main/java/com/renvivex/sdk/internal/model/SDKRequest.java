package com.renvivex.sdk.internal.model;

/**
 * Pairs a request name with a JSON parameter string. Both fields stay null until their setters are
 * called, and nothing here checks that they match.
 */
public class SDKRequest {
    private String mRequestName;
    private String mParamsJson;

    public String getRequestName() {
        return mRequestName;
    }

    public void setRequestName(String requestName) {
        this.mRequestName = requestName;
    }

    public String getParamsJson() {
        return mParamsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.mParamsJson = paramsJson;
    }
}

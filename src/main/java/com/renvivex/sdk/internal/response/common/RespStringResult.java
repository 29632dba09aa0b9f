/*
 * Response payload holding one string in a private field, read through getResult and replaced
 * through setResult.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringResult implements SDKParsable {
    /**
     * May be null if null was passed in, since nothing here checks the value.
     */
    private String result;

    private RespStringResult() {

    }

    public RespStringResult(String result) {
        this();
        this.result = result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

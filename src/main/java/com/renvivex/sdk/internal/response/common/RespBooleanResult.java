/*
 * Response payload holding one boolean in a private field, exposed through getResult and
 * setResult.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespBooleanResult implements SDKParsable {
    /**
     * Private, so getResult is the only way to read it from outside the class.
     */
    private boolean result;

    private RespBooleanResult() {

    }

    public RespBooleanResult(boolean result) {
        this();
        this.result = result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}

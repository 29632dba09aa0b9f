/*
 * Response payload holding a String array by reference, not a copy, in a public field.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringArrayResult implements SDKParsable {
    public String[] result;

    private RespStringArrayResult() {}

    public RespStringArrayResult(String[] result) {
        this();
        this.result = result;
    }
}

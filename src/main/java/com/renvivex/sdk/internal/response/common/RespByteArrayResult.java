/*
 * Response payload holding a byte array by reference, not a copy, in a public field.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespByteArrayResult implements SDKParsable {
    public byte[] result;

    private RespByteArrayResult() {}

    public RespByteArrayResult(byte[] result) {
        this();
        this.result = result;
    }
}

/*
 * Holds one SDKPictureInfo in a private field, stored by the constructor as the same reference and
 * read or replaced via getResult and setResult.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPictureInfo;

public class RespGetPictureInfo implements SDKParsable {

    private SDKPictureInfo result;

    private RespGetPictureInfo() {
    }

    public RespGetPictureInfo(SDKPictureInfo result) {
        this();
        this.result = result;
    }

    public SDKPictureInfo getResult() {
        return result;
    }

    public void setResult(SDKPictureInfo result) {
        this.result = result;
    }
}

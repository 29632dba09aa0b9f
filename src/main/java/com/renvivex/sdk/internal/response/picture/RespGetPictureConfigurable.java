/*
 * Wraps one SDKPictureConfigurable in a private field named result; getResult and setResult are
 * the only access after construction.
 */
package com.renvivex.sdk.internal.response.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPictureConfigurable;

public class RespGetPictureConfigurable implements SDKParsable {


    /**
     * Has no initializer, so it holds whatever the constructor received, null included, until
     * setResult replaces it.
     */
    private SDKPictureConfigurable result;

    private RespGetPictureConfigurable(){}

    public RespGetPictureConfigurable(SDKPictureConfigurable configurable){
        this();
        this.result = configurable;
    }

    public SDKPictureConfigurable getResult() {
        return result;
    }

    public void setResult(SDKPictureConfigurable result) {
        this.result = result;
    }
}

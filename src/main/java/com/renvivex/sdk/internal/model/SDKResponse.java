/*
 * Response envelope holding a status, a name and a JSON parameter string. It can be built empty,
 * from a status alone, from a name and JSON, or from any SDKParsable, which is serialized with
 * fastjson.
 */
package com.renvivex.sdk.internal.model;

import com.alibaba.fastjson.JSON;

public class SDKResponse {
    public enum Status {
        SUCCESS,
        SERVICE_NOT_FOUND,
        SDK_NOT_CONNECTED,
        HANDLER_NOT_FOUND
    }

    /**
     * Defaults to SUCCESS, so every constructor except the Status one reports success unless
     * setStatus is called later.
     */
    private Status mStatus = Status.SUCCESS;
    private String mResponseName;
    private String mParamsJson;

    public SDKResponse() {
    }

    /**
     * Sets only the status and leaves name and params null, which suits the error statuses.
     */
    public SDKResponse(Status status) {
        this.mStatus = status;
    }

    /**
     * The name becomes the class's simple name and the params become its fastjson JSON. For
     * example, new RespIntegerResult(5) gives the name "RespIntegerResult" and JSON {"result":5}.
     * A null argument throws NullPointerException from getClass.
     */
    public SDKResponse(SDKParsable parsable) {
        this(parsable.getClass().getSimpleName(), JSON.toJSONString(parsable));
    }

    public SDKResponse(String responseName, String paramsJson) {
        this.mResponseName = responseName;
        this.mParamsJson = paramsJson;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        this.mStatus = status;
    }

    public String getResponseName() {
        return mResponseName;
    }

    public void setResponseName(String responseName) {
        this.mResponseName = responseName;
    }

    public String getParamsJson() {
        return mParamsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.mParamsJson = paramsJson;
    }
}

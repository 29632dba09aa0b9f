/*
 * Plain carrier pairing a request name with parameters already encoded as one JSON string, used to
 * run a command remotely.
 */
package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 用于远程执行命令的格式
 */
public class CmdCommandBox implements SDKParsable {
    private String mRequestName;
    private String mParamsJson;

    /**
     * Private, so outside code must build instances through the two-argument constructor, which
     * chains here first and then sets both fields; the setters can still change them later.
     */
    private CmdCommandBox() {
    }

    public CmdCommandBox(String requestName, String paramsJson) {
        this();
        this.mRequestName = requestName;
        this.mParamsJson = paramsJson;
    }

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

/*
 * Wraps one screen-record config as a parsable response. The public constructor supplies the
 * config, and the accessors read or replace it.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKScreenRecordConfig;

public class RespGetScreenRecordConfig implements SDKParsable {

    private SDKScreenRecordConfig mScreenRecordConfig;

    /**
     * Private, so outside callers must pass a config, though that config may be null.
     */
    private RespGetScreenRecordConfig(){

    }

    public RespGetScreenRecordConfig(SDKScreenRecordConfig config){
        this();
        mScreenRecordConfig  = config;
    }

    public SDKScreenRecordConfig getConfig() {
        return mScreenRecordConfig;
    }

    public void setConfig(SDKScreenRecordConfig config) {
        mScreenRecordConfig = config;
    }

}

/*
 * Base command that holds one arbitrary data object and can be kept in an object pool. clear()
 * drops the data so an instance can be reused. recycle() does nothing here, and CmdAudio overrides
 * it to return instances to its own pool.
 */
package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * CMD基础类
 * 可被进程间传递
 */
public class CmdBase implements SDKParsable, SDKPoolObject {
    private Object mData;

    public CmdBase(Object data) {
        this.mData = data;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        // The payload is shown through ParseUtil's JSON encoder, so log text reflects its JSON
        // form.
        return " [data] " + ParseUtil.encodeJSON(mData);
    }

    @Override
    public void recycle() {

    }

    @Override
    public void clear() {
        mData = null;
    }
}

/*
 * Wraps a configuration request, identified by an SDKConfigureType and optionally carrying a data
 * object, in a pooled command. Instances come from obtain, which reuses a pooled object when one
 * is available and otherwise constructs a new one; recycle returns it to the shared pool.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * @hide
 */
public class CmdConfigure extends CmdBase implements SDKPoolObject {

    private static SDKPool<CmdConfigure> sPool = SDKPools.pool();
    private SDKConfigureType mType;

    private CmdConfigure() {
        super(null);
    }

    public static CmdConfigure obtain(final SDKConfigureType type) {
        CmdConfigure cmd = sPool.obtain();
        if (null == cmd){
            cmd = new CmdConfigure();
        }
        cmd.setType(type);
        return cmd;
    }

    public static CmdConfigure obtain(final SDKConfigureType type, Object obj){
        CmdConfigure cmd = CmdConfigure.obtain(type);
        cmd.setData(obj);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        super.clear();
        // Cleared after the base state so that a reused command does not keep the previous
        // request's type.
        mType = null;
    }

    public SDKConfigureType getType() {
        return mType;
    }

    public void setType(SDKConfigureType type) {
        this.mType = type;
    }
}

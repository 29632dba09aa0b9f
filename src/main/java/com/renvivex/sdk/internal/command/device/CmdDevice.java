/*
 * Wraps a device request, tagged with an SDKDeviceType and optionally carrying a data object, in a
 * pooled command object.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * @hide
 */
public class CmdDevice extends CmdBase implements SDKPoolObject {

    private static SDKPool<CmdDevice> sPool = SDKPools.pool();

    private SDKDeviceType mType;

    private CmdDevice() {
        super(null);
    }

    /**
     * Takes an object from the shared pool when one is available and constructs a new one only
     * when the pool yields null; either way the type is overwritten.
     */
    public static CmdDevice obtain(final SDKDeviceType type) {
        CmdDevice cmd = sPool.obtain();
        if (null == cmd){
            cmd = new CmdDevice();
        }

        cmd.setType(type);
        return cmd;
    }

    public static CmdDevice obtain(final SDKDeviceType type, Object obj){
        CmdDevice cmd = CmdDevice.obtain(type);
        cmd.setData(obj);
        return cmd;
    }


    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // Resets the base state, then drops the type, so a reused object carries neither.
        super.clear();
        mType = null;
    }

    public SDKDeviceType getType() {
        return mType;
    }

    public void setType(SDKDeviceType type) {
        this.mType = type;
    }
}

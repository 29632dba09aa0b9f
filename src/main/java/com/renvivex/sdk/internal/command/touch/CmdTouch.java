/*
 * Wraps a touch request type and an optional payload in a reusable command drawn from a static
 * pool shared by all callers. obtain reuses a pooled instance or builds a new one when the pool
 * returns null, and recycle hands it back to the pool.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * 触摸模块的可复用命令
 */

public class CmdTouch extends CmdBase implements SDKPoolObject {

    private static SDKPool<CmdTouch> sPool = SDKPools.pool();

    private SDKTouchType mType;

    private CmdTouch() {
        super(null);
    }

    public static CmdTouch obtain(SDKTouchType type) {
        CmdTouch cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdTouch();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdTouch obtain(SDKTouchType type, Object data) {
        CmdTouch cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    /**
     * Resets the base state first and then the type, so a reused command carries no earlier type.
     */
    @Override
    public void clear() {
        super.clear();
        mType = null;
    }

    public SDKTouchType getType() {
        return mType;
    }

    public void setType(SDKTouchType type) {
        mType = type;
    }
}

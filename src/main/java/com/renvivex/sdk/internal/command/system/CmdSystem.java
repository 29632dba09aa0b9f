/*
 * Pooled command that pairs an SDKSystemType with an optional data object. Callers get instances
 * from obtain, which reuses a pooled object when one is free, and hand them back with recycle;
 * clear resets the type for reuse.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSystem extends CmdBase implements SDKPoolObject {
    /**
     * Shared by every CmdSystem: obtain takes from it and recycle returns to it.
     */
    private static SDKPool<CmdSystem> sPool = SDKPools.pool();

    private SDKSystemType mType;

    private CmdSystem() {
        super(null);
    }

    public static CmdSystem obtain(SDKSystemType type) {
        CmdSystem cmd = sPool.obtain();
        // A null result means the pool had nothing to give, so a fresh instance is built instead.
        if (cmd == null) {
            cmd = new CmdSystem();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdSystem obtain(SDKSystemType type, Object data) {
        CmdSystem cmd = obtain(type);
        cmd.setData(data);
        return cmd;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // Runs the base reset first, then drops the type so a reused instance starts with no old
        // type.
        super.clear();
        mType = null;
    }

    public SDKSystemType getType() {
        return mType;
    }

    public void setType(SDKSystemType type) {
        mType = type;
    }
}

/*
 * Pooled command that pairs an SDKSourceType with an optional data object. Callers get instances
 * from obtain, which reuses a pooled object when one is free, and hand them back with recycle;
 * clear resets the type for reuse.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSource extends CmdBase implements SDKPoolObject {
    /**
     * Shared by every CmdSource: obtain takes from it and recycle returns to it.
     */
    private static SDKPool<CmdSource> sPool = SDKPools.pool();

    private SDKSourceType mType;

    private CmdSource() {
        super(null);
    }

    public static CmdSource obtain(SDKSourceType type) {
        CmdSource cmd = sPool.obtain();
        // A null result means the pool had nothing to give, so a fresh instance is built instead.
        if (cmd == null) {
            cmd = new CmdSource();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdSource obtain(SDKSourceType type, Object data) {
        CmdSource cmd = obtain(type);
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

    public SDKSourceType getType() {
        return mType;
    }

    public void setType(SDKSourceType type) {
        mType = type;
    }
}

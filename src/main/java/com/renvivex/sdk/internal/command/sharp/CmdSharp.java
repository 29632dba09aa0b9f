/*
 * Pooled command that pairs an SDKSharpType with an optional data object. Callers get instances
 * from obtain, which reuses a pooled object when one is free, and hand them back with recycle;
 * clear resets the type for reuse.
 */
package com.renvivex.sdk.internal.command.sharp;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdSharp extends CmdBase implements SDKPoolObject {
    /**
     * Shared by every CmdSharp: obtain takes from it and recycle returns to it.
     */
    private static SDKPool<CmdSharp> sPool = SDKPools.pool();

    private SDKSharpType mType;

    private CmdSharp() {
        super(null);
    }

    public static CmdSharp obtain(SDKSharpType type) {
        CmdSharp cmd = sPool.obtain();
        // A null result means the pool had nothing to give, so a fresh instance is built instead.
        if (cmd == null) {
            cmd = new CmdSharp();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdSharp obtain(SDKSharpType type, Object data) {
        CmdSharp cmd = obtain(type);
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

    public SDKSharpType getType() {
        return mType;
    }

    public void setType(SDKSharpType type) {
        mType = type;
    }
}

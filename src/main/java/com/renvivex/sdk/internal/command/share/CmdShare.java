/*
 * Pooled command that pairs an SDKShareType with an optional data object. Callers get instances
 * from obtain, which reuses a pooled object when one is free, and hand them back with recycle;
 * clear resets the type for reuse.
 */
package com.renvivex.sdk.internal.command.share;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdShare extends CmdBase implements SDKPoolObject {
    /**
     * Shared by every CmdShare: obtain takes from it and recycle returns to it.
     */
    private static SDKPool<CmdShare> sPool = SDKPools.pool();

    private SDKShareType mType;

    private CmdShare() {
        super(null);
    }

    public static CmdShare obtain(SDKShareType type) {
        CmdShare cmd = sPool.obtain();
        // A null result means the pool had nothing to give, so a fresh instance is built instead.
        if (cmd == null) {
            cmd = new CmdShare();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdShare obtain(SDKShareType type, Object data) {
        CmdShare cmd = obtain(type);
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

    public SDKShareType getType() {
        return mType;
    }

    public void setType(SDKShareType type) {
        mType = type;
    }
}

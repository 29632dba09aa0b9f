/*
 * Builds pooled pc-remote commands. obtain reuses an instance from the shared pool, or creates
 * one, and sets its pc-remote type. The overload taking data also stores that data in the base
 * class. recycle puts the instance back into the pool. clear empties both the base state and the
 * type, so the next obtain starts from a blank command.
 */
package com.renvivex.sdk.internal.command.pcremote;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdPcRemote extends CmdBase implements SDKPoolObject {
    /**
     * Static, so all CmdPcRemote instances draw from and return to one pool.
     */
    private static SDKPool<CmdPcRemote> sPool = SDKPools.pool();

    private SDKPcRemoteType mType;

    private CmdPcRemote() {
        // Created with null base data; data comes later through setData.
        super(null);
    }

    @SuppressWarnings("all")
    public static CmdPcRemote obtain(SDKPcRemoteType type) {
        CmdPcRemote command = sPool.obtain();
        if (command == null) {
            // Reached only when the pool yields no reusable instance.
            command = new CmdPcRemote();
        }
        command.mType = type;
        return command;
    }

    @SuppressWarnings("all")
    public static CmdPcRemote obtain(SDKPcRemoteType type, Object data) {
        CmdPcRemote command = CmdPcRemote.obtain(type);
        command.setData(data);
        return command;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // Resetting the base state as well as the type keeps pooled reuse from leaking earlier
        // data.
        super.clear();
        mType = null;
    }

    public SDKPcRemoteType getType() {
        return mType;
    }

    public void setType(SDKPcRemoteType type) {
        mType = type;
    }
}

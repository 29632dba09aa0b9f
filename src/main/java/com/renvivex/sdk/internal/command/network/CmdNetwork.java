/*
 * Builds network commands through a shared static pool. obtain takes an instance from the pool, or
 * constructs one if the pool returns null, then sets its network type and optionally its base
 * data. recycle gives the instance back to the pool. clear resets the base state and the type
 * together, so a reused command starts empty.
 */
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdNetwork extends CmdBase implements SDKPoolObject {
    /**
     * A single static pool serves every CmdNetwork instance.
     */
    private static SDKPool<CmdNetwork> sPool = SDKPools.pool();

    private SDKNetworkType mType;

    private CmdNetwork() {
        super(null);
    }

    @SuppressWarnings("all")
    public static CmdNetwork obtain(SDKNetworkType type) {
        CmdNetwork command = sPool.obtain();
        // A null result from the pool means no spare instance, so a new one is made.
        if (command == null) {
            command = new CmdNetwork();
        }
        command.mType = type;
        return command;
    }

    @SuppressWarnings("all")
    public static CmdNetwork obtain(SDKNetworkType type, Object data) {
        CmdNetwork command = CmdNetwork.obtain(type);
        command.setData(data);
        return command;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // The base class is cleared first so its data does not survive reuse.
        super.clear();
        mType = null;
    }

    public SDKNetworkType getType() {
        return mType;
    }

    public void setType(SDKNetworkType type) {
        mType = type;
    }
}

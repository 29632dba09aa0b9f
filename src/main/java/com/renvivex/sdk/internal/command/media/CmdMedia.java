/*
 * Builds media commands from a shared pool. The single-argument obtain reuses a pooled instance,
 * or creates one if none comes back, and sets its media type. The two-argument obtain also
 * attaches data through the base class. recycle hands the instance back to the pool, and clear
 * wipes both the base state and the type.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdMedia extends CmdBase implements SDKPoolObject {
    /**
     * Static, so every CmdMedia in the process shares one pool.
     */
    private static SDKPool<CmdMedia> sPool = SDKPools.pool();

    private SDKMediaType mType;

    private CmdMedia() {
        // Starts with null base data; obtain with data sets it afterwards.
        super(null);
    }

    @SuppressWarnings("all")
    public static CmdMedia obtain(SDKMediaType type) {
        CmdMedia command = sPool.obtain();
        // A null from the pool means nothing could be reused, so a fresh instance is built.
        if (command == null) {
            command = new CmdMedia();
        }
        command.mType = type;
        return command;
    }

    @SuppressWarnings("all")
    public static CmdMedia obtain(SDKMediaType type, Object data) {
        CmdMedia command = CmdMedia.obtain(type);
        command.setData(data);
        return command;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        // The base class must reset its own state as well as the type.
        super.clear();
        mType = null;
    }

    public SDKMediaType getType() {
        return mType;
    }

    public void setType(SDKMediaType type) {
        mType = type;
    }
}

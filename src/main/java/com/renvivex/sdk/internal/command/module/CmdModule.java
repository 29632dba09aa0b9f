/*
 * Pooled module commands follow the same cycle as the other command families. obtain reuses or
 * creates an instance and sets its module type, optionally with data. recycle returns the instance
 * to the shared pool. clear resets the base state and the type so a reused command keeps nothing
 * from before.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdModule extends CmdBase implements SDKPoolObject {
    /**
     * One static pool backs every CmdModule.
     */
    private static SDKPool<CmdModule> sPool = SDKPools.pool();

    private SDKModuleType mType;

    private CmdModule() {
        super(null);
    }

    @SuppressWarnings("all")
    public static CmdModule obtain(SDKModuleType type) {
        CmdModule command = sPool.obtain();
        // The private constructor runs only when the pool hands back no instance.
        if (command == null) {
            command = new CmdModule();
        }
        command.mType = type;
        return command;
    }

    @SuppressWarnings("all")
    public static CmdModule obtain(SDKModuleType type, Object data) {
        // Routing through the single-argument obtain keeps pooling and type setting in one place.
        CmdModule command = CmdModule.obtain(type);
        command.setData(data);
        return command;
    }

    @Override
    public void recycle() {
        sPool.recycle(this);
    }

    @Override
    public void clear() {
        super.clear();
        mType = null;
    }

    public SDKModuleType getType() {
        return mType;
    }

    public void setType(SDKModuleType type) {
        mType = type;
    }
}

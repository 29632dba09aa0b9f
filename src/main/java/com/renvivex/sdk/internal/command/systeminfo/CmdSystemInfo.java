/*
 * Wraps a system-info request type and an optional payload in a reusable command drawn from a
 * static pool shared by all callers. The obtain methods reuse a pooled instance and recycle hands
 * it back.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * 系统信息模块的可复用命令
 */

public class CmdSystemInfo extends CmdBase implements SDKPoolObject {

    private static SDKPool<CmdSystemInfo> sPool = SDKPools.pool();

    private SDKSystemInfoType mType;

    private CmdSystemInfo() {
        super(null);
    }

    /**
     * Builds a new instance only when the pool returns null. The type is always overwritten, so a
     * type left from an earlier use is replaced.
     */
    public static CmdSystemInfo obtain(SDKSystemInfoType type) {
        CmdSystemInfo cmd = sPool.obtain();
        if (cmd == null) {
            cmd = new CmdSystemInfo();
        }
        cmd.mType = type;
        return cmd;
    }

    public static CmdSystemInfo obtain(SDKSystemInfoType type, Object data) {
        CmdSystemInfo cmd = obtain(type);
        cmd.setData(data);
        return cmd;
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

    public SDKSystemInfoType getType() {
        return mType;
    }

    public void setType(SDKSystemInfoType type) {
        mType = type;
    }
}

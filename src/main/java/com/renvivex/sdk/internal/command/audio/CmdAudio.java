/*
 * Pooled audio request that pairs an SDKAudioType with an optional data payload. obtain() takes an
 * instance from one static pool shared by every CmdAudio, or creates a new one, and then sets the
 * type; the two-argument form also sets the data. recycle() hands the instance back to that pool,
 * and clear() wipes both the type and the data.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

/**
 * Audio类型的请求
 * 统一格式
 */
public class CmdAudio extends CmdBase implements SDKPoolObject {

    private static SDKPool<CmdAudio> sPool = SDKPools.pool();
    private SDKAudioType mType;

    private CmdAudio() {
        super(null);
    }

    public static CmdAudio obtain(SDKAudioType type) {
        CmdAudio c = sPool.obtain();
        // The pool returns null when it has nothing to reuse, so a new instance is built instead.
        if (c == null) {
            c = new CmdAudio();
        }
        c.mType = type;
        return c;
    }

    public static CmdAudio obtain(SDKAudioType type, Object data) {
        CmdAudio c = obtain(type);
        c.setData(data);
        return c;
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

    public SDKAudioType getType() {
        return mType;
    }

    public void setType(SDKAudioType type) {
        this.mType = type;
    }
}

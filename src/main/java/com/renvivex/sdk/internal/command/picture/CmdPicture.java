/*
 * Pooled picture command that pairs an SDKPictureType with optional data. Callers get instances
 * from obtain, which draws from a shared pool and falls back to a new object, then pass them back
 * through recycle. clear empties the inherited state and the type before reuse.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.CmdBase;
import com.renvivex.sdk.util.pool.SDKPool;
import com.renvivex.sdk.util.pool.SDKPoolObject;
import com.renvivex.sdk.util.pool.SDKPools;

public class CmdPicture extends CmdBase implements SDKPoolObject {
    /**
     * One pool shared by every CmdPicture, used by both obtain and recycle.
     */
    private static SDKPool<CmdPicture> sPool = SDKPools.pool();
    private SDKPictureType mType;

    private CmdPicture() {
        super(null);
    }

    public static CmdPicture obtain(SDKPictureType type) {
        CmdPicture cmdPicture = sPool.obtain();
        // An empty pool yields null, so a fresh command is built instead.
        if (cmdPicture == null) {
            cmdPicture = new CmdPicture();
        }
        // Always overwrites the type, so a reused instance never keeps its previous value.
        cmdPicture.mType = type;
        return cmdPicture;
    }

    public static CmdPicture obtain(SDKPictureType type, Object data) {
        CmdPicture cmdPicture = obtain(type);
        cmdPicture.setData(data);
        return cmdPicture;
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

    public SDKPictureType getType() {
        return mType;
    }

    public void setType(SDKPictureType type) {
        mType = type;
    }

}

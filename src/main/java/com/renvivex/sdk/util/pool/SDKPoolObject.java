package com.renvivex.sdk.util.pool;

/**
 * SDKSyncPool calls clear() when it accepts an element back, before storing it.
 */
public interface SDKPoolObject {

    /**
     * 回收对象，防止频繁地触发该对象的创建以及回收。
     */
    void recycle();

    /**
     * Clear the element before it is reused.
     */
    void clear();
}

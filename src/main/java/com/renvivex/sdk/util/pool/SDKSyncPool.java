/*
 * Keeps recycled objects in a concurrent queue for reuse; obtain returns null when the queue is
 * empty, and callers then create their own object.
 */
package com.renvivex.sdk.util.pool;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SDKSyncPool<T extends SDKPoolObject> implements SDKPool<T> {

    private ConcurrentLinkedQueue<T> mPool;
    private final int mMaxPoolSize;

    SDKSyncPool() {
        this(64);
    }

    SDKSyncPool(int maxPoolSize) {
        mMaxPoolSize = maxPoolSize;
        mPool = new ConcurrentLinkedQueue<>();
    }

    @Override
    public T obtain() {
       return mPool.poll();
    }

    @Override
    public void recycle(T element) {
        // Null, already pooled or over-capacity elements are dropped; accepted ones are cleared
        // before they are queued.
        if (element != null && mPool.size() < mMaxPoolSize && !mPool.contains(element)) {
            element.clear();
            mPool.add(element);
        }
    }
}

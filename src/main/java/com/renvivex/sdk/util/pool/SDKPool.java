package com.renvivex.sdk.util.pool;

/**
 * obtain may return null, so callers must then create a new instance themselves.
 */
public interface SDKPool<T> {

    /**
     * Acquire an instance from this pool. Returns NULL if the pool is empty
     *
     * @return a reused instance, or NULL if the pool is empty
     */
    T obtain();

    /**
     * Add element back in the pool.
     * @param element element to recycle
     */
    void recycle(T element);
}

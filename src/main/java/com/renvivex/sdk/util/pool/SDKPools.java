/*
 * Each call makes a new, separate pool capped at 64 objects.
 */
package com.renvivex.sdk.util.pool;

public class SDKPools {

    public static <T extends SDKPoolObject> SDKPool<T> pool() {
        return new SDKSyncPool<T>();
    }

}

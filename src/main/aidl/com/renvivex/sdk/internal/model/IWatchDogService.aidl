package com.renvivex.sdk.internal.model;

interface IWatchDogService {
    void bindWatchDog(IBinder token, String packageName);

    void unbindWatchDog(String packageName);
}

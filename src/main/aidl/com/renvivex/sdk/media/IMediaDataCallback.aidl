package com.renvivex.sdk.media;

interface IMediaDataCallback {
    void onGetScreenData(in byte[] data);

    void onError(int code, String msg);
}

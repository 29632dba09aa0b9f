package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 触摸模块类型
 */

public enum SDKTouchType implements SDKParsable {

    /**
     * 模拟发送触摸点坐标集合
     */
    SEND_POINTER,

    /**
     * 是否支持模拟发送触摸点坐标集合
     */
    GET_SEND_POINTER_SUPPORTED,

    /**
     * 切换点击触摸到Android
     */
    SET_ANDROID_TOUCH,

    /**
     * 查询点击触摸是否切到Android
     */
    GET_ANDROID_TOUCH,

    /**
     * 设置平滑滤波等级
     */
    SET_SMOOTH_FILTER_LEVEL,

    /**
     * 获取平滑滤波等级
     */
    GET_SMOOTH_FILTER_LEVEL,
}

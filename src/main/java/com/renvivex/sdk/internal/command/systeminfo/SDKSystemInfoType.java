package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 系统信息模块类型
 */

public enum SDKSystemInfoType implements SDKParsable {

    /**
     * 获取CPU工作温度
     */
    GET_CPU_TEMPERATURE,

    /**
     * 获取MCU P系统版本号
     */
    GET_MCU_P_VERSION,

    /**
     * 上报PIR的状态：无移动，有活动，有人无移动
     */
    POST_PIR_STATUS,

    /**
     * 获取Insidecamera FW版本号
     */
    GET_INSIDE_CAMERA_VERSION,

    /**
     * 获取Router版本信息
     */
    GET_ROUTER_VERSION,
}

package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Stored in CmdPicture as its type; most entries come in get/set or is/set pairs, so add both
 * sides together.
 */
public enum SDKPictureType implements SDKParsable {
    SET_DYNAMIC_CONTRAST_ENABLE, // 设置动态对比度
    IS_DYNAMIC_CONTRAST_ENABLE, // 是否开启动态对比度
    SET_DCR_ENABLE, // 设置DCR
    IS_DCR_ENABLE, // 是否开启DCR
    GET_HDMI_EDID_MODE, // 获取HDMIEDID
    SET_HDMI_EDID_MODE, // 设置HDMIEDID
    GET_GAMMA_CORRECTION_MODE, // 获取Gamma 校正
    SET_GAMMA_CORRECTION_MODE, // 设置Gamma 校正
    GET_NOISE_REDUCTION_MODE, // 获取降噪
    SET_NOISE_REDUCTION_MODE, // 设置降噪
    SET_PICTURE_QUALITY_MODE, // 设置画质
    GET_PICTURE_QUALITY_MODE, // 获取画质
    IS_BLACK_SCREEN_AFTER_STARTUP, // 是否开机黑屏
    SET_BLACK_SCREEN_AFTER_STARTUP, // 设置开机黑屏
    GET_BLUE_LIGHT_FILTER_VALUE, // 获取护眼模式
    SET_BLUE_LIGHT_FILTER_VALUE, // 设置护眼模式
    GET_TEST_PATTERN, // 获取测试图样
    SET_TEST_PATTERN, // 设置测试图样
    IS_SCREEN_SHAKE_ENABLE, // 是否开启画面防抖
    SET_SCREEN_SHAKE_ENABLE, // 设置画面防抖
    GET_SPECIFIC_SOURCE_BRIGHTNESS, // 获取特定源的亮度
    GET_SPECIFIC_SOURCE_SHARPNESS, // 获取特定源的锐度
    GET_SPECIFIC_SOURCE_CONTRAST, // 获取特定源的对比度
    GET_SPECIFIC_SOURCE_HUE, // 获取特定源的色调
    GET_SPECIFIC_SOURCE_PICTURE_MODE, // 获取特定源的画质模式
    GET_SPECIFIC_SOURCE_SOLUTION, // 获取特定源的画幅比
    IS_VGA_AUTO_ADJUSTING, // VGA是否正在自动校准
    RESET_PICTURE_SETTINGS, // 将指定源的图像效果参数恢复到出厂默认值
    GET_SOURCE_COLOR_DEPTH, // 获取信号色彩深度
    GET_SOURCE_COLOR_SPACE, // 获取信号色彩空间
    SET_SOURCE_COLOR_SPACE, // 设置信号色彩空间
    /**
     * Read-only entry with no matching setter, like the two frequency getters at the end.
     */
    GET_VIDEO_HDR_TYPE, // 获取hdrType
    SET_COLOR_RANGE, //设置色彩范围
    GET_COLOR_RANGE, //获取色彩范围
    SET_OVER_SCAN_ON_OFF, // 设置overScan
    GET_OVER_SCAN_ON_OFF, // 获取overScan
    IS_PICTURE_OVERSCAN_SUPPORTED, // 当前信号源是否支持overScan
    SET_GAMMA_INFO, // 设置Gamma校正数据
    GET_GAMMA_INFO, // 获取Gamma校正数据
    GET_SCREEN_H_FREQUENCY, // 获取水平频率
    GET_SCREEN_V_FREQUENCY, // 获取垂直频率
}

package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Constant order fixes each ordinal, so append new values at the end if anything relies on
 * ordinal().
 */
public enum PicturePropertyType implements SDKParsable {
    BRIGHTNESS, //亮度
    SHARPNESS, //锐度
    CONTRAST,   //对比度
    HUE,    //色调
    SATURATION, //饱和度
    BACK_LIGHT, //背光亮度
    PICTURE_HORIZON, //屏幕水平位置
    PICTURE_VERTICAL, //屏幕垂直位置
    PICTURE_CLOCK, //时钟
    PICTURE_PHASE, //相位
    RED_GAIN,   //红色增益
    GREEN_GAIN, //绿色增益
    BLUE_GAIN,  //蓝色增益
    RED_OFFSET, //红色偏置
    GREEN_OFFSET,  //绿色偏置
    BLUE_OFFSET, //蓝色偏置
    GAMMA_MODE, //Gamma模式
    GAMMA_VALUE,//Gamma值
    FREQUENCY_VALUE, // 频率
    H_RESOLUTION_VALUE, // 水平分辨率
    V_RESOLUTION_VALUE, // 垂直分辨率
    MAX_BACK_LIGHT, // 最大背光值
    DIFFMODE_RED,  //vivid 红色色彩
    DIFFMODE_GREEN, // vivid 绿色色彩
    DIFFMODE_BLUE, // vivid 蓝色色彩
    RESET_PICTURE, // 重置图像
}

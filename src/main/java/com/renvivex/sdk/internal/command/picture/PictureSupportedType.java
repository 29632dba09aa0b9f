package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Shares some names with PicturePropertyType but is a separate enum, so constants are not
 * interchangeable.
 */
public enum PictureSupportedType implements SDKParsable {
    BRIGHTNESS, //亮度
    SHARPNESS, //锐度
    CONTRAST,   //对比度
    HUE,    //色调
    PICTURE_MODE, //画质模式
    COLOR_TEMP, //色温
    VGA_ADJUST, //VGA自动调整
    SOLUTION_16X9, // 16:9
    SOLUTION_4X3, // 4:3
    SOLUTION_P2P, // Point to point
    SATURATION, // saturation
    PIXEL_SHIFT, // pixel shift
}

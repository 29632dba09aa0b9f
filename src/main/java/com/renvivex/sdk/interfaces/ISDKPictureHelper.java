/*
 * Declares picture-related types only: enums for colour depth, two colour space lists, colour
 * temperature, picture mode, aspect setting, reset level, HDR type and colour range, plus a VGA
 * auto-adjust listener. Several enums implement SDKParsable but add no method bodies. So that
 * interface cannot require any abstract method that they would have to implement.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.internal.model.SDKParsable;

public interface ISDKPictureHelper {

    /**
     * UNKNOWN has ordinal 0, ahead of the bit widths 8, 10, 12 and 16.
     */
    enum ColorDepth implements SDKParsable {
        UNKNOWN,
        BIT_WIDTH_8,
        BIT_WIDTH_10,
        BIT_WIDTH_12,
        BIT_WIDTH_16
    }

    /**
     * UNKNOWN is ordinal 0. The BT601, BT709 and BT2020 groups each come in YUV and RGB forms, at
     * limited and full range.
     */
    enum ColorSpace implements SDKParsable {
        UNKNOWN,
        BT601_YUV_LIMITED,
        BT601_YUV_FULL,
        BT601_RGB_LIMITED,
        BT601_RGB_FULL,
        NTSC1953,
        BT470_SYSTEM_M,
        BT470_SYSTEM_BG,
        BT709_YUV_LIMITED,
        BT709_YUV_FULL,
        BT709_RGB_LIMITED,
        BT709_RGB_FULL,
        BT2020_YUV_LIMITED,
        BT2020_YUV_FULL,
        BT2020_RGB_LIMITED,
        BT2020_RGB_FULL,
        REC709,
        SMPT170M,
        SMPT240M,
        BT878,
        XVYCC,
        JPEG,
        RGB,
        DCI_P3,
        SRGB,
        ADOBE
    }

    /**
     * This second colour space list is separate from ColorSpace. ColorSpace has 26 constants and
     * this one has 31, so the two cannot be matched by ordinal alone.
     */
    enum ColorSpace9950 implements SDKParsable {
        HDMI_IF_CLRSPC_UNKNOW,
        HDMI_IF_CLRSPC_YC444_601,
        HDMI_IF_CLRSPC_YC422_601,
        HDMI_IF_CLRSPC_YC420_601,
        HDMI_IF_CLRSPC_YC444_709,
        HDMI_IF_CLRSPC_YC422_709,
        HDMI_IF_CLRSPC_YC420_709,
        HDMI_IF_CLRSPC_XVYC444_601,
        HDMI_IF_CLRSPC_XVYC422_601,
        HDMI_IF_CLRSPC_XVYC420_601,
        HDMI_IF_CLRSPC_XVYC444_709,
        HDMI_IF_CLRSPC_XVYC422_709,
        HDMI_IF_CLRSPC_XVYC420_709,
        HDMI_IF_CLRSPC_sYCC444_601,
        HDMI_IF_CLRSPC_sYCC422_601,
        HDMI_IF_CLRSPC_sYCC420_601,
        HDMI_IF_CLRSPC_Adobe_YCC444_601,
        HDMI_IF_CLRSPC_Adobe_YCC422_601,
        HDMI_IF_CLRSPC_Adobe_YCC420_601,
        HDMI_IF_CLRSPC_YUV_NO_DATA,
        HDMI_IF_CLRSPC_Adobe_sYUV,
        HDMI_IF_CLRSPC_RGB,
        HDMI_IF_CLRSPC_Adobe_RGB,
        HDMI_IF_CLRSPC_BT_2020_RGB_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_RGB_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC444_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC422_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC420_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC444_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC422_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC420_const_luminous,
    }


    /**
     * Reports an automatic VGA adjustment through three calls with no arguments. The outcome is
     * told only by which end method is called.
     */
    interface VGAAutoSetListener {
        void autoStart();

        void autoEndSucceed();

        void autoEndFailed();
    }

    enum SDKColorTemp {
        MS_COLOR_TEMP_COOL,
        MS_COLOR_TEMP_NATURE,
        MS_COLOR_TEMP_WARM,
        MS_COLOR_TEMP_USER
    }

    enum SDKPictureMode {
        PICTURE_NORMAL,
        PICTURE_DYNAMIC,
        PICTURE_VIVID,
        PICTURE_SOFT,
        PICTURE_USER,
        PICTURE_RETAIL, //商业模式 精确色域模式
    }


    enum SDKSolution {
        SOLUTION_16_9,
        SOLUTION_4_3,
        SOLUTION_P2P,
        SOLUTION_AUTO,
    }

    /**
     * The two reset levels are told apart only by their suffix, 1 or 2.
     */
    enum SDKRESETSolution {

        RESET_LEVEL_CUSTOMER_1,

        RESET_LEVEL_CUSTOMER_2,
    }

    /**
     * HDR support is reported as one of three values, OFF, HDR_10 or HDR_DOLBY.
     */
    enum HdrType implements SDKParsable {

        OFF,

        HDR_10,

        HDR_DOLBY,
    }


    enum EnumPictureColorRange implements SDKParsable {
        COLOR_RANGE_FULL,
        COLOR_RANGE_LIMIT,
        COLOR_RANGE_AUTO,
    };
}

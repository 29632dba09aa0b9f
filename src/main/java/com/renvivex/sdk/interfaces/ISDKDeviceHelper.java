package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.model.SDKUsbItem;

import java.util.List;

public interface ISDKDeviceHelper {

    /**
     * Some constants carry only a short code, and the comments beside them are the only hint of a
     * model. The ordinal of each entry depends on its place in this list.
     */
    enum SDKProjector {
        //E90
        RENVIVEX_1,
        //SP200
        APS_1,
        //SP185
        SN_1,
        SN_2,
        //vision 2
        HH_1,
        //ZIGO
        HH_3,
        HH_2,
        XP_1,
        //2bizhi projector
        BSL_1,

        RL_1,

        MJ_1,

        MJ_2,
        SY_1,
        YT_1,
        KSO_1,
        LX_1,
        ZFK_1,
        ATM_1,
        RD_1,
        PKS_1,
        /**
         * X150D
         */
        GF_1,
        /**
         * PL60K-W
         */
        GF_2,
        /**
         * 投影仪，keystone 分辨率为 1280(width)*800(height)
         */
        GF_3,
        /**
         * 巨幕一代
         * set first
         */
        SNK_1,
        /**
         * 巨幕一代
         * set  after
         */
        SNK_2,
        /**
         * 巨幕二代
         * set  first
         */
        SNK_3,
        /**
         * 巨幕二代
         * set  after
         */
        SNK_4,
        RLX_1,

        FKS_1,

        FKS_2,
        /**
         * SX-100
         */
        SX_1,
        /**
         * SX-WUHD
         */
        SX_2,
        /**
         * Q1-C投影仪
         */
        SML_1,
        /**
         * T5-C投影仪
         */
        SML_2,
        /**
         * W1-C投影仪
         */
        SML_3,
    }
    /**
     * RESOLUTION_720 comes last, so ordinal order is not resolution order.
     */
    enum SDKHdmiOutResolution {
        /**
         * auto retention
         */
        RESOLUTION_AUTO,
        /**
         * for 1080p
         */
        RESOLUTION_1080,
        /**
         * for 4K
         */
        RESOLUTION_4K,
        /**
         * for 720p
         */
        RESOLUTION_720
    }
    enum WeigandType {
        WIEGAND_26,
        WIEGAND_34
    }

    /**
     * Indicate the power state
     */
    enum SDKPowerState {
        /**
         * 关机状态
         */
        OFF,

        /**
         * 开机状态
         */
        ON,

        /**
         * 获取不到电源状态的异常状态
         */
        LAST
    }

    void switchScreenStatus();
    boolean isScreenOn();
    /**
     * This has the same signature as ISDKSystemHelper.getUsbItems. A class implementing both
     * interfaces provides one method that serves both.
     */
    List<SDKUsbItem> getUsbItems();
    /**
     * Forms a setter and getter pair with getHdmiOutEncryptionEnabled.
     */
    void setHdmiOutEncryptionEnabled(boolean status);
    boolean getHdmiOutEncryptionEnabled();
    void setWakeupWithSourcePluggedIn(boolean enabled);
}

package com.renvivex.sdk.interfaces;

import java.util.List;

public interface ISDKSourceHelper {

    enum SDKSourceItem {
        HDMI1,
        HDMI2,
        HDMI3,
        HDMI4,
        DP,
        PC,
        DVD,
        ANDROID_SLOT,
        VGA1,
        VGA2,
        YPbPr,
        AV,
        /**
         * 模拟电视
         */
        ATV,
        /**
         * 数字电视
         */
        DTV,
        ANDROID,
        RECORD,
        TYPE_C1,
        TYPE_C2,
        DVI,
        NONE
    }

    enum AutoChannelSwitchItem {
        AUTO_SWITCH_CHANNEL_OFF,
        AUTO_SWITCH_CHANNEL_ON,
        AUTO_SWITCH_CHANNEL_SELECT,
    }

    interface OnSourceChanged {
        void onSourceChanged(SDKSourceItem newSource);
    }

    /**
     * the SDKSourceItem list changed with port connection changing.
     */
    interface CheckSignalSourcesListener {

        void onSignalChecked(List<SDKSourceItem> sources);
    }
}

/*
 * Declares the contract for the active input source. It includes the source enum, auto-switch
 * settings and two listener interfaces. Its methods read, change, force and alias sources and list
 * them as models or names. Change requests report success as a boolean, and one overload also
 * takes an OnSourceChanged callback.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.model.SDKSourceModel;

import java.util.List;

public interface ISDKSourceHelper {

    /**
     * NONE is the last constant, placed after every real input.
     */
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

        /**
         * The listener receives the whole current list each time, not only the sources that were
         * added or removed.
         */
        void onSignalChecked(List<SDKSourceItem> sources);
    }

    boolean isAllowSourceAlias();
    void setAllowSourceAlias(boolean allowSourceAlias);
    void saveAlias(List<SDKSourceModel> sourceAliasList);
    SDKSourceItem getCurrentSource();
    boolean changeSource(SDKSourceItem sourceItem);
    /**
     * Same as the one-argument form plus a callback that receives the new source. The signature
     * does not fix whether the callback runs before or after the return.
     */
    boolean changeSource(SDKSourceItem sourceItem, OnSourceChanged callback);
    boolean isForceSourceEnabled();
    boolean isForceChoice();
    SDKSourceItem getForceSource();
    /**
     * The forced source is written as an SDKSourceItem, while the setter itself returns nothing.
     */
    void setForceSource(SDKSourceItem forceSourceItem);
    void disableForceSource();
    SDKSourceItem getLastSource();
    boolean changeToLastSource();
    List<SDKSourceModel> getAllSourceModelList();
    /**
     * Each list query comes in a model form and, for existent and available sources, a plain name
     * form.
     */
    List<SDKSourceModel> getExistentSourceModelList();
    List<String> getExistentSourceNameList();
    List<SDKSourceModel> getAvailableSourceModelList();
    List<String> getAvailableSourceNameList();
    boolean isCurrentSourceStable();
}

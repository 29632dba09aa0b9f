/*
 * Exposes the device's input-source controls as a shared singleton that turns each call into a
 * command sent through OpenSDK.getInstance() and decodes the SDKResponse with ParseUtil. Most
 * getters call sendCommand and read the result straight from the returned response. changeSource
 * instead uses postCommand and reports the new source through an optional OnSourceChanged
 * callback. The full and visible source lists first try a CmdSource typed request and fall back to
 * CmdGetAllSources when that request does not report SUCCESS, filtering visible models locally.
 * Name lists, signal sources and the deprecated channel methods are built on top of these model
 * lists and force-source calls.
 */
package com.renvivex.sdk;

import android.text.TextUtils;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.command.source.CmdChangeSource;
import com.renvivex.sdk.internal.command.source.CmdDisableForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetAllSources;
import com.renvivex.sdk.internal.command.source.CmdGetCurrentSource;
import com.renvivex.sdk.internal.command.source.CmdGetForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetLastSource;
import com.renvivex.sdk.internal.command.source.CmdIsAllowSourceAlias;
import com.renvivex.sdk.internal.command.source.CmdIsCurrentSourceStable;
import com.renvivex.sdk.internal.command.source.CmdIsForceSourceEnabled;
import com.renvivex.sdk.internal.command.source.CmdSaveAlias;
import com.renvivex.sdk.internal.command.source.CmdSetAllowSourceAlias;
import com.renvivex.sdk.internal.command.source.CmdSetForceSource;
import com.renvivex.sdk.internal.command.source.CmdSource;
import com.renvivex.sdk.internal.command.source.SDKSourceType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.source.RespGetAllSources;
import com.renvivex.sdk.internal.response.source.RespSourceItemResult;
import com.renvivex.sdk.internal.response.source.RespSourceList;
import com.renvivex.sdk.model.SDKSourceModel;
import com.renvivex.sdk.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class SDKSourceHelper implements ISDKSourceHelper {
    /**
     * Shared instance; apart from mListener the helper keeps no state, so every result is asked of
     * the service again on each call.
     */
    public static final SDKSourceHelper I = new SDKSourceHelper();

    ///////////////////////////////////////////////////////////////////////////
    // source name alias support
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean isAllowSourceAlias() {
        // Reads the alias setting with the plain boolean decoder rather than through
        // RespBooleanResult, unlike the other boolean queries here.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsAllowSourceAlias());
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public void setAllowSourceAlias(boolean allowSourceAlias) {
        // The response of sendCommand is ignored, so a failed update is not reported to the
        // caller.
        OpenSDK.getInstance().sendCommand(new CmdSetAllowSourceAlias(allowSourceAlias));
    }

    @Override
    public void saveAlias(List<SDKSourceModel> sourceAliasList) {
        // The whole alias list goes out in one CmdSaveAlias command; its response is discarded.
        OpenSDK.getInstance().sendCommand(new CmdSaveAlias(sourceAliasList));
    }

    @Override
    public SDKSourceItem getCurrentSource() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetCurrentSource());
        return ParseUtil.decodeJSON(response, RespSourceItemResult.class).getSdkSourceItem();
    }

    @Override
    public boolean changeSource(SDKSourceItem sourceItem) {
        // Delegates with a null callback, so the change is requested but the resulting source is
        // not reported back.
        return changeSource(sourceItem, null);
    }

    @Override
    public boolean changeSource(final SDKSourceItem sourceItem, final OnSourceChanged callback) {
        // Goes through postCommand with a ResponseCallback instead of sendCommand; the returned
        // boolean is whatever postCommand reports, and the new source is only known later in
        // onCall.
        return OpenSDK.getInstance().postCommand(new CmdChangeSource(sourceItem), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                RespSourceItemResult result = ParseUtil.decodeJSON(response, RespSourceItemResult.class);
                // The response is decoded even when no callback was supplied; only the
                // notification is skipped.
                if (callback != null) {
                    callback.onSourceChanged(result.getSdkSourceItem());
                }
            }
        });
    }

    @Override
    public boolean isForceSourceEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsForceSourceEnabled());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    @Deprecated
    @Override
    public boolean isForceChoice() {
        // kept for compatibility, same as isForceSourceEnabled
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsForceSourceEnabled());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    @Override
    public SDKSourceItem getForceSource() {
        // Returns the item the service holds as the forced source; getForcePowerChannelName reads
        // its name().
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetForceSource());
        return ParseUtil.decodeJSON(response, RespSourceItemResult.class).getSdkSourceItem();
    }

    @Override
    public void setForceSource(SDKSourceItem forceSourceItem) {
        // Response ignored; disableForceSource is the call that clears this setting again.
        OpenSDK.getInstance().sendCommand(new CmdSetForceSource(forceSourceItem));
    }

    @Override
    public void disableForceSource() {
        OpenSDK.getInstance().sendCommand(new CmdDisableForceSource());
    }

    @Override
    public SDKSourceItem getLastSource() {
        // The last source as recorded by the service, which changeToLastSource switches back to.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLastSource());
        return ParseUtil.decodeJSON(response, RespSourceItemResult.class).getSdkSourceItem();
    }

    @Override
    public boolean changeToLastSource() {
        // Two steps: a lookup of the last source, then changeSource(item, null) with that item, so
        // the outcome of the switch is not observed.
        return changeSource(getLastSource());
    }

    @Override
    public List<SDKSourceModel> getAllSourceModelList() {
        // Tries the typed CmdSource request for the full list first.
        SDKResponse response = OpenSDK.getInstance()
                .sendCommand(CmdSource.obtain(SDKSourceType.GET_ALL_SOURCE_MODEL_LIST));
        // Only a SUCCESS status uses the new list format; any other status falls through to the
        // older CmdGetAllSources command, whose response is decoded as RespGetAllSources without a
        // status check.
        if (response.getStatus() == SDKResponse.Status.SUCCESS) {
            return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
        }
        response = OpenSDK.getInstance().sendCommand(new CmdGetAllSources());
        return ParseUtil.decodeJSON(response, RespGetAllSources.class).getList();
    }

    @Override
    public List<SDKSourceModel> getExistentSourceModelList() {
        // No fallback here: the list is decoded from the response whatever status it carries.
        SDKResponse response = OpenSDK.getInstance()
                .sendCommand(CmdSource.obtain(SDKSourceType.GET_AVAILABLE_SOURCE_MODEL_LIST));
        return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
    }

    @Override
    public List<String> getExistentSourceNameList() {
        // Copies only the name field of each existing model, keeping the order the service
        // returned.
        List<String> nameList = new ArrayList<>();
        for (SDKSourceModel sourceInfo : getExistentSourceModelList()) {
            nameList.add(sourceInfo.name);
        }
        return nameList;
    }

    @Override
    public List<SDKSourceModel> getAvailableSourceModelList() {
        SDKResponse response = OpenSDK.getInstance()
                .sendCommand(CmdSource.obtain(SDKSourceType.GET_VISIBLE_SOURCE_MODEL_LIST));
        // SUCCESS uses the typed list; any other status rebuilds the visible list from the full
        // list through getAvailableSourceWithOldInterface.
        if (response.getStatus() == SDKResponse.Status.SUCCESS) {
            return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
        } else {
            return getAvailableSourceWithOldInterface();
        }
    }

    @Override
    public List<String> getAvailableSourceNameList() {
        // Names follow the same order and the same fallback path as getAvailableSourceModelList.
        List<String> nameList = new ArrayList<>();
        for (SDKSourceModel sourceInfo : getAvailableSourceModelList()) {
            nameList.add(sourceInfo.name);
        }
        return nameList;
    }

    /**
     * for compatibility with the old version interface, filters the visible ones out of all source models.
     *
     * @return visible sources, or null if the list of all sources is null
     */
    private List<SDKSourceModel> getAvailableSourceWithOldInterface() {
        List<SDKSourceModel> modelList = new ArrayList<>();
        // getAllSourceModelList may itself fall back to CmdGetAllSources, so counting the failed
        // visible-list request this path can send up to three commands.
        List<SDKSourceModel> allModelList = getAllSourceModelList();
        if (allModelList == null) {
            return null;
        }

        for (SDKSourceModel sourceModel : allModelList) {
            // Example: models A (visible), B (hidden), C (visible) give [A, C], with order
            // preserved.
            if (sourceModel.visible) {
                modelList.add(sourceModel);
            }
        }

        return modelList;
    }

    @Override
    public boolean isCurrentSourceStable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsCurrentSourceStable());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    ///////////////////////////////////////////////////////////////////////////
    // signal sources validate
    ///////////////////////////////////////////////////////////////////////////

    public List<SDKSourceItem> getSignalSources() {
        // Starts from the visible models, including their fallback path, and returns null when
        // that list is null, or an empty list when no model has a signal.
        List<SDKSourceItem> signalSourceList = new ArrayList<>();
        List<SDKSourceModel> signalSourceModelList = getAvailableSourceModelList();
        if (signalSourceModelList == null) {
            return null;
        }

        for (SDKSourceModel sourceModel : signalSourceModelList) {
            // Keeps the SDKSourceItem of each model whose hasSignal flag is set, not the model
            // itself.
            if (sourceModel.hasSignal) {
                signalSourceList.add(sourceModel.sourceItem);
            }
        }

        return signalSourceList;
    }

    @Deprecated
    public void requestSignalSources() {
        // With no listener set the signal list is not computed at all.
        if (mListener != null) {
            mListener.onSignalChecked(getSignalSources());
        }
    }

    private CheckSignalSourcesListener mListener;

    /**
     * Deprecated by {@link #getAvailableSourceNameList}
     */
    @Deprecated
    public List<String> getForcePowerChannelList() {
        return getAvailableSourceNameList();
    }

    /**
     * Deprecated by {@link #getForceSource}
     */
    @Deprecated
    public String getForcePowerChannelName() {
        return getForceSource().name();
    }

    /**
     * Deprecated by {@link #setForceSource(SDKSourceItem)}
     *
     * @param channelName the name of the source item.
     */
    @Deprecated
    public void setForcePowerChannel(String channelName) {
        // Null or empty names return without contacting the service.
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        // The name is converted with SDKSourceItem.valueOf; a null result stops the call before
        // any command is sent.
        SDKSourceItem item = SDKSourceItem.valueOf(channelName);
        if (item == null) {
            return;
        }

        setForceSource(item);
    }

    /**
     * Deprecated by {@link #disableForceSource}
     */
    @Deprecated
    public void setPowerChannelWithLast() {
        disableForceSource();
    }

    @Deprecated
    public void release() {
    }
}

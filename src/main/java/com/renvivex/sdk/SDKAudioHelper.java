/*
 * Exposes the device's audio settings as plain calls, each sending a command object through
 * OpenSDK.sendCommand and decoding the SDKResponse with ParseUtil. Volume, bass, treble and
 * balance share one private get/set pair keyed by AudioPropertyType, while sound mode and mute use
 * their own commands. Volume-change notifications arrive by registering this object on OsEventBus,
 * whose annotated OnEvent method forwards them to the single stored listener. The shared instance
 * is created in the static block.
 */
package com.renvivex.sdk;

import android.content.Context;

import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.internal.command.audio.AudioPropertyType;
import com.renvivex.sdk.internal.command.audio.CmdGetAudioProperty;
import com.renvivex.sdk.internal.command.audio.CmdGetSoundMode;
import com.renvivex.sdk.internal.command.audio.CmdIsMute;
import com.renvivex.sdk.internal.command.audio.CmdSetAudioProperty;
import com.renvivex.sdk.internal.command.audio.CmdSetMute;
import com.renvivex.sdk.internal.command.audio.CmdSetSoundMode;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.audio.RespGetSoundMode;
import com.renvivex.sdk.util.ParseUtil;

public class SDKAudioHelper implements ISDKAudioHelper {
    public static final SDKAudioHelper I;
    /**
     * Written by the register and unregister calls and read by OnEvent on a poster thread. Only
     * one listener is kept, so a second registration replaces the first.
     */
    private ISDKAudioHelper.SDKAudioNotifyListener mAudioNotifyListener;

    public int getVolume() {
        return this.getAudioProperty(AudioPropertyType.VOLUME);
    }

    /**
     * The Context argument is ignored; this only forwards to setVolume(int).
     */
    @Deprecated
    public boolean setVolume(Context context, int volume) {
        return this.setVolume(volume);
    }

    public boolean setVolume(int volume) {
        return this.setAudioProperty(AudioPropertyType.VOLUME, volume);
    }

    public int getBass() {
        return this.getAudioProperty(AudioPropertyType.BASS);
    }

    /**
     * Widens the short to int before forwarding, so every short value reaches the command
     * unchanged.
     */
    @Deprecated
    public boolean setBass(short bass) {
        return this.setBass((int) bass);
    }

    public boolean setBass(int bass) {
        return this.setAudioProperty(AudioPropertyType.BASS, bass);
    }

    public int getTreble() {
        return this.getAudioProperty(AudioPropertyType.TREBLE);
    }

    @Deprecated
    public boolean setTreble(short treble) {
        return this.setTreble((int) treble);
    }

    public boolean setTreble(int treble) {
        return this.setAudioProperty(AudioPropertyType.TREBLE, treble);
    }

    public int getBalance() {
        return this.getAudioProperty(AudioPropertyType.BALANCE);
    }

    @Deprecated
    public boolean setBalance(short balance) {
        return this.setBalance((int) balance);
    }

    public boolean setBalance(int balance) {
        return this.setAudioProperty(AudioPropertyType.BALANCE, balance);
    }

    /**
     * Shared path of the four getters; the int comes from the response through
     * ParseUtil.decodeIntResponse.
     */
    private int getAudioProperty(AudioPropertyType type) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetAudioProperty(type));
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * Shared path of the four setters; the result is whatever boolean the response decodes to.
     */
    private boolean setAudioProperty(AudioPropertyType type, int value) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetAudioProperty(type, value));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Deprecated
    public boolean setSoundMode(Context context, ISDKAudioHelper.SDKSoundMode mode) {
        return this.setSoundMode(mode);
    }

    public boolean setSoundMode(ISDKAudioHelper.SDKSoundMode mode) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetSoundMode(mode));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Deprecated
    public ISDKAudioHelper.SDKSoundMode getSoundMode(Context context) {
        return this.getSoundMode();
    }

    public ISDKAudioHelper.SDKSoundMode getSoundMode() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetSoundMode());
        // Decodes the whole response into RespGetSoundMode and returns its soundMode field.
        RespGetSoundMode getSoundMode = ParseUtil.decodeJSON(response, RespGetSoundMode.class);
        return getSoundMode.soundMode;
    }

    public boolean setMute(boolean mute, boolean isShowInfo) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetMute(mute, isShowInfo));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Forwards with false for the isShowInfo flag.
     */
    public boolean setMute(boolean mute) {
        return this.setMute(mute, false);
    }

    public boolean isMuteEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsMute());
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Stores the listener before registering, so an event delivered right after registration
     * already finds it. Calling again only replaces the listener, because OsEventBus logs and
     * ignores a second register of the same object.
     */
    @Deprecated
    public void registerNotifyListener(ISDKAudioHelper.SDKAudioNotifyListener notifyListener) {
        this.mAudioNotifyListener = notifyListener;
        OsEventBus.getInstance().register(this);
    }

    /**
     * The argument is not compared with the stored listener, so any call unregisters this helper
     * and clears it. Unregistering first marks queued deliveries inactive before the field is
     * nulled.
     */
    @Deprecated
    public void unregisterNotifyListener(ISDKAudioHelper.SDKAudioNotifyListener listener) {
        OsEventBus.getInstance().unregister(this);
        this.mAudioNotifyListener = null;
    }

    /**
     * OsEventBus delivers OSEvent.VolumeChanged here. The field is copied to a local so a
     * concurrent unregister cannot null it between the check and the call.
     */
    @OnEventOfOS
    public void OnEvent(OSEvent.VolumeChanged event) {
        ISDKAudioHelper.SDKAudioNotifyListener listener = this.mAudioNotifyListener;
        if (listener != null) {
            listener.onVolumeChanged();
        }

    }

    static {
        I = new SDKAudioHelper();
    }
}

/*
 * Holds a mutable copy of the ten fields of an Android KeyEvent, so a key press can be captured,
 * edited and rebuilt. parseKeyEvent fills every field from a live event, the setters change single
 * fields, and dumpKeyEvent creates a new KeyEvent from the current values. A fresh instance that
 * was never parsed or set dumps an event whose fields are all zero.
 */
package com.renvivex.sdk.event;

import android.view.KeyEvent;

public class GlobalKeyEvent {
    private int mDeviceId;    //int	获取或设置按键的设备id。
    private int mSource;    //int	获取或设置按键事件的来源。
    private int mMetaState;    //int	获取或设置于按键同时发生的修饰键(比如 shilf、alt、ctrl、meta)的状态。
    /**
     * Key action as returned by KeyEvent.getAction, such as down or up.
     */
    private int mAction;
    private int mKeyCode;    //int	获取或设置按键按下或松开时，或单一的多次发生的对应操作的键盘码。 keycode	按下按键，或松开按键，或单一动作时发生的键盘码。
    private int mScanCode;    //设置按键的扫描码。
    private int mRepeatCount;    //获取或设置按键按下的次数。
    private int mFlags;    //获取或设置按键的标识。
    private long mDownTime;    //获取或设置按键动作执行时的时间。
    private long mEventTime;    //获取或设置按键事件发出时的时间。

    /**
     * Overwrites all ten fields from the given event. A null argument throws NullPointerException
     * at the first getter, before any field changes.
     */
    public void parseKeyEvent(KeyEvent lastKeyEvent) {
        mDeviceId = lastKeyEvent.getDeviceId();
        mSource = lastKeyEvent.getSource();
        mMetaState = lastKeyEvent.getMetaState();
        mAction = lastKeyEvent.getAction();
        mKeyCode = lastKeyEvent.getKeyCode();
        mScanCode = lastKeyEvent.getScanCode();
        mRepeatCount = lastKeyEvent.getRepeatCount();
        mFlags = lastKeyEvent.getFlags();
        mDownTime = lastKeyEvent.getDownTime();
        mEventTime = lastKeyEvent.getEventTime();
    }

    /**
     * Arguments follow the ten-parameter KeyEvent constructor order: down time, event time,
     * action, key code, repeat count, meta state, device id, scan code, flags, source. Swapping
     * two int positions still compiles but builds a different event. Each call returns a new
     * object, so later setter calls do not change events already dumped.
     */
    public KeyEvent dumpKeyEvent() {
        KeyEvent keyEvent = new KeyEvent(mDownTime, mEventTime, mAction, mKeyCode, mRepeatCount, mMetaState, mDeviceId, mScanCode, mFlags, mSource);
        return keyEvent;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public int getSource() {
        return mSource;
    }

    public void setSource(int mSource) {
        this.mSource = mSource;
    }

    public int getMetaState() {
        return mMetaState;
    }

    public void setMetaState(int mMetaState) {
        this.mMetaState = mMetaState;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int mAction) {
        this.mAction = mAction;
    }

    public int getKeyCode() {
        return mKeyCode;
    }

    public void setKeyCode(int mKeyCode) {
        this.mKeyCode = mKeyCode;
    }

    public int getScanCode() {
        return mScanCode;
    }

    public void setScanCode(int mScanCode) {
        this.mScanCode = mScanCode;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void setRepeatCount(int mRepeatCount) {
        this.mRepeatCount = mRepeatCount;
    }

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int mFlags) {
        this.mFlags = mFlags;
    }

    public long getDownTime() {
        return mDownTime;
    }

    public void setDownTime(long mDownTime) {
        this.mDownTime = mDownTime;
    }

    public long getEventTime() {
        return mEventTime;
    }

    public void setEventTime(long mEventTime) {
        this.mEventTime = mEventTime;
    }

    @Override
    public String toString() {
        // Flags and source print in hex because both are bit masks, so flags 8 prints as
        // flags=0x8. The other fields print in decimal.
        return "KeyEvent { action=" + mAction
                + ", keyCode=" + mKeyCode
                + ", scanCode=" + mScanCode
                + ", metaState=" + mMetaState
                + ", flags=0x" + Integer.toHexString(mFlags)
                + ", repeatCount=" + mRepeatCount
                + ", eventTime=" + mEventTime
                + ", downTime=" + mDownTime
                + ", deviceId=" + mDeviceId
                + ", source=0x" + Integer.toHexString(mSource)
                + " }";
    }
}

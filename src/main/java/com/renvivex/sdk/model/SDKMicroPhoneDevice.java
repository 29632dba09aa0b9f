/*
 * Describes one microphone device by card id, name, playback and capture flags, and whether it is
 * the current microphone. Identity rests on the card id alone: equals and hashCode ignore every
 * other field.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 *
 *  麦克风设备对象，包括了麦克风设备的基本配置信息
 */
public class SDKMicroPhoneDevice implements SDKParsable {
    public static final int SYSTEM_BUILD_IN_MIC_ID = 15;
    private int cardId;
    private boolean hasPlayback;
    private boolean hasCapture;
    private String deviceName;
    private boolean isCurrentMic;

    /**
     * Leaves deviceName null, cardId 0 and every flag false.
     */
    public  SDKMicroPhoneDevice () {}

    /**
     * Leaves isCurrentMic false; it has to be set afterwards with setCurrentMic.
     */
    public SDKMicroPhoneDevice(int cardId, boolean hasPlayback, boolean hasCapture, String deviceName) {
        this.cardId = cardId;
        this.hasPlayback = hasPlayback;
        this.hasCapture = hasCapture;
        this.deviceName = deviceName;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public boolean isHasPlayback() {
        return hasPlayback;
    }

    public void setHasPlayback(boolean hasPlayback) {
        this.hasPlayback = hasPlayback;
    }

    public boolean isHasCapture() {
        return hasCapture;
    }

    public void setHasCapture(boolean hasCapture) {
        this.hasCapture = hasCapture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isCurrentMic() {
        return isCurrentMic;
    }

    public void setCurrentMic(boolean currentMic) {
        isCurrentMic = currentMic;
    }

    @Override
    public String toString() {
        return "MicroPhoneDevice{" +
                "cardId=" + cardId +
                ", hasPlayback=" + hasPlayback +
                ", hasCapture=" + hasCapture +
                ", deviceName='" + deviceName + '\'' +
                ", isCurrentMic=" + isCurrentMic +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to an
        // instance of this class, even with the same card id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SDKMicroPhoneDevice that = (SDKMicroPhoneDevice) o;
        // Two devices with card id 3 but different names or flags are equal, so a HashSet keeps
        // only the first one added.
        return cardId == that.cardId;
    }

    @Override
    public int hashCode() {
        // Returns the card id itself, which keeps it consistent with equals: equal devices always
        // share a hash.
        return cardId;
    }
}

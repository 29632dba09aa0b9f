package com.renvivex.sdk.internal.model;

/**
 * Holder for one event-type string, which stays null until setEventType is called.
 */
public class SDKEventType {
    private String mEventType;

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }
}

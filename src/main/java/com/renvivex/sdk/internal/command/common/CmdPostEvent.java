/*
 * Wraps an event so it can be posted across processes. The event is stored as a fastjson string
 * together with its runtime class, and these two values are enough to rebuild an instance of that
 * type.
 */
package com.renvivex.sdk.internal.command.common;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 用于跨进程的事件POST
 */
public class CmdPostEvent implements SDKParsable {
    private String mEventJson;
    private Class<?> mEventType;

    private CmdPostEvent() {
    }

    public CmdPostEvent(Object event) {
        this();
        // A null event throws NullPointerException at getClass() on the next line.
        this.mEventJson = JSON.toJSONString(event);
        this.mEventType = event.getClass();
    }

    public String getEventJson() {
        return mEventJson;
    }

    public void setEventJson(String eventJson) {
        this.mEventJson = eventJson;
    }

    public Class<?> getEventType() {
        return mEventType;
    }

    public void setEventType(Class<?> eventType) {
        this.mEventType = eventType;
    }
}

package com.renvivex.sdk.model;

public enum SDKWeekDay {
    MON
}

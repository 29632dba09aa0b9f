/*
 * Three states a hotspot can be in: started, stopped or failed.
 */
package com.renvivex.sdk.model;

/**
 * 热点的状态
 */
public enum SDKHotspotState {
    STARTED, STOPPED, FAILED
}

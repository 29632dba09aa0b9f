/*
 * Names three launcher modes as an enum: CORPORATE, EDUCATION and WCD.
 */
package com.renvivex.sdk.model;

public enum SDKLauncherMode {
    CORPORATE, EDUCATION, WCD
}

/*
 * Two named HDMI EDID modes: normal and 4K.
 */
package com.renvivex.sdk.model;

public enum SDKHdmiEdidMode {
	EDID_MODE_NORMAL,
	EDID_MODE_4K
}

package com.renvivex.sdk.internal.model;

/**
 * Marker interface with no methods, implemented by every command and response type here.
 */
public interface SDKParsable {
}

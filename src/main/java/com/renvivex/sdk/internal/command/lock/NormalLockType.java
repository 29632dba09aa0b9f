/*
 * Lists the five lock kinds a lock command can name.
 */
package com.renvivex.sdk.internal.command.lock;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum NormalLockType implements SDKParsable {
    KEY_PAD_LOCK, USB_LOCK, CHILD_LOCK, DEVICE_LOCK, SCREEN_LOCK
}

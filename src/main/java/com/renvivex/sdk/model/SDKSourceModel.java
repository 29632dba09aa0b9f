/*
 * Describes one source by its name, visibility, signal presence and SDKSourceItem, and every field
 * is public.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKSourceModel implements SDKParsable {
    public String name;
    public boolean visible;
    public boolean hasSignal;
    public ISDKSourceHelper.SDKSourceItem sourceItem;
}

/*
 * Holds a card identifier and a Weigand type for a door-control request; both fields are public
 * and can also be reached through getters and setters.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdDoorControl implements SDKParsable {

    public String mCardId;
    public ISDKDeviceHelper.WeigandType mType;

    //private constrcut
    private CmdDoorControl() {
        //nothing
    }

    /**
     * Neither argument is checked, so null values are stored as given.
     */
    public CmdDoorControl(String cardId,  ISDKDeviceHelper.WeigandType type) {
        mCardId = cardId;
        mType = type;
    }

    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public ISDKDeviceHelper.WeigandType getType() {
        return mType;
    }

    public void setType(ISDKDeviceHelper.WeigandType type) {
        mType = type;
    }
}

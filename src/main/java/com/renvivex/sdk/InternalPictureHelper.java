/*
 * Sends picture-capture mode commands through the shared OpenSDK connection and turns each reply
 * into a success flag. A capture sets the shot type and gallery type first and calls both restore
 * methods afterwards. Each method makes one synchronous round trip.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.common.CmdRestoreGalleryType;
import com.renvivex.sdk.internal.command.common.CmdRestoreShotType;
import com.renvivex.sdk.internal.command.common.CmdSetGalleryType;
import com.renvivex.sdk.internal.command.common.CmdSetShotType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.ParseUtil;

class InternalPictureHelper {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    static final InternalPictureHelper INSTANCE = new InternalPictureHelper();

    private InternalPictureHelper() {
    }

    boolean setShotType(SDKShotType type) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetShotType(type));
        // A null reply counts as failure; otherwise the decoded boolean of the reply decides.
        if (response == null) {
            return false;
        }
        return ParseUtil.decodeBooleanResponse(response);
    }

    boolean restoreShotType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdRestoreShotType());
        return ParseUtil.decodeBooleanResponse(response);
    }

    boolean setGalleryType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdSetGalleryType());
        return ParseUtil.decodeBooleanResponse(response);
    }

    boolean restoreGalleryType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdRestoreGalleryType());
        return ParseUtil.decodeBooleanResponse(response);
    }

}

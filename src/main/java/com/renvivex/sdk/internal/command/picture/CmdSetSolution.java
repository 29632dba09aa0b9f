/*
 * Request carrying a solution value, optionally tied to a specific source item.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetSolution implements SDKParsable {

    public ISDKPictureHelper.SDKSolution solution;

    public ISDKSourceHelper.SDKSourceItem sourceItem;

    private CmdSetSolution() {

    }

    /**
     * With this form sourceItem stays null.
     */
    public CmdSetSolution(ISDKPictureHelper.SDKSolution solution) {
        this();
        this.solution = solution;
    }

    /**
     * Delegates to the one-argument form for the solution, then records the source item.
     */
    public CmdSetSolution(ISDKSourceHelper.SDKSourceItem sourceItem, ISDKPictureHelper.SDKSolution solution) {
        this(solution);
        this.sourceItem = sourceItem;
    }

}

/*
 * Holds one shell command string, set through the constructor or the setter. The string is kept
 * exactly as given, with no checks.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdExecShellCommand implements SDKParsable {
    private CmdExecShellCommand() {
    }

    public CmdExecShellCommand(String command) {
        this();
        mCommand = command;
    }

    private String mCommand;

    public String getCommand() {
        return mCommand;
    }

    public void setCommand(String command) {
        mCommand = command;
    }
}

/*
 * Forwards PC-module queries and start or stop requests to the OpenSDK service, one synchronous
 * command per call; queries decode the reply through ParseUtil, while start and stop ignore it.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.module.CmdGetPcStatus;
import com.renvivex.sdk.internal.command.module.CmdHasPcModule;
import com.renvivex.sdk.internal.command.module.CmdModule;
import com.renvivex.sdk.internal.command.module.SDKModuleType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.module.RespGetPcStatus;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.util.ParseUtil;

/**
 * 模块相关工具
 */
public class SDKModuleHelper {

    /**
     * Shared instance; the class has no instance fields, so nothing is shared between calls.
     */
    public static final SDKModuleHelper I = new SDKModuleHelper();

    /**
     * 查询是否有 内置PC模块
     *
     * @return
     */
    public boolean hasPcModule() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdHasPcModule());
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 获取PC状态
     *
     * @return
     */
    public SDKPCStatus getPCStatus() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPcStatus());
        // Returns the pcStatus field of the decoded RespGetPcStatus.
        return ParseUtil.decodeJSON(response, RespGetPcStatus.class).pcStatus;
    }

    /**
     * 启动PC
     */
    public void startPc() {
        // Built through the generic CmdModule from an SDKModuleType rather than a dedicated class;
        // the reply is discarded, so no result reaches the caller.
        OpenSDK.getInstance().sendCommand(CmdModule.obtain(SDKModuleType.START_PC));
    }

    /**
     * 关闭PC
     */
    public void stopPc() {
        OpenSDK.getInstance().sendCommand(CmdModule.obtain(SDKModuleType.STOP_PC));
    }

}

/*
 * Wraps device network queries and settings (cable link state, IP, MAC, hotspot and Ethernet)
 * behind the shared instance `I`. Each method builds one command, sends it through
 * `OpenSDK.getInstance().sendCommand`, and turns the returned `SDKResponse` into a Java value with
 * `ParseUtil`: a boolean, a string, or an object decoded from JSON. The class keeps no fields
 * besides `I`, so nothing carries over between calls and the methods can be called in any order. A
 * getter and its setter for the same setting are two separate commands.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.network.CmdGetIP;
import com.renvivex.sdk.internal.command.network.CmdGetMac;
import com.renvivex.sdk.internal.command.network.CmdGetValidMAC;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.network.CmdNetwork;
import com.renvivex.sdk.internal.command.network.SDKNetworkType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.model.SDKEthernetConfig;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.util.ParseUtil;

/**
 * 网络模块处理类
 */
public class SDKNetworkHelper {

    /**
     * Shared instance used by callers; it holds no per-call data, so every caller can share the
     * one object.
     */
    public final static SDKNetworkHelper I = new SDKNetworkHelper();

    /**
     * 有线网络是否已连接
     * @return <b>true</b>:已连接
     *          <b>false</b>:未连接
     */
    public boolean isCableNetworkConnected() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected());
        // The reply is decoded as a JSON `RespBooleanResult` and its `result` is returned, unlike
        // the hotspot and Ethernet checks below, which use `decodeBooleanResponse`.
        RespBooleanResult resp = ParseUtil.decodeJSON(rsp, RespBooleanResult.class);
        return resp.getResult();
    }

    /**
     * 获取有线网络IP
     * @return 有线网络IP
     */
    public String getIP() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetIP());
        // Uses the plain string decoder, not JSON decoding into `RespStringResult` as the two MAC
        // getters below do.
        return ParseUtil.decodeStringResponse(rsp);
    }

    /**
     * 获取MAC
     * @return MAC，格式为 <b>xx:xx:xx:xx:xx:xx</b>
     */
    public String getValidMAC() {
        // Sends a different command from `getMac`, but both replies are unwrapped through the same
        // `RespStringResult` shape.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetValidMAC());
        RespStringResult resp = ParseUtil.decodeJSON(rsp, RespStringResult.class);
        return resp.getResult();
    }

    /**
     * 获取MAC
     * @return MAC，格式为 <b>xx:xx:xx:xx:xx:xx</b>
     */
    public String getMac() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(new CmdGetMac());
        RespStringResult resp = ParseUtil.decodeJSON(rsp, RespStringResult.class);
        return resp.getResult();
    }

    /**
     * 获取热点开启的状态
     * @return <b>true</b>:热点开启 <b>false</b>:热点关闭
     */
    public boolean isHotspotEnabled(){
        // Hotspot and Ethernet calls share one command class, `CmdNetwork`, which `obtain` selects
        // by an `SDKNetworkType` value plus an optional argument.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.IS_HOTSPOT_ENABLED));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 设置热点开启/关闭
     * @param enable <b>true</b>:开启 <b>false</b>:关闭
     */
    public void setHotspotEnable(boolean enable){
        // The reply is not read, so the caller gets no success flag, unlike `setEthernetEnable`,
        // which decodes one.
        OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_HOTSPOT_ENABLE,enable));
    }

    /**
     * 获取热点详细配置
     * @see SDKHotspotConfig
     * @return 热点配置
     */
    public SDKHotspotConfig getHotspotConfig(){
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.GET_HOTSPOT_CONFIG));
        // The reply body is decoded straight into `SDKHotspotConfig`, so the JSON field names must
        // match that class.
        return ParseUtil.decodeJSON(rsp, SDKHotspotConfig.class);
    }

    /**
     * 设置热点详细配置
     * @see SDKHotspotConfig
     * @param config 热点配置
     * @return <b>true</b>: 设置成功 <b>false</b>: 设置失败
     */
    public boolean setHotspotConfig(SDKHotspotConfig config){
        // The whole config object travels inside the command; the reply carries only a boolean
        // outcome.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_HOTSPOT_CONFIG,config));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 设备是否带有热点功能
     * @return <b>true</b>: 带有热点功能 <b>false</b>: 没有热点功能
     */
    public boolean hasHotspotModule(){
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.HAS_HOTSPOT_MODULE));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 以太网是否开启
     * @return <b>true</b>: 开启 <b>false</b>: 关闭
     */
    public boolean isEthernetEnabled() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.IS_ETHERNET_ENABLED));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 设置以太网是否开启
     * @param enable <b>true</b>: 开启 <b>false</b>: 关闭
     * @return <b>true</b>: 设置成功 <b>false</b>: 设置失败
     */
    public boolean setEthernetEnable(boolean enable) {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_ETHERNET_ENABLE,enable));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

    /**
     * 获取以太网配置
     * @return 以太网配置
     */
    public SDKEthernetConfig getEthernetConfig() {
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.GET_ETHERNET_CONFIG));
        // Decoded directly into `SDKEthernetConfig`, in the same way as `getHotspotConfig`.
        return ParseUtil.decodeJSON(rsp, SDKEthernetConfig.class);
    }

    /**
     * 设置以太网配置
     * @return <b>true</b>: 设置成功 <b>false</b>: 设置失败
     */
    public boolean setEthernetConfig(SDKEthernetConfig config) {
        // Mirrors `setHotspotConfig`: the config goes into the command, and success comes back as
        // a boolean.
        SDKResponse rsp = OpenSDK.getInstance().sendCommand(CmdNetwork.obtain(SDKNetworkType.SET_ETHERNET_CONFIG,config));
        return ParseUtil.decodeBooleanResponse(rsp);
    }

}

package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public enum SDKDeviceType implements SDKParsable {

    /**
     * @see CmdString
     */
    SET_LED_STATUS,
    /**
     * 获取面板边距,用于对位初始化
     * @see CmdInt CmdReqPoint
     */
    GET_PANEL_INIT_MARGIN,
    /**
     * 设置面板边距,用于对位初始化
     * @see CmdReqPoint CmdBoolean
     */
    SET_PANEL_INIT_MARGIN,
    /**
     * 获取面板边距,用于对位
     * @see CmdInt CmdReqPoint
     */
    GET_PANEL_MARGIN,
    /**
     * 获取面板周边的点坐标，用于对位
     * @see CmdReqPoint CmdLongArray
     */
    GET_PANEL_NEIGHBORS,
    /**
     * 设置面板XXXX，用于对位
     * @see CmdReqPoint CmdBoolean
     */
    SET_DATA_FOR_NEIGHBORS,
    /**
     * 获取面板XXXX，用于对位
     * @see CmdReqPoint CmdInt
     */
    GET_DATA_FOR_NEIGHBORS,
    /**
     * 获取YunPing LED扩展板颗数
     * @see CmdInt
     */
    GET_YUN_PING_LED_COUNT,
    /**
     * 设置YunPing LED 单个颜色
     * @see CmdInt CmdInt
     */
    SET_YUN_PING_LED_COLOR,
    /**
     * 设置YunPing LED 所有颜色
     * @see CmdInt
     */
    SET_YUN_PING_LED_COLOR_FOR_ALL,
    /**
     * 设置YunPing LED模式
     * @see CmdInt
     */
    SET_YUN_PING_LED_MODE,
    /**
     * 获取云屏Hub-IR-LED的使能状态
     * @see CmdBoolean
     */
    IS_IR_LED_ENABLED,
    /**
     * 设置云屏Hub-IR-LED使能状态
     * @see CmdInt
     */
    SET_IR_LED_ENABLE,
    /**
     * @see CmdInt
     */
    IS_SMART_HUB_HIGH_POWER_MODE_ENABLED,
    /**
     * @see CmdBoolean
     */
    SET_SMART_HUB_HIGH_POWER_MODE_ENABLE,
    /**
     * @see CmdInt
     */
    IS_SMART_HUB_STANDBY_MODE_ENABLED,
    /**
     * @see CmdBoolean
     */
    SET_SMART_HUB_STANDBY_MODE_ENABLE,
    /**
     * 设置无操作多长之后自动休眠
     * @see CmdInt
     */
    SET_AUTO_SLEEP_TIME,
    /**
     * 获取无操作多长之后自动休眠
     * @see CmdInt
     */
    GET_AUTO_SLEEP_TIME,
    /**
     * 检测开关门状态
     * @see CmdInt
     */
    DETECT_DOOR_DEVICE,
    /**
     * 获取全部摄像头
     * @see CmdString
     */
    GET_CAMERA_DEVICES,
    /**
     * 获取当前摄像头
     * @see CmdString
     */
    GET_CAMERA_ID,
    /**
     * 设置摄像头
     * @see CmdString
     */
    SET_CAMERA_ID,
    /**
     * 获取全部麦克
     * @see CmdString
     */
    GET_MIC_DEVICES,
    /**
     * 获取当前麦克
     * @see CmdString
     */
    GET_MIC_ID,
    /**
     * 设置当前麦克
     * @see CmdString
     */
    SET_MIC_ID,
    /**
     * 设置亮屏-开灯
     * @see CmdBoolean
     */
    SET_DISPLAY_ON_PLAYER_ON,
    /**
     * 是否是亮屏-灯开
     * @see CmdBoolean
     * @hide
     */
    IS_DISPLAY_ON_PLAYER_ON,
    /**
     * 设置熄屏-关灯
     * @see CmdBoolean
     */
    SET_DISPLAY_OFF_PLAYER_OFF,

    /**
     * 是否是是熄屏-灯关
     * @see CmdBoolean
     * @hide
     */
    IS_DISPLAY_OFF_PLAYER_OFF,

    /**
     * 开灯-亮屏
     * @see CmdBoolean
     */
    SET_PLAYER_ON_DISPLAY_ON,

    /**
     * 是否是开灯-亮屏
     * @see CmdBoolean
     * @hide
     */
    IS_PLAYER_ON_DISPLAY_ON,

    /**
     * 设置关灯-熄屏
     * @see CmdBoolean
     */
    SET_PLAYER_OFF_DISPLAY_OFF,

    /**
     * 是否是关灯-熄屏
     * @see CmdBoolean
     * @hide
     */
    IS_PLAYER_OFF_DISPLAY_OFF,

    /**
     * 设置启动码
     * @see CmdString
     */
    SET_PROJECTOR_START_CODE,
    /**
     * 获取启动码
     * @see CmdInt  CmdChars
     */
    GET_PROJECTOR_START_CODE,
    /**
     *获取笔类型探测状态
     * @see CmdInt
     */
    GET_PEN_DETECT_ENABLE,
    /**
     * 设置笔类型探测状态
     * @see CmdInt
     */
    SET_PEN_DETECT_ENABLE,
    /**
     * 设置当前大屏资产标签
     * @see CmdString
     */
    SET_ASSET_TAG,
    /**
     * 获取当前大屏资产标签
     * @see CmdString
     */
    GET_ASSET_TAG,
    /**
     * 设置HDMI OUT状态
     * @see CmdBoolean
     * @hide
     */
    SET_HDMI_OUT,
    /**
     * 获取HDMI OUT状态
     * @see CmdBoolean
     * @hide
     */
    GET_HDMI_OUT,
    /**
     * 获取设备ID
     * @see CmdString
     * @hide
     */
    GET_DEVICE_ID,
    /**
     *获取NFC设备卡号
     * @see CmdInt
     */
    GET_NFC_CARD_DATA,
    /**
     * 设置读模式
     * @see CmdInt
     */
    SET_READ_MODE,
    /**
     * 获取读模式
     * @see CmdInt
     */
    GET_READ_MODE,

    /*
     * 获取白板触摸模式
     * @see CmdInt
     */
    GET_BLACKBOARD_TOUCH_MODE,

    /**
     * 设置白板触摸模式
     * @see CmdInt
     */
    SET_BLACKBOARD_TOUCH_MODE,

    /**
     * 获取Y轴信号
     * @see CmdInt
     */
    DETECT_TOUCH_Y_SIGNAL,

    /**
     * 获取粉笔信号
     * @see CmdInt
     */
    DETECT_CHALK_SIGNAL,

    /**
     * 红外实物照相仪
     * @see CmdString
     */
    SNAPSHOT_INSTRUMENT,

    /**
     * 获取localdimming状态
     * @see CmdString
     */

    IS_LOCALDIMMING_ON,

    /**
     * 设置localdimming状态
     * @see CmdString
     */

    SET_LOCALDIMMING_STATUS;

}

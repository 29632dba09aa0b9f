/*
 * Defines message types about a connected PC as static nested classes inside a holder that cannot
 * be instantiated. Each type carries its data in public, mutable fields that its constructor
 * fills. The private no-argument constructors mean code outside PCEvent must pass those values in.
 * Several types have no fields, so the class itself is the whole message.
 */
package com.renvivex.sdk.event;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKPcRemoteHelper;
import com.renvivex.sdk.model.SDKPCStatus;

public class PCEvent {

    /**
     * PCEvent is only a namespace for the nested types, so no instance of it is ever needed.
     */
    private PCEvent() {
    }

    public static class SP20Command {
        public byte[] mCommand;
        private SP20Command() {}
        public SP20Command(byte[] cmd) {
            // The array reference is stored as given, not copied, so later writes by the caller
            // show through mCommand.
            this.mCommand = cmd;
        }
    }

    /**
     * 接收到PC系统锁相关的二维码数据
     */
    public static class GetMachineLockQRCodeData {
        public String qrCodeMessage;

        private GetMachineLockQRCodeData() {}

        public GetMachineLockQRCodeData(String msg) {
            qrCodeMessage = msg;
        }
    }

    /**
     * 获取PC系统锁相关的二维码数据的结果
     */
    public static class GetMachineLockQRCodeResult {
        /**
         * The int code is stored without interpretation; content holds the text that goes with it.
         */
        public int result;
        public String content;

        private GetMachineLockQRCodeResult() {}

        public GetMachineLockQRCodeResult(int result, String msg) {
            this.result = result;
            this.content = msg;
        }
    }

    /**
     * 进行 USB 验证的结果
     */
    public static class USBUnlockCheckResult {
        public int result;
        public String user;

        private USBUnlockCheckResult() {}

        public USBUnlockCheckResult(int result, String user) {
            this.result = result;
            this.user = user;
        }
    }

    public static class RecorderMessage {
        public ISDKPcRemoteHelper.SDKEasiRecorderStatus status;

        private RecorderMessage() {}

        public RecorderMessage(ISDKPcRemoteHelper.SDKEasiRecorderStatus status) {
            this.status = status;
        }
    }

    /**
     * PC加速器相关事件
     */
    public static class AcceleratorStart {

        public float brushWidth;
        public int brushColor;
        public boolean singleWrite;
        public int delay;
        public Rect drawRect;
        private AcceleratorStart() {}

        /**
         * Fields this constructor skips keep Java defaults: singleWrite false, delay 0 and
         * drawRect null.
         */
        public AcceleratorStart(float brushWidth, int brushColor) {
            this.brushWidth = brushWidth;
            this.brushColor = brushColor;
        }

        public AcceleratorStart(float brushWidth, int brushColor, boolean singleWrite, int delay, Rect drawRect) {
            // Delegates first, so brush width and colour are set in one place before the extra
            // fields are added.
            this(brushWidth, brushColor);
            this.singleWrite = singleWrite;
            this.delay = delay;
            this.drawRect = drawRect;
        }
    }

    /**
     * AcceleratorLaunch and AcceleratorExit have no fields, so receivers can tell them apart only
     * by type.
     */
    public static class AcceleratorLaunch {
    }

    public static class AcceleratorExit {
    }

    public static class AcceleratorStop {
        public int cleanDelayMillis;

        private AcceleratorStop() {
        }

        public AcceleratorStop(int cleanDelayMillis) {
            // No range check is made, so zero or negative values are stored as given.
            this.cleanDelayMillis = cleanDelayMillis;
        }
    }

    public static class NotifyPcStatusChanged {
        public SDKPCStatus pcStatus;

        private NotifyPcStatusChanged() {
        }

        public NotifyPcStatusChanged(SDKPCStatus status) {
            this.pcStatus = status;
        }
    }

    /**
     * 检测PC是否休眠
     */
    public static class DetectPCSleep {
    }

    public static class DetectPCOff {
    }

    /**
     * 获取SendWake的UdpSocket请求
     */
    public static class GetSendWakeUdpRequest {
    }

}

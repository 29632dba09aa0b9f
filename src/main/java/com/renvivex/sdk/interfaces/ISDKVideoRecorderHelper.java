/*
 * Deprecated holder for a recorder server state enum and a network settings value class.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.internal.model.SDKParsable;

@Deprecated
public interface ISDKVideoRecorderHelper {

    /**
     * start status of video recorder server
     */
    enum SDKVideoRecorderState {
        OFF,
        BOOTING,
        ON,
        STARTING,
        START,
        PAUSE,
        COMPLETED,
        CLOSING,
        ERROR
    }

    /**
     * 网络信息
     */
    class SDKVideoRecorderNetworkInfo implements SDKParsable {

        public String ip;
        public String mask;
        public String gateWay;
        public String dns;

        /**
         * The public no-argument constructor leaves all four strings null. Because the fields are
         * public, they can be filled after creation.
         */
        public SDKVideoRecorderNetworkInfo() {
        }

        public SDKVideoRecorderNetworkInfo(String ip, String mask, String gateWay, String dns) {
            this.ip = ip;
            this.mask = mask;
            this.gateWay = gateWay;
            this.dns = dns;
        }
    }

}

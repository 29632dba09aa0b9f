/*
 * Describes a PC through six strings for CPU, memory, OS, module SN, ghost version and ghost time.
 * The constructor is private, so instances come from Builder.create, which copies the builder's
 * current six values into a new object; values never set stay null. The resulting fields are
 * public and can still be changed after creation.
 */
package com.renvivex.sdk.model;

public class SDKPcInfo {
    /**
     * Setters return void, so calls cannot be chained; set each value in its own statement before
     * calling create.
     */
    public static class Builder {
        /**
         * 设置PC CPU信息
         */
        public void setPcCpuInfo(String pcCpuInfo) {
            this.pcCpuInfo = pcCpuInfo;
        }

        /**
         * 设置PC Memory信息
         */
        public void setPcMemoryInfo(String pcMemoryInfo) {
            this.pcMemoryInfo = pcMemoryInfo;
        }

        /**
         * 设置PC OS信息
         */
        public void setPcOsInfo(String pcOsInfo) {
            this.pcOsInfo = pcOsInfo;
        }

        /**
         * 设置PC Module SN信息
         */
        public void setPcModuleSN(String pcModuleSN) {
            this.pcModuleSN = pcModuleSN;
        }

        /**
         * 设置PC Ghost Version信息
         */
        public void setPcGhostVersion(String pcGhostVersion) {
            this.pcGhostVersion = pcGhostVersion;
        }

        /**
         * 设置PC Ghost Time信息
         */
        public void setPcGhostTime(String pcGhostTime) {
            this.pcGhostTime = pcGhostTime;
        }

        /**
         * Each call builds a fresh SDKPcInfo, so one builder can produce several. Later setter
         * calls do not touch objects already created, since only references to immutable strings
         * are copied.
         */
        public SDKPcInfo create() {
            SDKPcInfo sdkPcInfo = new SDKPcInfo();
            sdkPcInfo.pcCpuInfo = this.pcCpuInfo;
            sdkPcInfo.pcMemoryInfo = this.pcMemoryInfo;
            sdkPcInfo.pcOsInfo = this.pcOsInfo;
            sdkPcInfo.pcModuleSN = this.pcModuleSN;
            sdkPcInfo.pcGhostVersion = this.pcGhostVersion;
            sdkPcInfo.pcGhostTime = this.pcGhostTime;
            return sdkPcInfo;
        }

        private String pcCpuInfo;
        private String pcMemoryInfo;
        private String pcOsInfo;
        private String pcModuleSN;
        private String pcGhostVersion;
        private String pcGhostTime;
    }

    private SDKPcInfo() { }

    /**
     * PC CPU信息
     */
    public String pcCpuInfo;

    /**
     * PC Memory信息
     */
    public String pcMemoryInfo;

    /**
     * PC OS信息
     */
    public String pcOsInfo;

    /**
     * PC Module SN信息
     */
    public String pcModuleSN;

    /**
     * PC Ghost Version信息
     */
    public String pcGhostVersion;

    /**
     * PC Ghost Time信息
     */
    public String pcGhostTime;
}

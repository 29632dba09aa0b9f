/*
 * Holds event payload classes for remote updates: a publish message with repeat count and scroll
 * mode, a finish marker with no fields, and a remote state change. In the classes with fields, the
 * public constructor sets every field, and the private no-argument constructor blocks outside
 * creation of empty payloads.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.model.SDKIIpRemoteState;

public class NetRemoteEvent {
    private NetRemoteEvent(){

    }

    public static class RemotePublishMessageUpdate {
        public int repeatCount;
        public int scrollMode;
        public String publishContent;
        private RemotePublishMessageUpdate() {
        }

        public RemotePublishMessageUpdate(int repeatCount, int scrollMode, String publishContent) {
            this.repeatCount = repeatCount;
            this.scrollMode = scrollMode;
            this.publishContent = publishContent;
        }
    }

    public static class RemotePublishMessageFinish {
        public RemotePublishMessageFinish() {
        }
    }

    public static class IIpRemoteStatusChanged{
        public SDKIIpRemoteState remoteState;
        private IIpRemoteStatusChanged( ) {
        }

        public IIpRemoteStatusChanged(SDKIIpRemoteState remoteState) {
            // this() runs the empty private constructor first, which sets nothing.
            this();
            this.remoteState = remoteState;
        }
    }
}

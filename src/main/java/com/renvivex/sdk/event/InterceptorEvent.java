/*
 * Groups event payload classes. SetScreenStatus carries one flag, isOn, for screen status.
 */
package com.renvivex.sdk.event;

public class InterceptorEvent {
    private InterceptorEvent() {

    }

    public static class SetScreenStatus {
        public boolean isOn;
        private SetScreenStatus() {
        }

        public SetScreenStatus(boolean isOn) {
            this.isOn = isOn;
        }
    }
}

/*
 * Defines value types for display-setting changes, each a nested class with one public field
 * filled by its constructor. The outer class and every no-argument constructor are private, so
 * code outside SharpEvent must pass the new value when it creates one. Each int mode or type is
 * stored without any range check.
 */
package com.renvivex.sdk.event;

public class SharpEvent {
    private SharpEvent() {
    }

    public static class OperationModeChanged {
        public int mode;

        private OperationModeChanged() {
        }

        public OperationModeChanged(int mode) {
            this.mode = mode;
        }
    }

    public static class PowerManagementChanged {
        public int mode;

        private PowerManagementChanged() {
        }

        public PowerManagementChanged(int mode) {
            this.mode = mode;
        }
    }

    public static class PowerSaveModeChanged {
        public boolean enable;

        private PowerSaveModeChanged() {
        }

        public PowerSaveModeChanged(boolean enable) {
            this.enable = enable;
        }

    }

    public static class ModelTypeChanged {
        public int type;

        private ModelTypeChanged() {
        }

        public ModelTypeChanged(int mode) {
            // The constructor parameter is named mode, but it is stored in the type field.
            this.type = mode;
        }
    }

    public static class AutoDimmingChanged {
        public boolean enable;

        private AutoDimmingChanged() {
        }

        public AutoDimmingChanged(boolean enable) {
            this.enable = enable;
        }
    }
}

/*
 * Groups callback interfaces, and OnInitSystemFinished reports whether system initialization
 * succeeded.
 */
package com.renvivex.sdk.model;

public interface SDKCallback {

    interface OnInitSystemFinished {
        void onInitSystemFinished(boolean success);
    }
}

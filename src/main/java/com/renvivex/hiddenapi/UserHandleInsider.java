/*
 * Gets the current process's user id by reflectively calling UserHandle.myUserId; if the call
 * fails it logs the error and returns 0, USER_SYSTEM.
 */
package com.renvivex.hiddenapi;

import android.os.UserHandle;
import android.util.Log;

import com.renvivex.hiddenapi.utils.Insider;

public class UserHandleInsider {
    public static final int USER_SYSTEM = 0;

    private UserHandleInsider() {
    }

    public static int myUserId() {
        try {
            return (Integer) Insider.callStaticMethod(UserHandle.class, "myUserId");
        } catch (Exception e) {
            Log.e("UserHandleInsider", "myUserId", e);
            return USER_SYSTEM;
        }
    }
}

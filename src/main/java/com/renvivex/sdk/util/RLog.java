/*
 * Wraps Android logging by tag; only debug output is switched, by a system property read once when
 * the class loads, while info, warning and error always log. The error overloads turn a throwable
 * into its full stack trace text, appended after the message.
 */
package com.renvivex.sdk.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 打印log工具类
 */
public final class RLog {
    private static final boolean V = SystemPropertiesInternal.getBoolean("persist.sys.log.enable", false);
    /**
     * Fixed at class initialization, so turning the property on needs a process restart before
     * debug logs appear.
     */
    private static final boolean D = SystemPropertiesInternal.getBoolean("persist.sys.log.enable", false);

    public static void d(String tag, String msg) {
        if (D)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        e(tag, getStackTraceString(throwable));
    }
    public static void e(String tag, String msg, Throwable throwable) {
        e(tag, msg + '\n' + getStackTraceString(throwable));
    }

    private static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}

/*
 * Holds a date and time down to the minute as five ints. Outside callers must use the
 * five-argument constructor, and no range is checked, so any int is stored.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKSystemTime implements SDKParsable {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    private SDKSystemTime() { }

    public SDKSystemTime(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }
}

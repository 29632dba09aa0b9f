/*
 * Lists the seven weekdays from MON to SUN, with ordinals 0 to 6.
 */
package com.renvivex.sdk.model;

public enum SDKWeekDay {
    MON, TUE, WED, THU, FRI, SAT, SUN
}

/*
 * Holds an hour, a minute and a list of weekdays. newInstance is the only way to create one from
 * outside: it builds the table through the private constructor and stores the given list reference
 * itself, with no range checks.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

import java.util.List;

public class SDKTimeTable implements SDKParsable {
    public int hour;
    public int minute;
    public List<SDKWeekDay> weekDays;

    private SDKTimeTable() { }

    public static SDKTimeTable newInstance(int hour, int minute, List<SDKWeekDay> weekDays) {
        SDKTimeTable timeTable = new SDKTimeTable();
        timeTable.hour = hour;
        timeTable.minute = minute;
        timeTable.weekDays = weekDays;
        return timeTable;
    }
}

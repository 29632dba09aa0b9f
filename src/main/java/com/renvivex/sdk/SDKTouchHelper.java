/*
 * Controls touch input, OSD status and no-touch screen areas through commands sent to the service.
 * Areas are added under a widget id chosen by the caller; the service returns an area id, which is
 * kept in a concurrent map so that widget's area can later be removed by widget id.
 * removeNoTouchArea only acts on widgets added earlier through the same instance, and
 * removeAllNoTouchAreaAndOsd clears both the service side and the map.
 */
package com.renvivex.sdk;

import android.graphics.Rect;

import com.renvivex.sdk.internal.command.touch.CmdAddOrUpdateNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchPoint;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchStatus;
import com.renvivex.sdk.internal.command.touch.CmdIsOsdOn;
import com.renvivex.sdk.internal.command.touch.CmdRemoveAllNoTouchAreaAndOsd;
import com.renvivex.sdk.internal.command.touch.CmdRemoveNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetTouchStatus;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.util.ParseUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDKTouchHelper {
    @Deprecated
    public SDKTouchHelper() {

    }

    /**
     * maps {@code widgetId} to the no-touch area id returned by the service, so a widget's area
     * can be updated and removed by {@code widgetId}.
     */
    private ConcurrentMap<Integer, Integer> mWidgetIdAreaIdMap = new ConcurrentHashMap<>();

    /**
     * Shared instance; callers using it share one widget-id map, while an instance made with the
     * deprecated constructor gets its own empty map.
     */
    public static final SDKTouchHelper I = new SDKTouchHelper();

    /**
     * add or update no touch area; negative area ids from the service are not remembered.
     */
    public void addOrUpdateNoTouchArea(int widgetId, Rect rect, boolean isClickOnly) {
        SDKResponse response = OpenSDK.getInstance()
                .sendCommand(new CmdAddOrUpdateNoTouchArea(widgetId, rect, isClickOnly));
        int touchAreaId = ParseUtil.decodeIntResponse(response);
        // A negative id counts as failure: nothing is stored, so an earlier mapping for the same
        // widget stays in place.
        if (touchAreaId < 0) {
            return;
        }

        // Re-adding a widget overwrites its stored area id, e.g. widget 7 mapped to area 3 and
        // then to area 5 keeps only 5.
        mWidgetIdAreaIdMap.put(widgetId, touchAreaId);
    }

    public void addOrUpdateNoTouchArea(int widgetId, Rect rect) {
        // Defaults isClickOnly to true.
        addOrUpdateNoTouchArea(widgetId, rect, true);
    }

    public void removeNoTouchArea(int widgetId) {
        // Widgets never added, or whose add returned a negative id, are ignored without contacting
        // the service.
        if (!mWidgetIdAreaIdMap.containsKey(widgetId)) {
            return;
        }

        OpenSDK.getInstance().sendCommand(new CmdRemoveNoTouchArea(mWidgetIdAreaIdMap.get(widgetId)));
        // The mapping is dropped after the command is sent, whatever the response says.
        mWidgetIdAreaIdMap.remove(widgetId);
    }

    public void removeAllNoTouchAreaAndOsd() {
        OpenSDK.getInstance().sendCommand(new CmdRemoveAllNoTouchAreaAndOsd());
        // Clearing the map keeps it in step with the service after every area has been removed.
        mWidgetIdAreaIdMap.clear();
    }

    public boolean isOsdOn() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsOsdOn());
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void postOsdStatus(boolean isOsdOn) {
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(isOsdOn));
    }

    public void setTouchStatus(boolean enableTouch) {
        OpenSDK.getInstance().sendCommand(new CmdSetTouchStatus(enableTouch));
    }

    public boolean isTouchEnable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchStatus());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    public int getTouchPoint() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchPoint());
        return ParseUtil.decodeIntResponse(response);
    }
}

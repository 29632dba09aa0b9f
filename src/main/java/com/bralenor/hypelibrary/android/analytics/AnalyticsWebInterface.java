/*
 * Exposes analytics logging to JavaScript in a WebView and forwards each event to HypeInterface.
 * Both bridge methods first restart one shared timer, so a non-interaction event is logged only
 * after delay milliseconds pass without a bridge call. The timer then re-arms itself and keeps
 * logging at that interval. Empty text fields become "-" before forwarding, and logEventNew
 * chooses among three HypeInterface calls based on which optional metric key its JSON holds.
 */
package com.bralenor.hypelibrary.android.analytics;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bralenor.hypelibrary.android.HypeInterface;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsWebInterface {
	public static final String TAG = "AnalyticsWebInterface";
	/**
	 * Shared by all instances and replaced only inside the synchronized startNonInteractTimer. A
	 * cancelled java.util.Timer cannot schedule again, so each restart creates a new one.
	 */
	public static Timer timer;
	/**
	 * Public and not final, so a change takes effect the next time the timer is scheduled.
	 */
	public static int delay = 240000; // 4min

	public AnalyticsWebInterface(){

	}

	private void LOGD(final String message) {

	}

	/**
	 * Called from JavaScript with positional fields. userId and the int level4 pass through
	 * unchanged, and every other empty text field is sent as "-".
	 */
	@JavascriptInterface
	public void logEvent(String userId, String level1, String level2, String level3, int level4, String level5, String level6, String level7, String country, String deviceType) {
		startNonInteractTimer();

		if (level1.equals(""))
			   level1 = "-";
		if (level2.equals(""))
			   level2 = "-";
		if (level3.equals(""))
			   level3 = "-";
		if (level5.equals(""))
			   level5 = "-";
		if (level6.equals(""))
			   level6 = "-";
		if (level7.equals(""))
			   level7 = "-";
		if (country.equals(""))
			   country = "-";
		if (deviceType.equals(""))
			   deviceType = "-";
		
		HypeInterface.logCustomEventWithDimensions (userId, level1, level2, level3, level4, level5, level6, level7, country, deviceType);
	}
	
	/**
	 * Takes one JSON object string, and every listed key must be present. getString and getInt
	 * throw JSONException on a missing key, and that exception is only printed, so no event is
	 * logged.
	 */
	@JavascriptInterface
	public void logEventNew(String params) {
		startNonInteractTimer();

		try {
			JSONObject jo = new JSONObject(params);

			startNonInteractTimer ();
			String userId = jo.getString("userId");
			String level1 = jo.getString("category");
			String level2 = jo.getString("action");
			String level3 = jo.getString("label");
			int level4 = jo.getInt("value");
			String level5 = jo.getString("dimension1");
			String level6 = jo.getString("dimension2");
			String level7 = jo.getString("dimension3");
			String country = jo.getString("domain");
			String deviceType = jo.getString("deviceType");

			if (userId.equals(""))
				userId = "-";
			if (level1.equals(""))
				level1 = "-";
			if (level2.equals(""))
				level2 = "-";
			if (level3.equals(""))
				level3 = "-";
			if (level5.equals(""))
				level5 = "-";
			if (level6.equals(""))
				level6 = "-";
			if (level7.equals(""))
				level7 = "-";
			if (country.equals(""))
				country = "-";
			if (deviceType.equals(""))
				deviceType = "-";

			// bandwidth takes precedence over meeting_time when both are present, and with neither
			// the plain dimensions event is logged; for example, a meeting_time of 30 goes to the
			// meeting-time call with 30.
			if (jo.has("bandwidth")) {
				HypeInterface.logNewCustomEventWithBandwidthMetric(userId, level1, level2, level3, level4, level5, level6, level7, country, deviceType, jo.getDouble("bandwidth"));
			}

			else if (jo.has("meeting_time")) {
				HypeInterface.logNewCustomEventWithMeetingTimeMetric(userId, level1, level2, level3, level4, level5, level6, level7, country, deviceType, jo.getInt("meeting_time"));

			}
			else {
				HypeInterface.logCustomEventWithDimensions(userId, level1, level2, level3, level4, level5, level6, level7, country, deviceType);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the page to run its global getShouldSendAnalyticsServerConfig function. Nothing is
	 * returned here, and WebView requires this call on its UI thread.
	 */
	public static void getShouldSendAnalyticsServerConfig(final WebView webview) {
		webview.loadUrl("javascript:getShouldSendAnalyticsServerConfig();");
	}

	/**
	 * Cancels any pending countdown and schedules one new run after delay ms. It is synchronized
	 * because bridge calls and the timer's own thread both re-enter it.
	 */
	public static synchronized void startNonInteractTimer() {
		if (timer == null)
			timer = new Timer();
		else {
			timer.cancel();
			timer = new Timer();
		}

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Log a non-interaction event and schedule the next one
				HypeInterface.logNonInteractEvent();
				// Re-arming from inside the task repeats the event every delay ms until a bridge
				// call restarts the countdown.
				startNonInteractTimer();
			}
		}, delay);
	}

}

/*
 * Reads and updates the status of one meeting invite. Both calls use the same user and invite URL,
 * with GET to read and POST to write. Each returns null without sending a request when any
 * required string argument is null or empty.
 */
package com.bralenor.hypelibrary.android.WebServices;

import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class MeetingStatusWebService extends BaseWebService{
	
	//Status codes.
	public static int HYPE_INVITE_STATUS_PENDING = 0;
	public static int HYPE_INVITE_STATUS_DISPLAYED = 1;
	public static int HYPE_INVITE_STATUS_ACCEPTED = 2;
	public static int HYPE_INVITE_STATUS_REJECTED = 3;
	public static int HYPE_INVITE_STATUS_TIMEOUT = 4;
	public static int HYPE_INVITE_STATUS_JOINING = 5;
	public static int HYPE_INVITE_STATUS_JOINED = 6;
	public static int HYPE_INVITE_STATUS_CANCELED = 7;
	
	/**
	 * All four strings must be non-empty, and the GET carries only the deviceType field that
	 * BaseWebService adds; user 7 and invite 9 give E/api/v1/user/7/meetings/invite/9.
	 */
	public static AsyncHttpClient getMeetingStatus(String apiEndpoint, String accessToken, String userId, String inviteId, AsyncHttpResponseHandler handler) {
		if(CommonUtil.isNullOrEmpty(apiEndpoint) || CommonUtil.isNullOrEmpty(accessToken) ||
					CommonUtil.isNullOrEmpty(userId) || CommonUtil.isNullOrEmpty(inviteId)){
			return null;
		}
		
		String requestUrl = apiEndpoint + "/api/v1/user/" + userId + "/meetings/invite/" + inviteId;
		RequestParams params = new RequestParams();
		
		return BaseWebService.HttpGetRequest(accessToken, requestUrl, params, handler);
	}
	
	/**
	 * Also requires a non-empty notificationId, but status is not checked against the codes above,
	 * so any int is sent.
	 */
	public static AsyncHttpClient setMeetingStatus(String apiEndpoint, String accessToken, String userId, String inviteId, String notificationId, int status, AsyncHttpResponseHandler handler) {
		if(CommonUtil.isNullOrEmpty(apiEndpoint) || CommonUtil.isNullOrEmpty(accessToken) ||
				CommonUtil.isNullOrEmpty(userId) || CommonUtil.isNullOrEmpty(inviteId) || CommonUtil.isNullOrEmpty(notificationId)){
			return null;
		}
		
		String requestUrl=apiEndpoint + "/api/v1/user/" + userId + "/meetings/invite/" + inviteId;
		RequestParams params = new RequestParams();
		params.add("notificationId", notificationId);
		// Concatenating with "" turns the int into decimal text, so HYPE_INVITE_STATUS_JOINED is
		// sent as "6".
		params.add("status", "" + status);
		
		return BaseWebService.HttpPostRequest(accessToken, requestUrl, params, handler);
	}

}

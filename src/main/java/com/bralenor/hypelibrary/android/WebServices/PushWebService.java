/*
 * Registers a device's push token with the server under a device id, using one POST sent without
 * an access token.
 */
package com.bralenor.hypelibrary.android.WebServices;

import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class PushWebService extends BaseWebService {
	public static AsyncHttpClient sendPushTokenWithUuid(String apiEndpoint, String pushToken, String uuid, AsyncHttpResponseHandler handler) {
		if(CommonUtil.isNullOrEmpty(apiEndpoint) || CommonUtil.isNullOrEmpty(pushToken) || CommonUtil.isNullOrEmpty(uuid))
			return null;
		
		String requestUrl=apiEndpoint+"/api/v1.0/devices/pushToken";
		RequestParams params = new RequestParams();
		params.add("deviceId", uuid);
		params.add("deviceToken", pushToken);
		
		// A null access token means no x-access-token header is sent; the method returns null
		// instead of sending when any of the three arguments is null or empty.
		return BaseWebService.HttpPostRequest(null, requestUrl, params, handler);
	}

}

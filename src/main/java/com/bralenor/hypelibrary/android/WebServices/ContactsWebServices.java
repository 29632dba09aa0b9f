/*
 * Wraps two contact-related POSTs for one user, building the URL from the endpoint and user id and
 * handing a one-field form to BaseWebService.HttpPostRequest. Both return null without sending
 * anything when apiEndpoint is null or empty.
 */
package com.bralenor.hypelibrary.android.WebServices;

import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ContactsWebServices extends BaseWebService {

	/**
	 * phoneNumbers goes out unchanged as a single string field. With apiEndpoint E and userId 7
	 * the POST goes to E/api/v1/user/7/contactsClassifyHypeOthers.
	 */
	public static AsyncHttpClient sendLocalContacts(String apiEndpoint, String accessToken, String userId, String phoneNumbers, AsyncHttpResponseHandler handler) {
		if(CommonUtil.isNullOrEmpty(apiEndpoint)){
			return null;
		}
		
		String requestUrl=apiEndpoint+"/api/v1/user/"+userId+"/contactsClassifyHypeOthers";
		RequestParams params = new RequestParams();
		params.add("contactToClassifyList", phoneNumbers);
		
		return BaseWebService.HttpPostRequest(accessToken, requestUrl, params, handler);
	}
	
	/**
	 * Posts the invitee string under contactsToInvite to the user's sendInviteRequest path, with
	 * the same null return as sendLocalContacts when apiEndpoint is null or empty.
	 */
	public static AsyncHttpClient sendInvitations(String apiEndpoint, String accessToken, String userId, String invitees, AsyncHttpResponseHandler handler) {
		if(CommonUtil.isNullOrEmpty(apiEndpoint)){
			return null;
		}
		
		String requestUrl = apiEndpoint + "/api/v1/user/" + userId + "/sendInviteRequest";
		RequestParams params = new RequestParams();
		params.add("contactsToInvite", invitees);
		
		return BaseWebService.HttpPostRequest(accessToken, requestUrl, params, handler);
	}

}

/*
 * Builds and sends asynchronous HTTP requests for the service wrappers in this package. Each call
 * adds the shared deviceType field to the caller's params and creates a new AsyncHttpClient. It
 * adds the access token as a header when one is given and installs a socket factory built from a
 * new TLS context. It then starts the request and returns the client, while results arrive through
 * the supplied response handler.
 */
package com.bralenor.hypelibrary.android.WebServices;

import com.bralenor.hypelibrary.android.utilities.CommonUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

public class BaseWebService {
	/**
	 * Sent as the deviceType form field on every GET and POST built here; being static, it holds
	 * one value for the whole process.
	 */
	private static String deviceType = "0";
	
	public static AsyncHttpClient HttpPostRequest(String access_token, String requestUrl, RequestParams params, AsyncHttpResponseHandler responseHandler){
		// This writes into the caller's RequestParams, so params must not be null and the caller
		// sees the added field afterwards.
		params.add("deviceType", deviceType);
		AsyncHttpClient client = new AsyncHttpClient();
		
		// A null or empty token sends the request with no x-access-token header; PushWebService
		// relies on this by passing null.
		if (!CommonUtil.isNullOrEmpty(access_token))
			client.addHeader("x-access-token", access_token);
		
		SSLSocketFactory sslSocketFactory = new SSLSocketFactory(getSslContext(),
				SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		client.setSSLSocketFactory(sslSocketFactory);
		
		client.post(requestUrl, params, responseHandler);		
		return client;
	}
	
	public static AsyncHttpClient HttpGetRequest(String access_token, String requestUrl, RequestParams params, AsyncHttpResponseHandler responseHandler){
		params.add("deviceType", deviceType);
		AsyncHttpClient client = new AsyncHttpClient();
		
		if (!CommonUtil.isNullOrEmpty(access_token))
			client.addHeader("x-access-token", access_token);
		
		SSLSocketFactory sslSocketFactory = new SSLSocketFactory(getSslContext(),
				SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		client.setSSLSocketFactory(sslSocketFactory);
		client.get(requestUrl, params, responseHandler);
		
		return client;
	}
	
	
	/**
	 * Creates a new TLS context on every call, so each request client gets its own; the null key
	 * and trust manager arguments select the platform defaults.
	 */
	public static SSLContext getSslContext() {
		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		try {
			// Default trust managers validate the server certificate chain
			sslContext.init(null, null, new SecureRandom());
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}

		return sslContext;
	}

}

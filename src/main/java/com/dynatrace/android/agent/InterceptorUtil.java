package com.dynatrace.android.agent;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Utility class for requesttagging interceptor.
 */
@Deprecated
public class InterceptorUtil {

	/**
	 * Registers the Dynatrace request tag interceptor on the given {@link org.apache.http.impl.client.DefaultHttpClient}.
	 */
	public static void registerRequestTaggingInterceptor(DefaultHttpClient httpClient) {
		// Each call adds another interceptor; nothing checks whether one is already registered.
		httpClient.addRequestInterceptor(new DynatraceHttpRequestInterceptor());
	}
}

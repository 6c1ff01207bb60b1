package com.dynatrace.android.agent;

import com.dynatrace.android.agent.util.Utility;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.protocol.HttpContext;

/**
 * Request tagging interceptor for apache http client.
 */
@Deprecated
public class DynatraceHttpRequestInterceptor implements HttpRequestInterceptor {
	private static final String LOGTAG = Global.LOG_PREFIX + "DynatraceHttpRequestInterceptor";

	/**
	 * Puts the current request tag on every request the client sends.
	 */
	@Override
	public void process(HttpRequest request, HttpContext context)
			throws HttpException, IOException {
		String requestTag = Core.getRequestTag();
		request.setHeader(Dynatrace.getRequestTagHeader(), requestTag);
		/* try to set header on original request if request was already processed by an http client (e.g. httpclient does RequestWrapper.wrap()) */
		try {
			((RequestWrapper)request).getOriginal().setHeader(Dynatrace.getRequestTagHeader(), requestTag);
		} catch (Exception exception) {
			// Reached when the request is not a RequestWrapper; the cast fails, and the tag is
			// already on the request itself.
			if (Global.DEBUG) {
				Utility.zlogD(LOGTAG, exception.toString(), exception);
			}
		}
	}
}

package au.gov.welsarix.elvinor.common.views.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.gov.welsarix.elvinor.common.views.webview.cache.CacheCallable;
import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

/**
 * The abstract implementation of {@link WebViewClient}.
 */
public abstract class AbstractDhsWebViewClient extends WebViewClient {
	private static final String TAG = AbstractDhsWebViewClient.class.getName();

	private boolean isLoading;
	public boolean isError;
	private String url;
	private WebView webView;
	private final TimeoutHandler TIMEOUT_HANDLER = new TimeoutHandler(this);
	private final CommandCallable COMMAND_CALLABLE = new CommandCallable(this);
	private final LaunchCallable LAUNCH_CALLABLE = new LaunchCallable();
	private final OnPageFinishedRunnable ON_PAGE_FINISHED_RUNNABLE = new OnPageFinishedRunnable(this);
	
	private Handler handler = new Handler();

	private void doAsyncRequest(final String url) {
		Task.callInBackground(new Callable<Object>() {

			@Override
			public Object call() throws Exception {
				NetworkClient client = new NetworkClient();
				HttpResponse response = client.get(url);

				if (response.isSuccess()) {
					String responseAsString = response.getBodyAsString();
					
					logResponse(url, responseAsString);

					return responseAsString;
				}

				return null;
			}

			/**
			 * Log the response from the server.
			 * 
			 * @param url
			 *            The URL that was called.
			 * @param responseAsString
			 *            The response as a string.
			 */
			public final void logResponse(String url, String responseAsString) {
				Logger.tag(TAG).d(url);
				if (responseAsString == null) {
					Logger.tag(TAG).d("responseAsString is null");
					return;
				}
				// Log the response in chunks of 2048 characters
				while (responseAsString.length() > 2048) {
					Logger.tag(TAG).d("\n%1$s", responseAsString.substring(0, 2048));

					responseAsString = responseAsString.substring(2048);
				}

				Logger.tag(TAG).d("\n%1$s", responseAsString);
			}
		});
	}

	/**
	 * Gets the resource response from the cache.
	 * 
	 * @param uri
	 *            The resource to retrieve from the cache.
	 * @return The cached response, or null.
	 */
	private WebResourceResponse getCachedResource(Uri uri) {
		String path = uri.toString();

		if (path.startsWith("javascript") || path.startsWith("dhsapp")) {
			return null;
		}

		if (uri.getQuery() != null) {
			String dynaTrace = uri.getLastPathSegment();
			if (dynaTrace != null && dynaTrace.equalsIgnoreCase("dynaTraceMonitor")) {
				doAsyncRequest(path);

				WebResourceResponse response = new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(
						new byte[0]));

				return response;
			}
		}

		return CacheCallable.getInstance().shouldInterceptRequest(uri);
	}

	private boolean isNetworkError(String description) {
		if (TextUtils.isEmpty(description)) {
			return false;
		}

		return description.contains("ERR_CONNECTION_TIMED_OUT")
				|| description.contains("ERR_TIMED_OUT")
				|| description.contains("ERR_NAME_NOT_RESOLVED")
				|| description.contains("ERR_EMPTY_RESPONSE")
				|| description.contains("A network error occurred");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Logger.tag(TAG).d("onPageFinished: url - '%1$s'", url);
		webView = view;
		this.url = url;

		isLoading = false;

		handler.removeCallbacks(ON_PAGE_FINISHED_RUNNABLE);
		
		ON_PAGE_FINISHED_RUNNABLE.setWebView(view);
		ON_PAGE_FINISHED_RUNNABLE.setUrl(url);
		handler.postDelayed(ON_PAGE_FINISHED_RUNNABLE, 200);

		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Logger.tag(TAG).d("onPageStarted: url - '%1$s'", url);

		webView = view;
		this.url = url;
		isLoading = true;
		super.onPageStarted(view, url, favicon);

		isError = false;

		TIMEOUT_HANDLER.start();
		
		Logger.tag(TAG).d("onPageStarted: finished url - '%1$s'", url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		Logger.tag(TAG).e("%1$d - %2$s, %3$s", errorCode, description, failingUrl);

		webView = view;
		stopTimer();

		isError = doErrorLoadingUrl(failingUrl, false, isNetworkError(description));
		if (isError) {
			Logger.tag(TAG).e("Received an error while loading : '%1$s'", failingUrl);
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		webView = view;
		
		stopTimer();

		super.onReceivedSslError(view, handler, error);
	}

	public void stopTimer() {

		TIMEOUT_HANDLER.stop();
	}

	/**
	 * Intercepts a resource request on API 21 and above.
	 * 
	 * @param view
	 *            The WebView.
	 * @param request
	 *            The request that requires the resource to be intercepted.
	 * @return The request to action.
	 */
	@TargetApi(21)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		webView = view;

		if (request == null || request.getUrl() == null) {
			return super.shouldInterceptRequest(view, request);
		}
		else {
			url = request.getUrl().toString();
		}

		Logger.tag(TAG).d("shouldInterceptRequest : url - '%1$s'", request.getUrl());

		WebResourceResponse resourceResponse = getCachedResource(request.getUrl());

		Logger.tag(TAG).d("resourceResponse == null is %1$b", resourceResponse == null);

		return resourceResponse == null ? super.shouldInterceptRequest(view, request) : resourceResponse;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.tag(TAG).d("shouldOverrideUrlLoading: url - '%1$s'", url);

		boolean handleCommand = false;

		this.url = url;
		webView = view;

		if (url.startsWith("tel")) {
			LaunchCallable launchCallable = new LaunchCallable();
			launchCallable.setUri("launch://telephone/" + url.substring(url.indexOf("tel:") + "tel:".length()));
			Task.callInBackground(launchCallable);
			handleCommand = true;
		}
		else if (url.startsWith("dhsapp")) {
			CommandCallable commandCallable = new CommandCallable(this);
			commandCallable.setCommand(url);
			Task.callInBackground(commandCallable);
			handleCommand = true;
		}
		else if (url.startsWith("launch")) {
			LaunchCallable launchCallable = new LaunchCallable();
			launchCallable.setUri(url);
			Task.callInBackground(launchCallable);
			handleCommand = true;
		}
		else if (url.startsWith("market")) {
			int index = url.indexOf("=");
			String packageName = url.substring(index + 1);
			LaunchCallable launchCallable = new LaunchCallable();
			launchCallable.setUri("launch://market/" + packageName);
			Task.callInBackground(launchCallable);
			handleCommand = true;
		}
		else {
			return examineUrl(view, url, false);
		}

		return handleCommand;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Logger.tag(TAG).d("shouldInterceptRequest : url - '%1$s'", url);

		this.url = url;
		webView = view;

		WebResourceResponse resourceResponse = getCachedResource(Uri.parse(url));
		
		Logger.tag(TAG).d("resourceResponse == null is %1$b", resourceResponse == null);

		return resourceResponse == null ? super.shouldInterceptRequest(view, url) : resourceResponse;
	}

	public abstract void runJavascript(WebView view, String url);

	public abstract void executeCommand(String command);

	public abstract boolean examineUrl(WebView webView, String url, boolean force);

	/**
	 * Indicates whether or not the client is currently loading a URL.
	 * 
	 * @return true if the client is currently loading a URL.
	 */
	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * Indicates whether or not an error occurred while loading the URL.
	 * 
	 * @return true if an error occurred.
	 */
	public boolean isError() {
		return isError;
	}

	/**
	 * Do the error loading the URL.
	 * 
	 * @param failingUrl
	 *            The url that failed loading.
	 * @param shouldBeFatal
	 *            True if the error should be treated as fatal.
	 * @param networkError
	 *            True if the error was due to network failure.
	 * 
	 * @return true if the load should be treated as an error.
	 */
	public abstract boolean doErrorLoadingUrl(String failingUrl, boolean shouldBeFatal, boolean networkError);

	/**
	 * Get the URL.
	 * 
	 * @return - the url.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Get the WebView.
	 * 
	 * @return - the web view.
	 */
	public WebView getWebView() {
		return webView;
	}
}

/*
 * WebView that configures itself on construction and loads HTML from a raw resource in the
 * background. Construction calls initSettings, which installs a DefaultDhsChromeClient, switches
 * to software rendering on API 11 and above, enables JavaScript and DOM storage, and blocks mixed
 * content on API 21 and above. loadResource stores the resource id and runs loadTask on a
 * background thread. The task reads the resource and posts the shared LoadDataRunnable to the
 * view's UI queue. The static getters give AssetLoadCallable access to the same runnable and asset
 * path.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.utils.FileUtils;

import bolts.Task;

import mobile.client.shared.core.util.common.DeviceConfig;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.IOException;
import java.util.concurrent.Callable;

public class DhsWebView extends WebView {
	public static final String TAG = DhsWebView.class.getSimpleName();
	
	public Context context;
	public int resourceId;
	public String assetPath;
	public final LoadDataRunnable loadDataRunnable = new LoadDataRunnable(this);
	
	/**
	 * Reads the resourceId field when the task runs, not when the task is created.
	 */
	public final Callable<Void> loadTask = new Callable<Void>() {
		@Override
		public Void call() {
			String html;
			try {
				html = FileUtils.createInstance().readRawResource(resourceId);
			}
			catch (IOException e) {
				Logger.tag(TAG).error(e, "Failed to get the raw resource id: '%1$d'", resourceId);
				throw new RuntimeException(e);
			}
			
			loadDataRunnable.setHtml(html);
			
			// The runnable is shared and its html is already replaced. Removing it first means a
			// post still queued from an earlier load does not load the same page twice.
			removeCallbacks(loadDataRunnable);

			// On API 16 and above the load is posted at once. Older levels wait 50 ms before
			// loading.
			if (DeviceConfig.getInstance().compareApiLevel(16) >= 0) {
				post(loadDataRunnable);
			}
			else {
				postDelayed(loadDataRunnable, 50);
			}
			
			return null;
		}
	};

	public DhsWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public static int getResourceId(DhsWebView view) {
		return view.resourceId;
	}

	public static String getLogTag() {
		return TAG;
	}

	public static LoadDataRunnable getLoadDataRunnable(DhsWebView view) {
		return view.loadDataRunnable;
	}

	public static String getAssetPath(DhsWebView view) {
		return view.assetPath;
	}

	public DhsWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.context = context;
		
		initSettings();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(21)
	public final void initSettings() {

		setWebChromeClient(new DefaultDhsChromeClient(context));

		if (DeviceConfig.getInstance().compareApiLevel(11) >= 0) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		setSoundEffectsEnabled(true);
		setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
		setFocusableInTouchMode(true);
		setFocusable(true);

		WebSettings settings = getSettings();
		if (settings == null) {
			// No settings are available, so finish.
			new FinishEvent(true).postSticky();
		}
		else {
			settings.setBuiltInZoomControls(false);
			settings.setSaveFormData(false);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setJavaScriptEnabled(true);
			
			DeviceConfig deviceConfig = DeviceConfig.getInstance();
			if (deviceConfig.compareApiLevel(11) >= 0) {
				settings.setAllowContentAccess(true);
			}
			
			settings.setDomStorageEnabled(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setSupportZoom(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			
			if (deviceConfig.compareApiLevel(21) >= 0) {
				settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			}

			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
		}
	}

	/**
	 * Loads the resource identified by the resource id.
	 * 
	 * @param resourceId
	 *            The resource id to load.
	 * @return The task that is loading the resource.
	 */
	public Task<Void> loadResource(int resourceId) {
		this.resourceId = resourceId;

		// The returned task fails if the resource cannot be read, because loadTask rethrows the
		// IOException as a RuntimeException.
		return Task.callInBackground(loadTask);
	}
}

/*
 * WebView that shows fixed HTML built from head and body strings. It has a transparent background
 * and a font size chosen by the largeFont boolean resource. init builds the head once from that
 * resource, and setBodyContent and setHeadContent ignore null. Content is loaded each time the
 * view is attached to a window, so the setters must be called before attachment for that load to
 * use them.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import app.common.lib.android.res.BooleanResources;
import app.common.lib.android.ui.helpers.HtmlUtils;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
public class StaticHtmlWebView extends WebView {
	public String bodyContent = "";
	public String headContent;

	public static Context createConfigContext(Context context) {
		Context ret = context;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// On API 17 and above the view gets a context built from an empty Configuration
			// instead of the caller's context.
			ret = context.createConfigurationContext(new Configuration());
		}

		return ret;
	}

	public StaticHtmlWebView(Context context, AttributeSet attrs) {
		super(createConfigContext(context), attrs);
		
		init();
	}

	public final void init() {
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		setBackgroundColor(getResources().getColor(android.R.color.transparent));
		
		boolean isLargeFont = getResources().getBoolean(BooleanResources.largeFont);
		getSettings().setDefaultFontSize(HtmlUtils.getDefaultFontSize(isLargeFont));
		headContent = HtmlUtils.getHeadContent(isLargeFont);
	}

	public final void loadContent() {
		String html = HtmlUtils.buildHtml(headContent, bodyContent);

		loadDataWithBaseURL(null,
				html,
				"text/html",
				"UTF-8",
				null);
	}

	@Override
	public void onAttachedToWindow() {
		Logger.tag("StaticHtmlWebView").verbose("onAttachedToWindow()");
		super.onAttachedToWindow();

		loadContent();

		// One second after the load, the view scrolls down 2 pixels and invalidates itself to
		// force a redraw.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				Logger.tag("StaticHtmlWebView").verbose("Fake scroll.");
				scrollBy(0, 2);

				invalidate();
				buildDrawingCache();

				refreshDrawableState();

				postInvalidate();
			}
		}, 1000);
	}

	public void setBodyContent(String bodyContent) {
		if (bodyContent != null) {
			this.bodyContent = bodyContent;
		}
	}

	public void setHeadContent(String headContent) {
		if (headContent != null) {
			this.headContent = headContent;
		}
	}
}

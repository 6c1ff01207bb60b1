/*
 * Shows help content as a full-screen vertical panel. The ha_help layout supplies a close control
 * and a StaticHtmlWebView, and setHelpHtml loads the given HTML as the body beneath a fixed
 * stylesheet head. Clicked http and https links go to the markdown URL handler, and the close
 * control posts a BackPressedEvent.
 */
package au.gov.welsarix.elvinor.ha.views.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.views.webview.AbstractDhsWebViewClient;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.widget.markwon.DhsMarkdownUtilsKt;

import org.jetbrains.annotations.NotNull;

public class HelpView extends LinearLayout {
    private static final String TAG = "HelpView";

    private StaticHtmlWebView webView;
    private Context context;
    /**
     * Used by both init and setHelpHtml; the JavaScript and command hooks do nothing, and load
     * errors return false.
     */
    public AbstractDhsWebViewClient webViewClient = new AbstractDhsWebViewClient() {
        @Override
        public void runJavascript(WebView view, String script) {
            //not implemented
        }

        @Override
        public void executeCommand(String s) {
            //not implemented
        }

        //http and https links are passed to the markdown URL handler
        @Override
        public boolean examineUrl(WebView view, String url, boolean userClicked) {
            // Only absolute http and https URLs match; any other URL, such as one starting with
            // "file:", returns false.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                DhsMarkdownUtilsKt.handleUrlClick(url, HelpView.this.context);
                return true;
            }
            return false;
        }

        @Override
        public boolean doErrorLoadingUrl(String failingUrl, boolean ignoredRealUrl, boolean ignoredBackIsRealUrl) {
            return false;
        }
    };

    /**
     * Sets fixed colours for body text, the page background and the h1 to h4 headings.
     */
    private static final String headContent = "<head>" +
            "<style type=\"text/css\">" +
            "body{color: #626262; background-color: #f6f7f9;} h1, h2, h3, h4 {color: #065F97;}" +
            "</style></head>";

    public HelpView(Context context) {
        this(context, null, 0);
    }

    public HelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The context is kept because the link handler in examineUrl
     * needs it.
     */
    public HelpView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutParams layoutInfo = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutInfo);
        setOrientation(VERTICAL);
        int backgroundColor = getResources().getColor(R.color.ha_new_background_color);
        setBackgroundColor(backgroundColor);

        init(context);
    }

    private void init(@NotNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the whole inflated layout.
        View helpChild = inflater.inflate(R.layout.ha_help, this, true);

        webView = helpChild.findViewById(R.id.webview);
        View close = helpChild.findViewById(R.id.action_bar_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close control only posts the event; this view does not remove itself.
                new BackPressedEvent().postSticky();
            }
        });

        webView.setWebViewClient(webViewClient);
    }

    public void setHelpHtml(@NotNull String help) {
        // Needs the webView that init set, and every constructor runs init; the client is set
        // again after the content is loaded.
        webView.setBodyContent(help);
        webView.setHeadContent(headContent);
        webView.setWebViewClient(webViewClient);
    }
}

/*
 * Full-screen vertical panel that shows help HTML in a StaticHtmlWebView with a fixed style
 * header. Links starting with http: or https: go to an external URL handler instead of loading
 * inside the panel. The close button posts a sticky BackPressedEvent rather than closing anything
 * itself. setHelpHtml supplies the page after construction.
 */
package au.gov.welsarix.elvinor.ccr.views.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.views.webview.AbstractDhsWebViewClient;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.widget.markwon.DhsMarkdownUtilsKt;

/**
 * A view which displays help content
 */
public class HelpView extends LinearLayout {

    private static final String TAG = "HelpView";

    /**
     * Head markup that setHelpHtml applies to every page; it sets the body text and background
     * colours and a separate heading colour.
     */
    private final static String headContent = "<head><style type=\"text/css\">body{color: #626262; background-color: #f6f7f9;} h1, h2, h3, h4 {color: #065F97;}</style></head>";

    private StaticHtmlWebView webView;

    /**
     * Kept so the link handler in webViewClient has a context to open URLs with at click time.
     */
    private Context context;
    public AbstractDhsWebViewClient webViewClient = new AbstractDhsWebViewClient() {

        @Override
        public boolean examineUrl(WebView view, String url, boolean sameSubdomain) {

            // Only URLs beginning with http: or https: are intercepted; any other scheme reaches
            // the false return.
            if (url.startsWith("http:") || url.startsWith("https:")) {

                // Hand standard http links over to the url click handler
                DhsMarkdownUtilsKt.handleUrlClick(url, context);

                // Returning true indicates that we will handle the click event ourselves
                return true;
            }

            // Returning false indicates that we will NOT handle the click event ourselves
            return false;
        }

        @Override
        public boolean doErrorLoadingUrl(String webViewUrl, boolean isPost, boolean isOnline) {
            return false;
        }

        // The page's script and command requests are ignored, because both of these hooks are
        // empty.
        @Override
        public void runJavascript(WebView view, String jsScript) {

        }

        @Override
        public void executeCommand(String command) {

        }

    };

    /**
     * The constructors chain down to the three-argument form, passing null attributes and a
     * default style of zero.
     */
    public HelpView(Context context) {
        this(context, null);
    }

    public HelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Sets the layout params
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        // Sets up the orientation
        setOrientation(LinearLayout.VERTICAL);

        // Sets up the background color
        setBackgroundColor(getResources().getColor(R.color.ccr_new_background_color));

        init(context);
    }

    private void init(Context context) {
        // Inflated with this panel as parent and attached, so the layout's views become children
        // of this panel.
        View view = LayoutInflater.from(context).inflate(R.layout.ccr_help, this, true);
        webView = view.findViewById(R.id.webview);

        view.findViewById(R.id.action_bar_close)
            .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new BackPressedEvent().postSticky();
                                    }
                                }
            );

        // The link handling above takes effect only once this client is installed.
        webView.setWebViewClient(webViewClient);
    }

    public void setHelpHtml(String helpHtml) {
        // Must be called after construction, because init assigns webView; the head is always the
        // fixed headContent.
        webView.setBodyContent(helpHtml);
        webView.setHeadContent(headContent);
    }
}

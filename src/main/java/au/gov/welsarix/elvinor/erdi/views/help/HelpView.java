/*
 * Shows help content as HTML in a web view under a close button. Every constructor funnels into
 * the three-argument one. That constructor sizes the layout to fill its parent and stacks it
 * vertically, then inflates the child views. Callers supply body HTML through setHelpHtml, which
 * also applies a fixed style head. The close button posts a sticky back-pressed event instead of
 * closing the view directly.
 */
package au.gov.welsarix.elvinor.erdi.views.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.erdi.R;

public class HelpView extends LinearLayout {

    private static final String TAG = "HelpView";

    /**
     * Styles every help page with grey body text on a light background and blue headings.
     */
    private static final String headContent =
            "<head><style type=\"text/css\">" +
                "body{color: #626262; background-color: #f6f7f9;} h1, h2, h3, h4 {color: #065F97;}" +
            "</style></head>";

    private StaticHtmlWebView webView;

    /**
     * Chains to the full constructor with no attributes and a zero default style.
     */
    public HelpView(Context context) {
        this(context, null, 0);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View root = inflater.inflate(R.layout.erdi_help, this, true);

        webView = root.findViewById(R.id.webview);

        View backBtn = root.findViewById(R.id.action_bar_close);
        // Posting a sticky event means a subscriber that registers after the click still receives
        // it.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new BackPressedEvent().postSticky();
            }
        });
    }

    /**
     * The web view field is set by init during construction, so this works on any constructed
     * HelpView. The head is reapplied on every call.
     */
    public void setHelpHtml(String html) {
        webView.setBodyContent(html);
        webView.setHeadContent(headContent);
    }

    public HelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizing
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.erdi_new_background_color));

        init(context);
    }
}

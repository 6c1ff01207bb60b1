/*
 * A full-screen vertical panel that shows a bundled HTML help page with a close button. The
 * constructors only set size, orientation and background. init must then be called to inflate the
 * help layout into this view, load the help asset into its web view and wire the close button.
 * Closing does not remove the panel itself: it posts a sticky BackPressedEvent and leaves the
 * handling to whoever receives it.
 */
package au.gov.welsarix.elvinor.inc.help;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.utils.FileUtils;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;

import generated.app.base.module.resources.DrawableIds;
import generated.app.base.module.resources.LayoutIds;
import generated.app.base.module.resources.ViewIds;

import java.io.IOException;

public class HelpView extends LinearLayout {

    private static final String TAG = "HelpView";

    public HelpView(Context context) {
        this(context, null);
    }

    public HelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(getResources().getDrawable(DrawableIds.helpBackground));
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutIds.helpView, this, true);

        StaticHtmlWebView webView = (StaticHtmlWebView) v.findViewById(ViewIds.helpWebView);

        // If the asset cannot be read, the error is logged and the panel still opens, with the web
        // view left without body content.
        try {
            webView.setBodyContent(FileUtils.createInstance().readAsset(getHelpFile()));
        } catch (IOException e) {
            Log.e(TAG, "init: Failed to load help file.", e);
        }

        View btClose = v.findViewById(ViewIds.closeButton);
        btClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new BackPressedEvent().postSticky();
            }
        });
    }


    /**
     * The asset name is fixed here and is the only place init gets it from.
     */
    private String getHelpFile() {
        return "calculator_help.html";
    }
}

/*
 * Shows a vertical help screen whose web view renders help text taken from the shared presenter.
 * Its back button posts a BackPressedEvent on the shared event bus instead of handling navigation
 * itself. All constructors lead to the three-argument one, which sets orientation and background
 * before inflating content.
 */
package au.gov.welsarix.elvinor.pch.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;

import app.common.core.feature.pch.DrawableIds;
import app.common.core.feature.pch.ViewIds;
import app.common.core.feature.pch.LayoutIds;
import app.common.core.lib.base.events.EventBusHolder;
import mobile.app.lib.features.pch.PresenterHolder;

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
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(getResources().getDrawable(DrawableIds.help_background));
        init(context);
    }

    /**
     * Because inflate attaches to this view, the returned view is this layout itself, so the
     * lookups search its children; PresenterHolder must already hold a presenter when the view is
     * built.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.help_view, this, true);
        ((StaticHtmlWebView) view.findViewById(ViewIds.help_web_view)).setBodyContent(PresenterHolder.getPresenter().getHelpText());
        view.findViewById(ViewIds.back_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHolder.getInstance().getEventBus().post(new BackPressedEvent());
            }
        });
    }
}

/*
 * Keeps references to the five views of a row layout: a container, a divider, a markdown body, a
 * title and a footer. It declares no bindable variable, so callers fill these views directly
 * instead of through data expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;

public abstract class MarkdownBinding3 extends ViewDataBinding {
    public final LinearLayout rowContainer;
    public final View divider;
    public final DhsMarkdownTextView bodyText;
    public final TextView titleView;
    public final TextView footerText;

    public MarkdownBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rowContainer, View divider, DhsMarkdownTextView bodyText, TextView titleView
            , TextView footerText
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowContainer = rowContainer;
        this.divider = divider;
        this.bodyText = bodyText;
        this.titleView = titleView;
        this.footerText = footerText;
    }

}

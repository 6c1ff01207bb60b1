/*
 * Abstract binding that declares no bindable variable and only holds the five views of a header
 * layout, which a subclass constructor supplies: a root linear layout, a divider and three text
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View dividerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView detailView;

    /**
     * Each view argument is stored as given in a final field, so a subclass must pass views it has
     * already found in the layout.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout, android.view.View dividerView, android.widget.TextView titleView
            , android.widget.TextView subtitleView, android.widget.TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}

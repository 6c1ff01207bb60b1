/*
 * Abstract data-binding holder for a message box layout. It keeps final references to the
 * container, title, markdown body, footer and divider views, and a bindable item that a concrete
 * subclass applies through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import app.models.MessageBoxViewItem;

public abstract class MessageBoxBinding extends ViewDataBinding {
    @Bindable
    public MessageBoxViewItem mItem;
    public final LinearLayout container;
    public final TextView titleView;
    public final DhsMarkdownTextView bodyView;
    public final TextView footerView;
    public final View dividerView;
    public MessageBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView titleView, DhsMarkdownTextView bodyView, TextView footerView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }
    public abstract void setItem(@Nullable MessageBoxViewItem item);

}

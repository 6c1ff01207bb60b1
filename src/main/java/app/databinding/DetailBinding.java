/*
 * Abstract binding base for a layout with title, subtitle and value text views. It holds the three
 * views and a bindable SummaryEditViewItem field, and leaves setDetail for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.viewitems.SummaryEditViewItem;

public abstract class DetailBinding extends ViewDataBinding {

    @Bindable
    public SummaryEditViewItem mDetail;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setDetail(SummaryEditViewItem Detail);
}

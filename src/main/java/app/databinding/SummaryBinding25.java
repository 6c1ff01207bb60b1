/*
 * Pairs a label text view and a value text view with one label-value view item as the bindable
 * variable; subclasses bind the item's contents into the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.viewitems.LabelValueViewItem;

public abstract class SummaryBinding25 extends ViewDataBinding {
    public final TextView labelView;
    public final TextView valueView;
    @Bindable
    public LabelValueViewItem summary;

    public SummaryBinding25(Object _bindingComponent, View _root, int _localFieldCount
                               , TextView labelView, TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }

}

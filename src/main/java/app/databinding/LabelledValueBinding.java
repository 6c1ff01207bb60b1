/*
 * Declares the base binding for a labelled-value row. It holds a guideline, the label, subtitle
 * and value text views, a divider and a bindable DetailItem, and passes the binding component,
 * root view and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import detail.DetailItem;

abstract public class LabelledValueBinding extends ViewDataBinding {

    @Bindable
    public DetailItem viewObservable;

    public final Guideline guideline;

    public final TextView labelText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    /**
     * Views arrive with valueText before subtitleText, the reverse of the field order, so callers
     * must pass them in this parameter order.
     */
    public LabelledValueBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Guideline guideline,
        TextView labelText,
        TextView valueText,
        TextView subtitleText,
        View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}

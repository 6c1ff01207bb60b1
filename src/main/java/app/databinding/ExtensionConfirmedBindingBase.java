/*
 * Abstract binding base that keeps five views from the subclass constructor, an IconTextView and
 * four TextViews, and declares the bindable ExtensionConfirmedModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel;

public abstract class ExtensionConfirmedBindingBase extends ViewDataBinding {
    public final IconTextView iconView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView detailView;
    public final TextView valueView;

    /**
     * Each view is stored once in a final field, so the set of views is fixed for the life of the
     * binding, and subclasses must pass them in this parameter order.
     */
    public ExtensionConfirmedBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, IconTextView iconView, TextView titleView, TextView dateView,
            TextView detailView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.detailView = detailView;
        this.valueView = valueView;
    }

    @Bindable
    public ExtensionConfirmedModel model;


}

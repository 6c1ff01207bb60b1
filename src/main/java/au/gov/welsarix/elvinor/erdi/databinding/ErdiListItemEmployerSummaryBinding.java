/*
 * Exposes the two views of the erdi_list_item_employer_summary layout, a LinearLayout and the
 * employer-name TextView, and holds the EmployerModel they bind to. The static inflate and bind
 * overloads all resolve to ViewDataBinding's inflateInternal or bind with that layout id. They
 * fill in DataBindingUtil's default component when none is given. setModel is abstract, so a
 * concrete subclass decides how a new model reaches the view, while getModel returns the stored
 * field.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

public abstract class ErdiListItemEmployerSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout summaryDescription;
    @NonNull
    public final TextView tvEmployerName;
    /**
     * Written by ErdiListItemEmployerSummaryBindingImpl.setModel, read by its executeBindings, and
     * returned as is by getModel.
     */
    @Bindable
    public EmployerModel mModel;

    /**
     * Stores the two views unchanged, and passes _localFieldCount on as the number of observable
     * slots the base class tracks.
     */
    public ErdiListItemEmployerSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout summaryDescription, TextView tvEmployerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryDescription = summaryDescription;
        this.tvEmployerName = tvEmployerName;
    }

    @NonNull
    public static ErdiListItemEmployerSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable EmployerModel model);

    @Nullable
    public EmployerModel getModel() {
        return mModel;
    }

    /**
     * Inflates with no parent and without attaching, through the overload below that takes a
     * binding component.
     */
    @NonNull
    public static ErdiListItemEmployerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErdiListItemEmployerSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (ErdiListItemEmployerSummaryBinding) inflateInternal(inflater, R.layout.erdi_list_item_employer_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ErdiListItemEmployerSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
        return (ErdiListItemEmployerSummaryBinding) inflateInternal(inflater, R.layout.erdi_list_item_employer_summary, null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from erdi_list_item_employer_summary, since the lookup is
     * keyed by that layout id.
     */
    public static ErdiListItemEmployerSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErdiListItemEmployerSummaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ErdiListItemEmployerSummaryBinding) bind(bindingComponent, view, R.layout.erdi_list_item_employer_summary);
    }
}

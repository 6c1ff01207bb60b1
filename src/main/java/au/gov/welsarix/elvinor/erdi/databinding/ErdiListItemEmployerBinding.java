/*
 * Exposes the views of the erdi_list_item_employer layout as final fields and holds the three
 * values that layout binds: a label map, an EmployerModel and an EmployerListContract.Presenter.
 * Instances come from the static inflate and bind overloads, which all end in ViewDataBinding's
 * inflateInternal or bind with that layout id. They use DataBindingUtil's default component unless
 * one is passed. The setters are abstract, so a concrete subclass decides how a new value reaches
 * the views, while the getters return the stored fields as they are.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

import java.util.Map;

public abstract class ErdiListItemEmployerBinding extends ViewDataBinding {
    @NonNull
    public final View buttonDivider;
    @NonNull
    public final RecyclerView cardButtons;
    @NonNull
    public final View employerUpdateStatus;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvConfirmed;
    @NonNull
    public final TextView tvEmployerAbn;
    @NonNull
    public final TextView tvEmployerName;
    @NonNull
    public final IconTextView tvExclamation;
    @NonNull
    public final TextView tvLumpsum;
    @NonNull
    public final TextView tvUpdateReason;
    /**
     * Written by ErdiListItemEmployerBindingImpl.setLabels and returned unchanged by getLabels.
     */
    @Bindable
    public Map<String, String> mLabels;
    @Bindable
    public EmployerModel mModel;
    @Bindable
    public EmployerListContract.Presenter mPresenter;

    /**
     * Each view argument is stored unchanged, and _localFieldCount is passed on as the number of
     * observable slots the base class tracks for change listeners.
     */
    public ErdiListItemEmployerBinding(Object _bindingComponent, View _root, int _localFieldCount, View buttonDivider, RecyclerView cardButtons, View employerUpdateStatus, TextView tvAmount, TextView tvConfirmed, TextView tvEmployerAbn, TextView tvEmployerName, IconTextView tvExclamation, TextView tvLumpsum, TextView tvUpdateReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDivider = buttonDivider;
        this.cardButtons = cardButtons;
        this.employerUpdateStatus = employerUpdateStatus;
        this.tvAmount = tvAmount;
        this.tvConfirmed = tvConfirmed;
        this.tvEmployerAbn = tvEmployerAbn;
        this.tvEmployerName = tvEmployerName;
        this.tvExclamation = tvExclamation;
        this.tvLumpsum = tvLumpsum;
        this.tvUpdateReason = tvUpdateReason;
    }

    /**
     * Fills in DataBindingUtil's default component and defers to the four-argument overload, so
     * all parented inflation goes through one path.
     */
    @NonNull
    public static ErdiListItemEmployerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setLabels(@Nullable Map<String, String> labels);

    @Nullable
    public Map<String, String> getLabels() {
        return mLabels;
    }

    public abstract void setModel(@Nullable EmployerModel model);

    @Nullable
    public EmployerModel getModel() {
        return mModel;
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload that takes
     * a binding component.
     */
    @NonNull
    public static ErdiListItemEmployerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErdiListItemEmployerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this fixed
        // layout id.
        return (ErdiListItemEmployerBinding) inflateInternal(inflater, R.layout.erdi_list_item_employer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ErdiListItemEmployerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        return (ErdiListItemEmployerBinding) inflateInternal(inflater, R.layout.erdi_list_item_employer, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated. That view must come from erdi_list_item_employer,
     * because the lookup is keyed by that layout id.
     */
    public static ErdiListItemEmployerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErdiListItemEmployerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding returned is the one registered for erdi_list_item_employer, which is what
        // makes the cast valid.
        return (ErdiListItemEmployerBinding) bind(bindingComponent, view, R.layout.erdi_list_item_employer);
    }

    @Nullable
    public EmployerListContract.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * getPresenter reads mPresenter directly, so it reflects a presenter only when the
     * implementation writes that field.
     */
    public abstract void setPresenter(@Nullable EmployerListContract.Presenter presenter);
}

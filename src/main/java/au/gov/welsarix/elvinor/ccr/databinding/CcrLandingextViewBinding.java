/*
 * Declares the views and the two bindable variables of the ccr_landingext_view layout, along with
 * the inflate and bind entry points. Every entry point ends in ViewDataBinding.inflateInternal or
 * bind with that layout id and casts the result to this type. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Subclasses supply setModel and setPresenter and pass
 * in the views in the order of the constructor parameters.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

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

public abstract class CcrLandingextViewBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView icTimer;
    @NonNull
    public final TextView tvExplanation;
    @NonNull
    public final TextView tvNoExtension;
    @NonNull
    public final TextView tvNoOfDaysLeft;
    @NonNull
    public final TextView tvStopPayment;


    /**
     * Only the getter here reads this field. Writing it does not by itself refresh any view; the
     * subclass's setModel does that.
     */
    @Bindable
    public au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel mModel;
    @Bindable
    public au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtContract.Presenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the five views are
     * taken as found and stored unchanged.
     */
    public CcrLandingextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconTextView icTimer
        , TextView tvExplanation
        , TextView tvNoExtension
        , TextView tvNoOfDaysLeft
        , TextView tvStopPayment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icTimer = icTimer;
        this.tvExplanation = tvExplanation;
        this.tvNoExtension = tvNoExtension;
        this.tvNoOfDaysLeft = tvNoOfDaysLeft;
        this.tvStopPayment = tvStopPayment;
    }
    public abstract void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel model);
    @Nullable
    public au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtContract.Presenter presenter);
    @Nullable
    public au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtContract.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Delegates to the four-argument form with the default component.
     */
    @NonNull
    public static CcrLandingextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CcrLandingextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attaching, so the inflated root is not added to any
     * parent.
     */
    @NonNull
    @Deprecated
    public static CcrLandingextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CcrLandingextViewBinding)ViewDataBinding.inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_landingext_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CcrLandingextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CcrLandingextViewBinding)ViewDataBinding.inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_landingext_view, parent, attachToParent, component);
    }
    /**
     * Wraps a view that is already inflated. The cast assumes the view came from
     * ccr_landingext_view.
     */
    public static CcrLandingextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CcrLandingextViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CcrLandingextViewBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_landingext_view);
    }
}

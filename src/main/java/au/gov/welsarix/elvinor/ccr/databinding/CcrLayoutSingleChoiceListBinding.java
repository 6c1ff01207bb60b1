/*
 * Declares the views and the presenter and view-model variables of the
 * ccr_layout_single_choice_list layout, along with its inflate and bind entry points. Each entry
 * point passes that layout id to ViewDataBinding.inflateInternal or bind and casts the result to
 * this type. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * Subclasses supply setPresenter and setViewModel and pass the three views into the constructor in
 * parameter order.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel;

public abstract class CcrLayoutSingleChoiceListBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final RecyclerView singleChoiceRecyclerView;


    /**
     * Only the getter here reads these fields; refreshing the views is left to the subclass
     * setters.
     */
    @Bindable
    public SingleChoiceContract.Presenter mPresenter;
    @Bindable
    public SingleChoiceViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views are stored
     * exactly as passed.
     */
    public CcrLayoutSingleChoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionTextView
        , TextView labelTextView
        , RecyclerView singleChoiceRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.labelTextView = labelTextView;
        this.singleChoiceRecyclerView = singleChoiceRecyclerView;
    }
    public abstract void setPresenter(@Nullable SingleChoiceContract.Presenter presenter);
    @Nullable
    public SingleChoiceContract.Presenter getPresenter() {
        return mPresenter;
    }
    public abstract void setViewModel(@Nullable SingleChoiceViewModel viewModel);
    @Nullable
    public SingleChoiceViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with the default component.
     */
    @NonNull
    public static CcrLayoutSingleChoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CcrLayoutSingleChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and no attaching, so the root is returned on its own.
     */
    @NonNull
    @Deprecated
    public static CcrLayoutSingleChoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CcrLayoutSingleChoiceListBinding)ViewDataBinding.inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_layout_single_choice_list, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CcrLayoutSingleChoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CcrLayoutSingleChoiceListBinding)ViewDataBinding.inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_layout_single_choice_list, parent, attachToParent, component);
    }
    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * ccr_layout_single_choice_list.
     */
    public static CcrLayoutSingleChoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CcrLayoutSingleChoiceListBinding bind(@NonNull View view, @Nullable Object component) {
        return (CcrLayoutSingleChoiceListBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_layout_single_choice_list);
    }
}

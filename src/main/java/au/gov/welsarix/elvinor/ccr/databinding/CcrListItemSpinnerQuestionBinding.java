/*
 * Declares the typed handle for the spinner-question list item layout. It holds the root
 * ConstraintLayout and two bindable variables, a form field model and a form presenter. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ccr_list_item_spinner_question. The concrete subclass implements setModel and
 * setPresenter, which push values into the views.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemSpinnerQuestionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    /**
     * The subclass reads this field on each binding pass and again when a choice callback fires,
     * so it may be null until setModel is called.
     */
    @Bindable
    public FormField mModel;

    @Bindable
    public FormPresenter mPresenter;

    public CcrListItemSpinnerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Implementations must record the model, observe it and request a rebind; assigning mModel
     * directly would skip all three, and the views would keep showing the old values.
     */
    public abstract void setModel(@Nullable FormField model);

    @Nullable
    public FormField getModel() {
        return mModel;
    }

    @Nullable
    public FormPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable FormPresenter presenter);

    @NonNull
    public static CcrListItemSpinnerQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument pass DataBindingUtil's default component, so
        // they match the deprecated four-argument form called with that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CcrListItemSpinnerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CcrListItemSpinnerQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater semantics: when true the inflated view is added to
        // root; when false, root only supplies layout parameters and may be null.
        return ViewDataBinding.<CcrListItemSpinnerQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_spinner_question, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CcrListItemSpinnerQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CcrListItemSpinnerQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_spinner_question, null, false, component);
    }

    public static CcrListItemSpinnerQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CcrListItemSpinnerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from ccr_list_item_spinner_question, because the layout id passed
        // here selects which binding class is built over it.
        return (CcrListItemSpinnerQuestionBinding)bind(component, view, R.layout.ccr_list_item_spinner_question);
    }
}

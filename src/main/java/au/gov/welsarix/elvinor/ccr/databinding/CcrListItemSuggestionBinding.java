/*
 * Declares the typed handle for the suggestion list item layout. It exposes the description and
 * label TextViews and two bindable variables, a form field model and a form presenter. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ccr_list_item_suggestion. The concrete subclass implements setModel and setPresenter.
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

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemSuggestionBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemDescription;

    @NonNull
    public final TextView itemTextView;

    /**
     * The subclass reads this field at bind time for the label and description and again on a
     * click for the action, so it may be null before setModel is called.
     */
    @Bindable
    public FormField mModel;

    /**
     * The subclass reads this only when the row is clicked; while it is null, clicks do nothing.
     */
    @Bindable
    public FormPresenter mPresenter;

    public CcrListItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemDescription, TextView itemTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDescription = itemDescription;
        this.itemTextView = itemTextView;
    }

    /**
     * Implementations record the model, observe it and request a rebind; writing mModel directly
     * skips the rebind, and the texts stay stale.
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
    public static CcrListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which makes it the same as the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CcrListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CcrListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<CcrListItemSuggestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_suggestion, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CcrListItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CcrListItemSuggestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_suggestion, null, false, component);
    }

    public static CcrListItemSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CcrListItemSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from ccr_list_item_suggestion, because this layout id selects the
        // binding class built over it.
        return (CcrListItemSuggestionBinding)bind(component, view, R.layout.ccr_list_item_suggestion);
    }
}

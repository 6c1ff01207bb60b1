/*
 * Declares the typed handle for the summary section list item layout. It exposes a section card,
 * its title, a status view, a description and an exclamation IconTextView, plus two bindable
 * variables: a SummarySection model and a SummaryContract.Presenter. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.ccr_list_item_summary.
 * The concrete subclass implements setModel and setPresenter.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;

public abstract class CcrListItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final CardView sectionCard;

    @NonNull
    public final TextView sectionTitle;

    /**
     * Nothing in this binding sets values on summaryStatus or tvExclamation; code that uses the
     * binding reaches them through these fields.
     */
    @NonNull
    public final View summaryStatus;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final IconTextView tvExclamation;

    /**
     * Supplies the title, description and button label; while it is null, those texts are bound as
     * null.
     */
    @Bindable
    public SummarySection mModel;

    /**
     * The subclass reads this only when the section card is clicked, and a null presenter makes
     * the click do nothing.
     */
    @Bindable
    public SummaryContract.Presenter mPresenter;

    public CcrListItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView sectionCard, TextView sectionTitle, View summaryStatus, TextView tvDescription,
            IconTextView tvExclamation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionCard = sectionCard;
        this.sectionTitle = sectionTitle;
        this.summaryStatus = summaryStatus;
        this.tvDescription = tvDescription;
        this.tvExclamation = tvExclamation;
    }

    /**
     * Implementations record the model, observe it and request a rebind; writing mModel directly
     * leaves the texts unchanged.
     */
    public abstract void setModel(@Nullable SummarySection model);

    @Nullable
    public SummarySection getModel() {
        return mModel;
    }

    @Nullable
    public SummaryContract.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);

    @NonNull
    public static CcrListItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which makes it the same as the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CcrListItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CcrListItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<CcrListItemSummaryBinding>inflateInternal(inflater, R.layout.ccr_list_item_summary, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CcrListItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CcrListItemSummaryBinding>inflateInternal(inflater, R.layout.ccr_list_item_summary, null, false, component);
    }

    public static CcrListItemSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CcrListItemSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from ccr_list_item_summary, because this layout id selects the
        // binding class built over it.
        return (CcrListItemSummaryBinding)bind(component, view, R.layout.ccr_list_item_summary);
    }
}

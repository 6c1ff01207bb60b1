/*
 * Exposes the views of the erdi_list_item_summary layout: a CardView, a status view, description
 * and person TextViews, and an IconTextView. It also holds the EmployerCard model and the
 * SummaryContract.Presenter that the layout binds. Instances come from the static inflate and bind
 * overloads, which all end in ViewDataBinding's inflateInternal or bind with that layout id. They
 * use DataBindingUtil's default component unless one is passed. The setters are abstract, so a
 * concrete subclass decides how new values reach the views, while the getters return the stored
 * fields as they are.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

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

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;

public abstract class ErdiListItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final CardView sectionCard;
    @NonNull
    public final View summaryStatus;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final IconTextView tvExclamation;
    @NonNull
    public final TextView tvPerson;
    /**
     * getModel returns this field directly, so it reflects a model only when the setModel
     * implementation writes here.
     */
    @Bindable
    public EmployerCard mModel;
    @Bindable
    public SummaryContract.Presenter mPresenter;

    /**
     * Each view argument is stored unchanged, and _localFieldCount is passed on as the number of
     * observable slots the base class tracks.
     */
    public ErdiListItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView sectionCard, View summaryStatus, TextView tvDescription, IconTextView tvExclamation, TextView tvPerson) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionCard = sectionCard;
        this.summaryStatus = summaryStatus;
        this.tvDescription = tvDescription;
        this.tvExclamation = tvExclamation;
        this.tvPerson = tvPerson;
    }

    @NonNull
    public static ErdiListItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable EmployerCard model);

    @Nullable
    public EmployerCard getModel() {
        return mModel;
    }

    /**
     * Inflates with no parent and without attaching, through the overload below that takes a
     * binding component.
     */
    @NonNull
    public static ErdiListItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErdiListItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // erdi_list_item_summary.
        return (ErdiListItemSummaryBinding) inflateInternal(inflater, R.layout.erdi_list_item_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ErdiListItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        return (ErdiListItemSummaryBinding) inflateInternal(inflater, R.layout.erdi_list_item_summary, null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from erdi_list_item_summary, since the lookup is keyed by
     * that layout id.
     */
    public static ErdiListItemSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErdiListItemSummaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ErdiListItemSummaryBinding) bind(bindingComponent, view, R.layout.erdi_list_item_summary);
    }

    @Nullable
    public SummaryContract.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * getPresenter reads mPresenter directly, so it reflects a presenter only when the
     * implementation writes that field.
     */
    public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);
}

/*
 * Abstract data-binding holder for one summary item card. It binds a SummarySection and a
 * SummaryContract$Presenter, and exposes the card, title, divider, value and IconTextView views
 * that a subclass finds and passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.SummarySection;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract$Presenter;

public abstract class SummaryItemBinding4 extends ViewDataBinding {

    @Bindable
    public SummarySection summarySection;
    @Bindable
    public SummaryContract$Presenter presenter;
    public final CardView cardView;
    public final TextView titleView;
    public final View dividerView;
    public final TextView valueView;
    public final IconTextView iconTextView;

    /**
     * titleView and valueView are both TextViews, so only their position (title second, value
     * fourth) separates them; the divider is taken as a plain View.
     */
    public SummaryItemBinding4(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleView, View dividerView, TextView valueView, IconTextView iconTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.valueView = valueView;
        this.iconTextView = iconTextView;
    }

    /**
     * Abstract setters for the two bound variables; the subclass decides how each new presenter or
     * section reaches the views.
     */
    public abstract void setPresenter2(SummaryContract$Presenter presenter);

    public abstract void setSummarySection2(SummarySection summarySection);

}

/*
 * Abstract binding for a layout made of a RecyclerView plus title, subtitle, value, status and
 * icon views, with an AssessmentModel and a presenter as bindable variables. A concrete subclass
 * implements the two setters, and it is through them that the layout's expressions get their data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;

public abstract class AssessmentsBinding extends ViewDataBinding {

    @Bindable
    public AssessmentsContract.Presenter presenter;
    @Bindable
    public AssessmentModel model;
    public final RecyclerView recyclerView;
    public final View container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final IconTextView iconText;
    public final TextView statusText;

    /**
     * The caller hands in each view and it is kept as a final reference for the binding's
     * lifetime; none are checked for null here.
     */
    public AssessmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View container, TextView titleText, TextView subtitleText, TextView valueText, IconTextView iconText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconText = iconText;
        this.statusText = statusText;
    }

    public abstract void setModel(AssessmentModel model);

    public abstract void setPresenter(AssessmentsContract.Presenter presenter);

}

/*
 * Abstract data-binding base that holds a bindable view observable and a final reference to the
 * layout's scroll view, set once in the constructor after the standard arguments go to
 * ViewDataBinding. Supplying the observable is left to the abstract setter, which concrete
 * bindings must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.incomesummary.IncomeSummaryViewObservable;

public abstract class IncomeSummaryBinding extends ViewDataBinding {

    @Bindable
    public IncomeSummaryViewObservable viewObservable;
    /**
     * Final and assigned only in the constructor, so a binding instance stays tied to one scroll
     * view for its whole life.
     */
    public final ScrollView scrollView;

    public IncomeSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setViewObservable(IncomeSummaryViewObservable viewObservable);

}

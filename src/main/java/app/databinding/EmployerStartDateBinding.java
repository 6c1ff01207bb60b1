/*
 * Abstract binding for a scrolling layout that nests two included bindings, a summary component
 * and a footer component, with an EmployerStartDateViewObservable as its bindable variable.
 * Subclasses do the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.paidworkstartdate.EmployerStartDateViewObservable;

  public abstract class EmployerStartDateBinding extends ViewDataBinding {

    /**
     * Included layouts are held as their own binding objects, so their inner views are reached
     * through these two fields.
     */
    public final NextCancelAbstractBinding summaryComponent;
    public final AmountInputBinding footerComponent;
    public final ScrollView scrollView;
    @Bindable
    public EmployerStartDateViewObservable mViewObservable;

    public EmployerStartDateBinding(Object _bindingComponent, View _root, int _localFieldCount, NextCancelAbstractBinding summaryComponent, AmountInputBinding footerComponent, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryComponent = summaryComponent;
        this.footerComponent = footerComponent;
        this.scrollView = scrollView;
    }
}

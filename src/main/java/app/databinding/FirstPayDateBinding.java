/*
 * Abstract binding for a first pay date layout, pairing a bindable FirstPayDateViewObservable with
 * a header child binding, a date child binding and a ScrollView. ViewDataBinding receives the
 * binding component, root view and observed-field count first; the three children are then stored
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.firstpaydate.FirstPayDateViewObservable;

public abstract class FirstPayDateBinding extends ViewDataBinding {

    @Bindable
    public FirstPayDateViewObservable viewObservable;

    public FirstPayDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountInputBinding headerView, NextCancelAbstractBinding dateField, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.dateField = dateField;
        this.scrollView = scrollView;
    }
    public final AmountInputBinding headerView;
    public final NextCancelAbstractBinding dateField;
    public final ScrollView scrollView;

}

/*
 * Abstract data binding base for an institution start date screen that keeps a bindable view
 * observable, two nested bindings named toolbar and titleBar, a ScrollView and an error text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutionstartdate.InstitutionStartDateViewObservable;

public abstract class InstitutionStartDateBinding extends ViewDataBinding {

    @Bindable
    public InstitutionStartDateViewObservable mViewObservable;

    public final ButtonsViewModel titleBar;
    public final NextCancelButtonsBinding toolbar;
    public final ScrollView scrollView;
    public final DhsTextView errorText;

    /**
     * The constructor takes toolbar before titleBar, the reverse of the field order, so positional
     * callers must follow this signature.
     */
    public InstitutionStartDateBinding(Object _bindingComponent, View _root, int localFieldCount, NextCancelButtonsBinding toolbar, ButtonsViewModel titleBar, ScrollView scrollView, DhsTextView errorText) {
        super(_bindingComponent, _root, localFieldCount);

        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.errorText = errorText;
    }
}

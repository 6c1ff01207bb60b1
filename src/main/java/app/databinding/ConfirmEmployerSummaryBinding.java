/*
 * Holds a layout's ScrollView and a nested ButtonPrimaryBinding named tabBar, both set once in the
 * constructor, along with a bindable ConfirmEmployerSummaryViewObservable. No setter for that
 * observable is declared here, and no view is marked nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployersummary.ConfirmEmployerSummaryViewObservable;

public abstract class ConfirmEmployerSummaryBinding extends ViewDataBinding {

        @NonNull
    public final ScrollView scrollView;
    @Bindable
    public ConfirmEmployerSummaryViewObservable mObservable;
    @NonNull
    public final ButtonPrimaryBinding tabBar;

    public ConfirmEmployerSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView
        , ButtonPrimaryBinding tabBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.scrollView = scrollView;
        this.tabBar = tabBar;
        }
}

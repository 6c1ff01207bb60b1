/*
 * Abstract data-binding base for a pay-period screen with a nested button-bar binding and a scroll
 * container. Its bindable variable is a PayPeriodViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperiod.PayPeriodViewObservable;

public abstract class PayPeriodBinding extends ViewDataBinding {
    /**
     * buttonBar is a nested binding for an included layout rather than a view.
     */
    @NonNull
    public final ButtonBarBinding buttonBar;
    @NonNull
    public final ScrollView scrollContainer;
    @Bindable
    public PayPeriodViewObservable mPayPeriod;

    public PayPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBarBinding buttonBar, ScrollView scrollContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBar = buttonBar;
        this.scrollContainer = scrollContainer;
    }
}

/*
 * Abstract data-binding base for a scrolling pay summary that exposes two DhsTextView fields, one
 * for a paid amount and one for an employer. Its bindable variable is a
 * MyPaySummaryViewObservable, which a subclass reads from.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.mypay.MyPaySummaryViewObservable;

public abstract class MyPaySummaryBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final DhsTextView paidAmountText;
    @NonNull
    public final DhsTextView employerText;
    @Bindable
    public MyPaySummaryViewObservable mViewObservable;

    /**
     * All three views arrive already resolved from the layout and are kept as final references.
     */
    public MyPaySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView, DhsTextView paidAmountText, DhsTextView employerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.paidAmountText = paidAmountText;
        this.employerText = employerText;
    }
}

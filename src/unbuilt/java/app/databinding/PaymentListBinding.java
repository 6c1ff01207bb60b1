/*
 * Abstract binding for a payment list screen that holds its floating action button, heading text,
 * RecyclerView and an extra view, along with a bindable PaymentListViewObservable. The views
 * arrive through the constructor, and setViewObservable is the abstract entry point for supplying
 * the observable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListViewObservable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PaymentListBinding extends ViewDataBinding {
    public final FloatingActionButton fab;

    public final TextView headingText;

    public final RecyclerView paymentList;

    public final View emptyView;

    @Bindable
    public PaymentListViewObservable mViewObservable;

    /**
     * The views are passed in already located, so this constructor only stores them.
     */
    public PaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, TextView headingText, RecyclerView paymentList, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.headingText = headingText;
        this.paymentList = paymentList;
        this.emptyView = emptyView;
    }

    public abstract void setViewObservable(
        PaymentListViewObservable viewObservable);
}

/*
 * Holds the view references and the bindable BackpayEditViewObservable for a backpay edit layout,
 * on top of ViewDataBinding. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding, then keeps each child binding and the ScrollView in
 * final fields so callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayedit.BackpayEditViewObservable;

public abstract class BackpayEditBinding extends ViewDataBinding {

    @Bindable
    public BackpayEditViewObservable viewObservable;

    /**
     * thirdField and fifthField share the type AmountInputBinding, so only their position in this
     * argument list tells them apart; swapping them at the call site still compiles but stores
     * each binding under the other's name.
     */
    public BackpayEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemBinding5 firstField, ListItemBinding2 secondField, AmountInputBinding thirdField, ValueInputBinding fourthField, AmountInputBinding fifthField, ScrollView scrollView, InputBinding2 sixthField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.scrollView = scrollView;
        this.sixthField = sixthField;
    }
    public final ItemBinding5 firstField;
    public final ListItemBinding2 secondField;
    public final AmountInputBinding thirdField;
    public final ValueInputBinding fourthField;
    public final AmountInputBinding fifthField;
    public final ScrollView scrollView;
    public final InputBinding2 sixthField;

}

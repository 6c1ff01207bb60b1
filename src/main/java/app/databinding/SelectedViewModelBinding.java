/*
 * Abstract binding for a LinearLayout container tied to a bindable PaymentChoiceItem, which
 * subclasses accept by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.PaymentChoiceItem;

  public abstract class SelectedViewModelBinding extends ViewDataBinding {

    public final LinearLayout container;
    @Bindable
    public PaymentChoiceItem mViewModel;

    public SelectedViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(PaymentChoiceItem ViewModel);
}

/*
 * Abstract data binding that keeps one CardLayoutBindable view as a final field and declares a
 * bindable AddPaymentWhoPresentationModel. Any rebinding logic must come from a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

public abstract class AddPaymentWhoBinding11 extends ViewDataBinding {
    public final CardLayoutBindable cardLayout;

    @Bindable
    public AddPaymentWhoPresentationModel mAddPaymentWhoModel;

    public AddPaymentWhoBinding11(Object _bindingComponent, View _root, int _localFieldCount,
        CardLayoutBindable cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

}

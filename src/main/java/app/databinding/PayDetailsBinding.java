/*
 * Gathers the two included sub-bindings of a pay details layout, an InputBinding2 summary and an
 * AmountInputBinding for actions, and its ScrollView together with the PayDetailsViewObservable
 * variable, every reference being fixed once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.paydetails.PayDetailsViewObservable;

public abstract class PayDetailsBinding extends ViewDataBinding {
   @Bindable
   public PayDetailsViewObservable payDetails;
   public final InputBinding2 summaryBinding;
   public final AmountInputBinding actionsBinding;
   public final ScrollView scrollContainer;

   /**
    * Argument order is summary include, actions include, scroll view; each goes into the final
    * field of the same role, and _localFieldCount sizes the base class's table of observed
    * objects.
    */
   public PayDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            InputBinding2 summaryBinding, AmountInputBinding actionsBinding,
                            ScrollView scrollContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.summaryBinding = summaryBinding;
      this.actionsBinding = actionsBinding;
      this.scrollContainer = scrollContainer;
   }
}

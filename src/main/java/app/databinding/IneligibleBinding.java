/*
 * Links an ineligibility layout's ScrollView with the IneligibleViewObservable variable, the
 * scroll view being supplied once by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.ineligible.IneligibleViewObservable;

public abstract class IneligibleBinding extends ViewDataBinding {
   @Bindable
   public IneligibleViewObservable ineligibleObservable;
   public final ScrollView scrollContainer;

   /**
    * The ScrollView is the only view kept here; it is stored as a final field and never replaced.
    */
   public IneligibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ScrollView scrollContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.scrollContainer = scrollContainer;
   }
}

/*
 * Stores the top and bottom LinearLayouts of an absences details layout, given once by a concrete
 * subclass's constructor, next to the AbsencesDetailsViewObservable layout variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesDetailsViewObservable;

public abstract class AbsencesDetailsBinding extends ViewDataBinding {
   @Bindable
   public AbsencesDetailsViewObservable absencesObservable;
   public final LinearLayout topLayout;
   public final LinearLayout bottomLayout;

   /**
    * _localFieldCount tells ViewDataBinding how many observed objects the subclass will register;
    * both layouts are kept as final references, so they cannot be replaced later.
    */
   public AbsencesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout topLayout, LinearLayout bottomLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
   }
}

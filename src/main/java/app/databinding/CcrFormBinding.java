/*
 * Binding base for a form layout whose only state is two bindable variables, a FormPresenter and a
 * FormField; it keeps no view references of its own and the constructor only forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormBinding extends ViewDataBinding {
   @Bindable
   public FormPresenter formPresenter;
   @Bindable
   public FormField formField;

   public CcrFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}

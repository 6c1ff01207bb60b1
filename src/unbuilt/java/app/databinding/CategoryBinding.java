/*
 * Abstract data-binding class with no view fields, bound to a single CategoryViewObservable
 * through the bindable observable field; a concrete subclass implements setObservable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.CategoryViewObservable;

public abstract class CategoryBinding extends ViewDataBinding {

  @Bindable
  public CategoryViewObservable observable;

  public CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setObservable(@Nullable CategoryViewObservable observable);
}

/*
 * Abstract data-binding base that holds a frame container and a toolbar and exposes one
 * SellaNorWithholdingGlobalViewObservable variable, which is changed through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingGlobalViewObservable;

public abstract class ChildCareWithholdingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public SellaNorWithholdingGlobalViewObservable viewObservable;

  /**
   * Container and toolbar are stored as given; the base constructor receives only the component,
   * the root and the observed-slot count.
   */
  public ChildCareWithholdingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setViewObservable(@Nullable SellaNorWithholdingGlobalViewObservable viewObservable);
}

/*
 * Abstract data-binding holder for a layout with a FrameLayout and a Toolbar. The constructor
 * first sets up ViewDataBinding with the binding component, root and local field count, then keeps
 * both views next to a bindable ImmunisationViewObservable field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.immunisation.viewobservables.ImmunisationViewObservable;

public abstract class ImmunisationBinding extends ViewDataBinding {
  @Bindable
  public ImmunisationViewObservable mImmunisationObservable;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public ImmunisationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }
}

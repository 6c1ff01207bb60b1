/*
 * Holds a scroll view and a bindable view observable for a return home layout. The constructor
 * passes the binding component, root and local field count up unchanged and stores the scroll
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.returnhome.ReturnHomeViewObservable;

public abstract class ReturnHomeBinding extends ViewDataBinding {
  public final NestedScrollView scroll;

  @Bindable
  public ReturnHomeViewObservable mViewModel;

  public ReturnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scroll = scroll;
  }
}

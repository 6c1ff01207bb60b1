/*
 * Abstract binding base exposing a ProgressBar and a RecyclerView as final fields and a bindable
 * ProviderDashboardViewObservable, which subclasses set through setProviderDashboard.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

public abstract class ProviderDashboardBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  @Bindable
  public ProviderDashboardViewObservable mProviderDashboard;

  /**
   * Forwards the first three arguments to ViewDataBinding, then keeps both views as passed, so
   * they are fixed for the binding's lifetime.
   */
  public ProviderDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.itemList = itemList;
  }

  public abstract void setProviderDashboard(ProviderDashboardViewObservable providerDashboard);
}

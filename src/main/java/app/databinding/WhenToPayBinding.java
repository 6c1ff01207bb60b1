/*
 * Abstract data-binding class for a screen with a KeyboardAwareNavigationPager and a title
 * TextView, bound to a DdnStartDateViewModel and a WhenToPayFragment. The constructor passes the
 * root and the observed-field count to ViewDataBinding and stores the two view references. Setting
 * the two bindable variables is left to a concrete subclass through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.viewmodel.DdnStartDateViewModel;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhenToPayFragment;

public abstract class WhenToPayBinding extends ViewDataBinding {

  @NonNull
  public final KeyboardAwareNavigationPager pager;

  @NonNull
  public final TextView titleView;

  @Bindable
  public DdnStartDateViewModel observable;

  @Bindable
  public WhenToPayFragment fragment;

  public WhenToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardAwareNavigationPager pager, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.titleView = titleView;
  }

  public abstract void setFragment(@Nullable WhenToPayFragment fragment);

  public abstract void setObservable(@Nullable DdnStartDateViewModel observable);
}

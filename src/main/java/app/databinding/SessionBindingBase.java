/*
 * Holds the four text views and the bindable SessionViewModel field shared by session bindings.
 * The constructor takes views already resolved by a subclass and passes the observer slot count on
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SessionViewModel;

public abstract class SessionBindingBase extends ViewDataBinding {
  @Bindable
  public SessionViewModel mSessionViewModel;

  public final TextView footerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public SessionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerView, TextView subtitleView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}

/*
 * Binds a layout made of a KeyboardAwareNavigationPager and a NestedScrollView to two bindable
 * variables: a ReviewViewModel2 held as headerModel and a ReceiptFragment2 held as
 * navigationModel. Both setters are abstract and accept null, and the two view handles are fixed
 * at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.fragments.ReceiptFragment2;
import app.ddn.viewmodel.ReviewViewModel2;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

public abstract class NavigationPagerBinding3 extends ViewDataBinding {
  @NonNull
  public final KeyboardAwareNavigationPager pager;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  public ReviewViewModel2 headerModel;

  /**
   * This variable is typed as the fragment class itself, so anything the layout reads through
   * navigationModel comes from that fragment object.
   */
  @Bindable
  public ReceiptFragment2 navigationModel;

  public NavigationPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardAwareNavigationPager pager, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.scrollView = scrollView;
  }

  public abstract void setHeaderModel(@Nullable ReviewViewModel2 headerModel);

  public abstract void setNavigationModel(@Nullable ReceiptFragment2 navigationModel);
}

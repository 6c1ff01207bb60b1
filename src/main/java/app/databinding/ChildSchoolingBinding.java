/*
 * Declares an abstract binding for a layout with left and right frame containers, a title text, a
 * navigation pager and a scroll view, each kept as a final public field. A subclass supplies these
 * views through the constructor. The @Bindable viewModel field starts unset.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.NavigationPager;
import au.gov.welsarix.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel;

public abstract class ChildSchoolingBinding extends ViewDataBinding {
  public final FrameLayout leftContainer;

  public final NavigationPager pager;

  public final FrameLayout rightContainer;

  public final ScrollView scrollView;

  public final TextView titleText;

  @Bindable
  public ChildSchoolingDetailsViewModel viewModel;

  /**
   * The parameters come in the order left, right, title, pager, scroll view, not the field order,
   * so a subclass must pass views in this order.
   */
  public ChildSchoolingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftContainer, FrameLayout rightContainer, TextView titleText,
      NavigationPager pager, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.pager = pager;
    this.scrollView = scrollView;
  }
}

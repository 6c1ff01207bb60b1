/*
 * Declares the typed binding for the add-tax-deduction layout. It exposes a keyboard-aware
 * navigation pager, a nested scroll view and a linear container as final fields that the
 * constructor sets once. It also holds two bindable variables, a fragment and a deduction summary
 * view model, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddTaxDeductionFragment;
import app.ddn.viewmodel.DeductionSummaryViewModel;

public abstract class AddTaxDeductionBinding extends ViewDataBinding {
  public final KeyboardAwareNavigationPager navigationPager;

  public final NestedScrollView scrollView;

  public final LinearLayout container;

  @Bindable
  public AddTaxDeductionFragment mFragment;

  @Bindable
  public DeductionSummaryViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its slots for observable
   * registrations from it.
   */
  public AddTaxDeductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardAwareNavigationPager navigationPager, NestedScrollView scrollView,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationPager = navigationPager;
    this.scrollView = scrollView;
    this.container = container;
  }

  public abstract void setFragment(AddTaxDeductionFragment mFragment);

  public abstract void setViewModel(DeductionSummaryViewModel mViewModel);
}

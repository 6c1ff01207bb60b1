/*
 * Holds a search layout made of two nested amount input bindings used as search and footer bars, a
 * container frame, a spinner and a nested radio group binding. It also declares bindable search
 * view and options observables. The two abstract setters are how callers supply those observables,
 * and subclasses implement them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;

public abstract class SearchBinding2 extends ViewDataBinding {
  public final AmountInputBinding searchBar;

  public final FrameLayout container;

  public final AppCompatSpinner spinner;

  public final AmountInputBinding footerBar;

  public final RadioGroupBinding footer;

  @Bindable
  public SearchViewObservable mSearchView;

  @Bindable
  public RadioObservable mOptions;

  /**
   * searchBar and footerBar share the AmountInputBinding type, so argument order alone decides
   * which is which.
   */
  public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AmountInputBinding searchBar, FrameLayout container, AppCompatSpinner spinner,
      AmountInputBinding footerBar, RadioGroupBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.container = container;
    this.spinner = spinner;
    this.footerBar = footerBar;
    this.footer = footer;
  }

  public abstract void setSearchView(SearchViewObservable searchView);

  public abstract void setOptions(RadioObservable options);
}

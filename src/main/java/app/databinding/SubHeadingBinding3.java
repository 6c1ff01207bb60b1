/*
 * Abstract data-binding base for a scrolling sub-heading layout whose title and footer come from
 * included layouts, each exposed as its own binding object alongside the scroll view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable;

public abstract class SubHeadingBinding3 extends ViewDataBinding {

  // variables
  @Bindable
  public SubHeadingViewObservable mViewObservable;
  // views
  public final ScrollView scrollView;
  /**
   * Included layouts get their own binding types, so the title's text view is reached as
   * includedTitle.textView.
   */
  public final DhsTextBinding4 includedTitle;
  public final TextInputBinding8 includedFooter;

  public SubHeadingBinding3(Object bindingComponent, View root, int localFieldCount
    , ScrollView scrollView
    , DhsTextBinding4 includedTitle
    , TextInputBinding8 includedFooter
  ) {
    super(bindingComponent, root, localFieldCount);
    this.scrollView = scrollView;
    this.includedTitle = includedTitle;
    this.includedFooter = includedFooter;
  }
}

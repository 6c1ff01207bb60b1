/*
 * Abstract data-binding base that keeps a ScrollView and a nested TextInputBinding8 as content,
 * with one SubHeadingViewObservable as its bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.SubHeadingViewObservable;

public abstract class SubHeadingBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, so the content's own child views are reached through it.
   */
  @NonNull
  public final TextInputBinding8 content;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public SubHeadingViewObservable viewObservable;

  public SubHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextInputBinding8 content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.content = content;
  }

}

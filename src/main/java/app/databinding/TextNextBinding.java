/*
 * Abstract data-binding base that holds a layout's NestedScrollView and a bindable view-observable
 * variable for concrete bindings to fill.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.TextNextViewObservable;

public abstract class TextNextBinding extends ViewDataBinding {

  public final NestedScrollView scrollView;

  @Bindable
  public TextNextViewObservable viewObservable;

  public TextNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView) {
    // The local field count passes straight to ViewDataBinding, which sizes its observed-field
    // tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }
}

/*
 * Declares an abstract binding that keeps a NestedScrollView and a bindable
 * TextNextViewObservable. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding before storing the scroll view.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.TextNextViewObservable;

public abstract class TextNextBinding3 extends ViewDataBinding {
  public final NestedScrollView scrollView;

  @Bindable
  public TextNextViewObservable viewObservable;

  public TextNextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }
}

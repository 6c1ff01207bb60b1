/*
 * Abstract data-binding base for a scrolling content layout, exposing an included header as its
 * own binding, the scroll view, and a bindable view observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;

public abstract class AacContentBinding2 extends ViewDataBinding {

  // variables
  @Bindable
  public AbstractAacViewObservable mViewObservable;
  // views
  public final AacHeaderBinding header;
  public final ScrollView scrollView;

  public AacContentBinding2(Object bindingComponent, View root, int localFieldCount
    , AacHeaderBinding header
    , ScrollView scrollView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.scrollView = scrollView;
  }
}

/*
 * Base binding for a layout with a ScrollView. It exposes that view and a bindable
 * AbstractAacViewObservable that layout expressions read. The concrete binding supplies the view
 * through the constructor, and the variable is set later.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;

public abstract class AacBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public AbstractAacViewObservable mViewObservable;

  public AacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }
}

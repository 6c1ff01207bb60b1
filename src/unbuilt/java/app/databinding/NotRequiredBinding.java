/*
 * Abstract data-binding base that keeps the layout's ScrollView as a final field and exposes a
 * NotRequiredViewObservable as its bindable variable, with an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.notrequired.NotRequiredViewObservable;

public abstract class NotRequiredBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public NotRequiredViewObservable mViewObservable;

  public NotRequiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ScrollView comes from the caller and cannot be replaced later.
    this.scrollView = scrollView;
  }

  /**
   * The parameter is nullable, and the concrete subclass supplies the body.
   */
  public abstract void setNotRequiredViewObservable(
      @Nullable NotRequiredViewObservable notRequiredViewObservable);
}

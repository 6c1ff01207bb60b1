/*
 * Holds a nested index options binding as the screen container and a bindable view observable.
 * setViewModel is abstract, so supplying the observable is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith.WhoYouLiveWithViewObservable;

public abstract class WhoYouLiveWithBinding extends ViewDataBinding {
  public final IndexOptionsBinding3 container;

  @Bindable
  public WhoYouLiveWithViewObservable mViewModel;

  public WhoYouLiveWithBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding3 container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(WhoYouLiveWithViewObservable viewModel);
}

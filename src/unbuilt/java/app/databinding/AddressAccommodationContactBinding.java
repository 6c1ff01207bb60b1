/*
 * Abstract data-binding holder for a layout with a FrameLayout and a Toolbar. It keeps bindable
 * fields for an AddressAccommodationContactGlobalObservable and a root View; subclasses must
 * implement setGlobalObservable, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactGlobalObservable;

public abstract class AddressAccommodationContactBinding extends ViewDataBinding {
  @Bindable
  public AddressAccommodationContactGlobalObservable mGlobalObservable;

  @Bindable
  public View mRootView;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public AddressAccommodationContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  /**
   * Only the observable gets a setter declared here; mRootView has none in this class.
   */
  public abstract void setGlobalObservable(
      @Nullable AddressAccommodationContactGlobalObservable globalObservable);
}

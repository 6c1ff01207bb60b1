/*
 * Abstract binding that holds two included text input section bindings and a bindable view
 * observable; it applies nothing itself, so any setter or expression evaluation comes from a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme.RehabilitationOrLabourMarketProgrammeViewObservable;

public abstract class RehabilitationBinding extends ViewDataBinding {
  public final TextInputBinding8 firstSection;

  public final TextInputBinding8 secondSection;

  @Bindable
  public RehabilitationOrLabourMarketProgrammeViewObservable mViewObservable;

  public RehabilitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputBinding8 firstSection, TextInputBinding8 secondSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
  }
}

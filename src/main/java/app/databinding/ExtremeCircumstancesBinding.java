/*
 * Abstract binding that keeps references to an included options panel binding, a ScrollView and an
 * included footer binding, and holds a bindable view observable for subclass expressions; no
 * setter is declared here, so a subclass decides how the observable is applied.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstances.ExtremeCircumstancesViewObservable;

public abstract class ExtremeCircumstancesBinding extends ViewDataBinding {
  public final IndexOptionsBinding3 panel;

  public final ScrollView scrollView;

  public final DhsTextBinding4 footer;

  @Bindable
  public ExtremeCircumstancesViewObservable mViewObservable;

  public ExtremeCircumstancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding3 panel, ScrollView scrollView, DhsTextBinding4 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.scrollView = scrollView;
    this.footer = footer;
  }
}

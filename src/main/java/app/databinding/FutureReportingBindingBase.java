/*
 * Abstract data-binding base for a screen with a toolbar and a content frame, both exposed as
 * fields. It is bound to one future reporting dates global observable, which a concrete subclass
 * applies to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesGlobalObservable;

public abstract class FutureReportingBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public FutureReportingDatesGlobalObservable mGlobalObservable;

  public FutureReportingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }
}

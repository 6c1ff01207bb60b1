/*
 * Holds fixed references to two buttons and a frame layout from an inflated layout, plus a
 * bindable view observable field. The class is abstract, so its binding behaviour comes from a
 * subclass, and the constructor only forwards the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CovidViewObservable;

public abstract class CovidBinding3 extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  public final FrameLayout containerLayout;

  @Bindable
  public CovidViewObservable mViewObservable;

  public CovidBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.containerLayout = containerLayout;
  }
}

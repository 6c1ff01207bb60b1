/*
 * Abstract binding base for a layout with add and cancel buttons and a FrameLayout container,
 * bound to a DisabilityViewObservable that starts null and is assigned through setDisability.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.disability.DisabilityViewObservable;

public abstract class DisabilityBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public DisabilityViewObservable disabilityObservable;

  /**
   * Both buttons share the Button type, so callers must keep the add-then-cancel order or the
   * views will be wired the wrong way round.
   */
  public DisabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, Button cancelButton, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.container = container;
  }

  /**
   * The setter name differs from the field disabilityObservable; it accepts null and subclasses
   * implement it.
   */
  public abstract void setDisability(@Nullable DisabilityViewObservable disabilityObservable);
}

/*
 * Abstract binding base for a layout with add and cancel buttons, a FrameLayout container and a
 * nested AmountInputBinding bottom bar, bound to a SecondaryStartDateViewObservable that is
 * assigned through setSecondaryStartDate.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.secondarystartdate.SecondaryStartDateViewObservable;

public abstract class SecondaryStartDateBinding extends ViewDataBinding {
  @NonNull
  public final AmountInputBinding bottomBarBinding;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public SecondaryStartDateViewObservable secondaryStartDate;

  /**
   * The bottom bar binding is the last argument although it is declared first as a field; callers
   * pass the add button, cancel button and container, then the nested binding, and the two Buttons
   * must not be swapped.
   */
  public SecondaryStartDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, Button cancelButton, FrameLayout container, AmountInputBinding bottomBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarBinding = bottomBarBinding;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.container = container;
  }

  /**
   * Accepts null; subclasses implement storage and rebinding.
   */
  public abstract void setSecondaryStartDate(
      @Nullable SecondaryStartDateViewObservable secondaryStartDate);
}

/*
 * Wraps an included primary button layout inside a card view and feeds it a ButtonModel. setButton
 * observes the model in local slot 0, marks bit 0x1 and requests a rebind. executeBindings then
 * hands the model to the included binding and runs that binding's pending work. A whole-object
 * change on the model comes back through onFieldChange and onButtonChange and marks the same bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class ButtonContainerBinding extends ButtonBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    // Two slots: the card view root at 0 and the included dhs_button_primary binding at 1.
    includes = new ViewDataBinding.IncludedLayouts(2);
    includes.setIncludes(0, 
        new String[] {"dhs_button_primary"},
        new int[] {1},
        new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
  }
  public static final SparseIntArray viewIds = null;

  public final WidgetModelBinding2 buttonBinding;

  public long dirtyFlags = -1L;

  public ButtonContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  public ButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[0]);
    this.buttonBinding = (WidgetModelBinding2) bindings[1];
    setContainedBinding(this.buttonBinding);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 is set only here; together with bit 0x1 it forms the 0x3 mask checked in
            // executeBindings.
            dirtyFlags = 0x2L;
    }
    buttonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (buttonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 307 routes to setButton; any other id returns false.
    if (307 == variableId) {
      setButton((ButtonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setButton(ButtonModel Button) {
    // Registering before storing moves the observer from the previous model to this one, so the
    // old model no longer marks this binding dirty.
    updateRegistration(0, Button);
    this.model = Button;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onButtonChange((ButtonModel) object, fieldId);
    }
    return false;
  }
  public final boolean onButtonChange(ButtonModel Button, int fieldId) {
    // Only fieldId 0 counts; other property ids return false without touching the flags.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock lets changes made during this pass set bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel button = model;

    if ((dirtyFlags & 0x3L) != 0) {
      buttonBinding.setModel(button);
    }
    executeBindingsOn(buttonBinding);
  }
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    buttonBinding.setLifecycleOwner(lifecycleOwner);
  }

}

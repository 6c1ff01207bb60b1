/*
 * Binds a two-button layout: a linear root that includes a primary and a tertiary button layout,
 * each with its own child binding. Setting the observable marks a dirty bit and schedules a
 * rebind. executeBindings then reads the observable's next and cancel ButtonModels, watches each
 * one through registration slots 1 and 2, and hands them to the child bindings as their view
 * models. Invalidation, pending-binding checks, the lifecycle owner and the execute pass all
 * cascade from this binding to both children, so the children are rendered in the same pass as the
 * parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ButtonPairBinding extends AacViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final android.util.SparseIntArray viewIds;
  static {
    // Three binding slots are used. Slot 0 is the root, which includes the two button layouts at
    // slots 1 and 2, and the tag strings and layout resources are matched to those slots by
    // position.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(
        0, new String[] {"dhs_bt_button_primary", "dhs_bt_button_tertiary"},
        new int[] {1, 2},
        new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_tertiary});
    // No views are looked up by id; every view used here comes from the root or from the two
    // includes.
    viewIds = null;
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Dirty bits: 0x1 is a change reported on registration slot 0, 0x2 the next-button model, 0x4
   * the cancel-button model, 0x8 a new observable and 0x10 full invalidation. The initial -1 has
   * every bit set until invalidateAll runs in the constructor.
   */
  public long dirtyFlags = -1;
  // views
  @NonNull
  public final ValueInputBinding secondaryButtons;

  public ButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns the views and child bindings indexed by slot, which
    // the other constructor then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  public ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is handed to the superclass and slot 1 becomes secondaryButtons. Both children are
    // marked as contained so that they follow this binding's rebind cycle.
    super(bindingComponent, root, 3
        , (ItemBinding5) bindings[2]
        );
    setContainedBinding(this.contentBinding);
    this.secondaryButtons = (ValueInputBinding) bindings[1];
    setContainedBinding(this.secondaryButtons);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-invalidation bit is set, and both the 0x1a and 0x1c masks contain it, so
        // the next pass re-reads both buttons.
        dirtyFlags = 0x10L;
    }
    secondaryButtons.invalidateAll();
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked under the lock first, then each child. A child with queued changes
        // therefore keeps this binding pending even when its own flags are zero.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (secondaryButtons.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 307 is accepted. Any other id is ignored and reported as not set.
    if (307 == variableId) {
      setObservable((au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObservable(@Nullable au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable mObservable) {
    this.mObservable = mObservable;
    synchronized(this) {
      // Both the 0x1a and 0x1c masks contain this bit, so a new observable refreshes both buttons.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    secondaryButtons.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: slot 1 holds the next-button model and
    // slot 2 the cancel-button model.
    switch (localFieldId) {
      case 0 :
        return onPrimaryBindingChanged((ItemBinding5) object, fieldId);
      case 1 :
        return onFirstModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
      case 2 :
        return onSecondModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
    }
    return false;
  }
  public final boolean onPrimaryBindingChanged(ItemBinding5 PrimaryBinding, int fieldId) {
    // Only a whole-object change (field id 0) marks a bit. Any other field id returns false and
    // requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFirstModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel FirstModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSecondModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SecondModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive during this pass
      // set fresh bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // observable
    au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable mObservable = this.mObservable;
    // observable.getCancelButton()
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableCancelButton = null;
    // observable.getNextButton()
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableNextButton = null;

    // 0x1e is the union of the cancel mask 0x1c and the next mask 0x1a.
    if ((dirtyFlags & 0x1eL) != 0) {
        if ((dirtyFlags & 0x1cL) != 0) {
                if (mObservable != null) {
                    // read observable.getCancelButton()
                    observableCancelButton = mObservable.getCancelButton();
                }
                // Re-registering moves the change listener to the cancel model just read, so later
                // changes on it arrive through slot 2 in onSecondModelChanged.
                updateRegistration(2, observableCancelButton);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (mObservable != null) {
                    // read observable.getNextButton()
                    observableNextButton = mObservable.getNextButton();
                }
                updateRegistration(1, observableNextButton);
        }
    }
    // Example: a change on the next model sets only 0x2. That bit is outside 0x1c, so
    // contentBinding keeps its model and only secondaryButtons is updated.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.contentBinding.setViewModel(observableCancelButton);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.secondaryButtons.setViewModel(observableNextButton);
    }
    // The children execute after their view models are set, so both show this pass's values.
    executeBindingsOn(secondaryButtons);
    executeBindingsOn(contentBinding);
  }
}

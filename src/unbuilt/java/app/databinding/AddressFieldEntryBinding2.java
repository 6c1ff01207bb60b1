/*
 * Concrete binding for a form screen: a ScrollView root holding a LinearLayout with four included
 * text-field bindings, one spinner binding and one next/cancel binding, all fed from a single
 * AddressFieldEntryViewObservable. Setting the observable, or a whole-object change in one of its
 * registered TextFieldModels, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then clears the flags, re-reads only the models whose bits are set, re-registers for their
 * changes and pushes them into the matching child bindings. Invalidation, pending checks, the
 * lifecycle owner and binding execution are each passed down to all six child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress.AddressFieldEntryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddressFieldEntryBinding2 extends AddressFieldEntryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight views are mapped in total. Index 0 is cast to the root ScrollView, index 1 is the
    // LinearLayout that hosts the includes, and indices 2 to 7 are the six included layouts in the
    // order of their resources, so index 5 is the spinner layout and index 7 the next/cancel
    // layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_customer_spinner_with_label", "dhs_text_field_with_border", "sd_next_cancel"},
        new int[] {2, 3, 4, 5, 6, 7},
        new int[] {R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border, R.layout.dhs_customer_spinner_with_label, R.layout.dhs_text_field_with_border, R.layout.sd_next_cancel});
    // Null means no extra views are mapped by id alone.
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x200 before
   * any pass; every later read and write happens inside synchronized(this), so change callbacks
   * and executeBindings don't lose each other's bits.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DhsSpinnerBinding spinnerBinding;

  @NonNull
  public final NextCancelBindingBase nextCancelBinding;

  public AddressFieldEntryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the inflated view tree into an eight-slot array using the includes table, then
    // delegates to the array constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public AddressFieldEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3, 6 and 4 go to the superclass in that order, together with slot 0 as the
    // ScrollView; slots 1, 5 and 7 are kept as fields of this class.
    super(bindingComponent, root, 8
        , (TextInputBinding8) bindings[2]
        , (TextInputBinding8) bindings[3]
        , (TextInputBinding8) bindings[6]
        , (TextInputBinding8) bindings[4]
        , (ScrollView) bindings[0]
        );
    this.containerLayout = (LinearLayout) bindings[1];
    // Drops the view's tag now that the view has been mapped into a field.
    this.containerLayout.setTag(null);
    this.spinnerBinding = (DhsSpinnerBinding) bindings[5];
    // Each child binding is registered as contained so it belongs to this binding's hierarchy; the
    // four text-field bindings from the superclass are registered the same way below.
    setContainedBinding(this.spinnerBinding);
    this.nextCancelBinding = (NextCancelBindingBase) bindings[7];
    setContainedBinding(this.nextCancelBinding);
    setContainedBinding(this.firstButton);
    setContainedBinding(this.secondButton);
    setContainedBinding(this.thirdButton);
    setContainedBinding(this.fourthButton);
    this.scrollView.setTag(null);
    // Tags the root view with this binding so the binding can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Bit 0x200 is part of every mask tested in executeBindings,
        // so this single bit forces a full rebind and any earlier bits are redundant.
        mDirtyFlags = 0x200L;
    }
    // Children are invalidated as well, because their dirty state is kept apart from this
    // binding's flags.
    firstButton.invalidateAll();
    secondButton.invalidateAll();
    fourthButton.invalidateAll();
    spinnerBinding.invalidateAll();
    thirdButton.invalidateAll();
    nextCancelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true as soon as this binding or any child has pending work; only this binding's
        // own flag check runs under the lock.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (firstButton.hasPendingBindings()) {
        return true;
    }
    if (secondButton.hasPendingBindings()) {
        return true;
    }
    if (fourthButton.hasPendingBindings()) {
        return true;
    }
    if (spinnerBinding.hasPendingBindings()) {
        return true;
    }
    if (thirdButton.hasPendingBindings()) {
        return true;
    }
    if (nextCancelBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 307 is recognised and routed to setViewObservable, where an object of
    // another type would fail the cast; any other id returns false, telling the caller the
    // variable doesn't belong to this layout.
    if (307 == variableId) {
        setViewObservable((AddressFieldEntryViewObservable) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to each child binding so they all observe with the same lifecycle as
    // this one.
    super.setLifecycleOwner(lifecycleOwner);
    firstButton.setLifecycleOwner(lifecycleOwner);
    secondButton.setLifecycleOwner(lifecycleOwner);
    fourthButton.setLifecycleOwner(lifecycleOwner);
    spinnerBinding.setLifecycleOwner(lifecycleOwner);
    thirdButton.setLifecycleOwner(lifecycleOwner);
    nextCancelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and slots 0, 1, 5 and 7 hold the
    // TextFieldModels registered in executeBindings, each handler setting the bit of that number
    // (0x1, 0x2, 0x20, 0x80); an unknown slot returns false, so no rebind is requested.
    switch (localFieldId) {
        case 0 :
            return onChangeLineOneModel((TextFieldModel) object, fieldId);
        case 1 :
            return onChangeLineTwoModel((TextFieldModel) object, fieldId);
        case 2 :
            return onChangeLineZeroOwner((TextInputBinding8) object, fieldId);
        case 3 :
            return onChangeLineSevenOwner((TextInputBinding8) object, fieldId);
        case 4 :
            return onChangeLineFiveOwner((TextInputBinding8) object, fieldId);
        case 5 :
            return onChangeLineFourModel((TextFieldModel) object, fieldId);
        case 6 :
            return onChangeLineSixOwner((TextInputBinding8) object, fieldId);
        case 7 :
            return onChangeLineThreeModel((TextFieldModel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeLineOneModel(TextFieldModel LineOneModel, int fieldId) {
    // Only a notification for field id 0, meaning the whole object, marks bit 0x1; changes to
    // single properties return false and cause no rebind here, and the handlers below follow the
    // same pattern with their own bits.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineTwoModel(TextFieldModel LineTwoModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineZeroOwner(TextInputBinding8 LineZeroOwner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineSevenOwner(TextInputBinding8 LineSevenOwner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineFiveOwner(TextInputBinding8 LineFiveOwner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineFourModel(TextFieldModel LineFourModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineSixOwner(TextInputBinding8 LineSixOwner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLineThreeModel(TextFieldModel LineThreeModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public void setViewObservable(@Nullable AddressFieldEntryViewObservable ViewObservable) {
    // Stores the observable, sets bit 0x100 so the next pass re-reads every model from it, then
    // notifies listeners of variable 307 and schedules a rebind.
    this.viewObservable = ViewObservable;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under one lock, so bits set by callbacks after this point are kept
    // for the next pass instead of being wiped by this one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each local stays null unless its block below runs, and each is used only under the same mask
    // it was read under, so a model that wasn't read is never pushed to a child.
    TextFieldModel viewObservableFirstButtonModel = null;
    DropdownModel viewObservableSpinnerViewModel = null;
    TextFieldModel viewObservableLineTwoModel = null;
    TextFieldModel viewObservableLineFourModel = null;
    AddressFieldEntryViewObservable viewObservable = this.viewObservable;
    TextFieldModel viewObservableLineThreeModel = null;

    // 0x3a3 is the union of the five read masks below. For example, if only lineOneModel changed,
    // dirtyFlags is 0x1, so only the 0x301 block runs: line one is re-read and re-registered and
    // later passed to secondButton.setModel, while the spinner and next/cancel calls are skipped.
    if ((dirtyFlags & 0x3a3L) != 0) {
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewObservable != null) {
                    viewObservableFirstButtonModel = viewObservable.getLineOneModel();
                }
            // Registers this binding for changes on the model in slot 0, replacing whatever that
            // slot held before, so later changes arrive through onFieldChange case 0; the same
            // happens for slots 1, 5 and 7 below.
            updateRegistration(0, viewObservableFirstButtonModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewObservable != null) {
                    // The spinner model is read but not registered, so it is refreshed only when
                    // bit 0x100 or 0x200 is set.
                    viewObservableSpinnerViewModel = viewObservable.getSpinnerViewModel();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewObservable != null) {
                    viewObservableLineTwoModel = viewObservable.getLineTwoModel();
                }
            updateRegistration(1, viewObservableLineTwoModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewObservable != null) {
                    viewObservableLineFourModel = viewObservable.getLineFourModel();
                }
            updateRegistration(5, viewObservableLineFourModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewObservable != null) {
                    viewObservableLineThreeModel = viewObservable.getLineThreeModel();
                }
            updateRegistration(7, viewObservableLineThreeModel);
        }
    }
    // The spinner and next/cancel bindings are refreshed only on a new observable or a full
    // invalidation; the next/cancel binding receives the whole observable.
    if ((dirtyFlags & 0x300L) != 0) {
        this.spinnerBinding.setViewModel(viewObservableSpinnerViewModel);
        this.nextCancelBinding.setObservable(viewObservable);
    }
    if ((dirtyFlags & 0x380L) != 0) {
        // Child names don't follow the model names: firstButton shows line three, secondButton
        // line one, thirdButton line four and fourthButton line two.
        this.firstButton.setModel(viewObservableLineThreeModel);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        this.secondButton.setModel(viewObservableFirstButtonModel);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        this.thirdButton.setModel(viewObservableLineFourModel);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        this.fourthButton.setModel(viewObservableLineTwoModel);
    }
    // Runs each child's pending bindings now, so the models just handed to them are applied in
    // this same pass rather than waiting for the children's own scheduled rebind.
    executeBindingsOn(firstButton);
    executeBindingsOn(secondButton);
    executeBindingsOn(fourthButton);
    executeBindingsOn(spinnerBinding);
    executeBindingsOn(thirdButton);
    executeBindingsOn(nextCancelBinding);
  }
  /* flag mapping
      flag 0 (0x1L): lineOneModel
      flag 1 (0x2L): lineTwoModel
      flag 2 (0x4L): lineZeroOwner
      flag 3 (0x8L): lineSevenOwner
      flag 4 (0x10L): lineFiveOwner
      flag 5 (0x20L): lineFourModel
      flag 6 (0x40L): lineSixOwner
      flag 7 (0x80L): lineThreeModel
      flag 8 (0x100L): viewObservable
      flag 9 (0x200L): null
    flag mapping end*/
}

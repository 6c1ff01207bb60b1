/*
 * Concrete data binding that shows a FieldSection as a label and two period item includes.
 * setStartUpLoanPeriod registers the section in slot 0 and marks it dirty. Property changes on the
 * section and on its registered first and second items reach onFieldChange, which sets one bit
 * each in mDirtyFlags. executeBindings clears the flags under the lock, reads only the label or
 * items whose masks match, re-registers the items in slots 3 and 1, passes them to the includes
 * and then runs those includes' bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.form.bindings.DateClaimField;
import app.form.bindings.FieldSection;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StartUpLoanPeriodBinding extends ContentBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  public final ConstraintLayout mboundView2;

  /**
   * Bits: 0x1 new or wholly changed section; 0x2 second item (slot 1 or section field 470); 0x4
   * slot 2; 0x8 first item (slot 3 or section field 469); 0x10 slot 4; 0x20 section field 270;
   * 0x40 full invalidation.
   */
  public long mDirtyFlags = -1;

  static {
    // Six slots: the root at 0, the label at 1, the container at 2 holding two copies of the same
    // period item layout at 3 and 4, and the divider at 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2, new String[]{"sd_start_uploan_period_item", "sd_start_uploan_period_item"}, new int[]{3, 4}, new int[]{R.layout.sd_start_uploan_period_item, R.layout.sd_start_uploan_period_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sd_field_section_start_up_loan_section_divider, 5);
  }

  public StartUpLoanPeriodBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public StartUpLoanPeriodBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local fields match the five onFieldChange cases.
    super(bindingComponent, root, 5
        , (TextView) bindings[1]
        , (PeriodItemBinding) bindings[3]
        , (PeriodItemBinding) bindings[4]
        , (View) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.label.setTag(null);
    setContainedBinding(this.firstInclude);
    setContainedBinding(this.secondInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every mask in executeBindings, so assigning it forces the label and both
        // items to be re-read.
        mDirtyFlags = 0x40L;
    }
    firstInclude.invalidateAll();
    secondInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or either period include has unbound changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (firstInclude.hasPendingBindings()) {
        return true;
    }
    if (secondInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstInclude.setLifecycleOwner(lifecycleOwner);
    secondInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only variable id 307 is accepted; any other id returns false.
    if (307 == variableId) {
      setStartUpLoanPeriod((FieldSection) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setStartUpLoanPeriod(FieldSection StartUpLoanPeriod) {
    // Registering before storing means the new section's property changes call onModelChanged. Bit
    // 0x1 then drives all three reads in executeBindings.
    updateRegistration(0, StartUpLoanPeriod);
    this.model = StartUpLoanPeriod;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 1 and 3 hold the second and first items as registered in executeBindings; each case
    // sets a single dirty bit.
    switch (localFieldId) {
      case 0 :
        return onModelChanged((FieldSection) object, fieldId);
      case 1 :
        return onSubDetailChanged((DateClaimField) object, fieldId);
      case 2 :
        return onItemChanged((PeriodItemBinding) object, fieldId);
      case 3 :
        return onDetailChanged((DateClaimField) object, fieldId);
      case 4 :
        return onOtherItemChanged((PeriodItemBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onModelChanged(FieldSection Model, int fieldId) {
    // Maps section property ids to the narrowest rebind: 0 re-reads everything, 270 only the
    // label, 469 only the first item, 470 only the second. Other ids return false. Example: id 469
    // sets 0x8, which matches mask 0x49 but not 0x43 or 0x61.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 270) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    else if (fieldId == 469) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    else if (fieldId == 470) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  public final boolean onDetailChanged(DateClaimField firstItem, int fieldId) {
    // A whole-object change of the first item in slot 3 sets the same bit as section field 469.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }
  public final boolean onSubDetailChanged(DateClaimField secondItem, int fieldId) {
    // A whole-object change of the second item in slot 1 sets the same bit as section field 470.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  public final boolean onItemChanged(PeriodItemBinding firstItemBinding, int fieldId) {
    // Bits 0x4 and 0x10 appear in no mask in executeBindings. They only make hasPendingBindings
    // report true until the next pass clears them.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  public final boolean onOtherItemChanged(PeriodItemBinding secondItemBinding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so changes arriving during binding set
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String StartUpLoanPeriodSectionLabel = null;
    DateClaimField StartUpLoanPeriodSectionFirstItem = null;
    DateClaimField StartUpLoanPeriodSectionSecondItem = null;
    FieldSection model = this.model;

    // 0x6b combines 0x40, 0x20, 0x8, 0x2 and 0x1, the union of the three inner masks.
    if ((dirtyFlags & 0x6bL) != 0) {
        // Label mask 0x61 combines 0x40, 0x20 and 0x1; a null section leaves the label null.
        if ((dirtyFlags & 0x61L) != 0) {
            if (model != null) {
                // read model.label
                StartUpLoanPeriodSectionLabel = model.getLabel();
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            if (model != null) {
                // read model.secondItem
                StartUpLoanPeriodSectionSecondItem = model.getSecondItem();
            }
            // Moves the slot 1 listener to the current second item, or drops it when null, so the
            // item's changes reach onSubDetailChanged.
            updateRegistration(1, StartUpLoanPeriodSectionSecondItem);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (model != null) {
                // read model.firstItem
                StartUpLoanPeriodSectionFirstItem = model.getFirstItem();
            }
            // Moves the slot 3 listener to the current first item, so its changes reach
            // onDetailChanged.
            updateRegistration(3, StartUpLoanPeriodSectionFirstItem);
        }
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The label is written only when its bits changed; a null value passes straight to the
        // adapter.
        TextViewBindingAdapter.setText(this.label, StartUpLoanPeriodSectionLabel);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        this.firstInclude.setItem(StartUpLoanPeriodSectionFirstItem);
    }
    if ((dirtyFlags & 0x43L) != 0) {
        this.secondInclude.setItem(StartUpLoanPeriodSectionSecondItem);
    }
    // The includes bind only after receiving their items, so both period rows update in the same
    // pass.
    executeBindingsOn(firstInclude);
    executeBindingsOn(secondInclude);
  }
}

/*
 * Keeps a dropdown layout in step with an HoursPerWeekDropdown model and its nested
 * SelectionListModel details. Setting the model through setVariable or setHoursPerWeekModel
 * registers it as observable slot 0, marks dirty bit 0x1 and requests a rebind. Property changes
 * on the model or details arrive through onFieldChange and set narrower bits. executeBindings
 * snapshots and clears the bits, re-reads only the getters those bits need, re-registering details
 * as slot 1, and pushes the values to the root layout, spinner and three text views. Spinner
 * selections flow back through handleItemSelected into the model.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ItemSelectedListener;

import java.util.List;

public class HoursPerWeekBinding4 extends HoursPerWeekBinding3 implements ItemSelectedListener.ItemSelectedHandler {
  /**
   * There are no included layouts, so mapBindings receives null for includes.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Maps the fl_spinner view id to bindings slot 5, which the constructor casts to the
    // FrameLayout handed to the superclass.
    viewIds.put(R.id.fl_spinner, 5);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Created with this binding as handler and id 1; it is installed on the spinner only when bit
   * 0x200 is set.
   */
  public final AdapterViewBindingAdapter.OnItemSelected selectionListener;

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 0x200.
   */
  public long dirtyFlags = -1L;

  public HoursPerWeekBinding4(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a six-slot array: slot 0 the root layout, slot 2 the spinner, slots 1, 3
    // and 4 text views, and slot 5 the id-mapped frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  public HoursPerWeekBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observer slot for the model (0) and one for its details
    // (1).
    super(bindingComponent, root, 2, (FrameLayout) bindings[5], (AppCompatSpinner) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags on the views taken from slots 0 to 4; the frame in slot 5, found by id, is
    // left untouched.
    this.rootLayout.setTag(null);
    this.spinner.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    // The listener must exist before invalidateAll, so the first executeBindings, which sees
    // 0x200, can attach it to the spinner.
    selectionListener = new ItemSelectedListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x200 alone forces every branch in executeBindings, because
        // every mask tested there contains that bit.
        dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 307 is accepted; any other id returns false so the caller knows the
      // variable was not set here.
      if (307 == variableId) {
          setHoursPerWeekModel((HoursPerWeekDropdown) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the model registered in setHoursPerWeekModel, and slot 1 is the details object
    // registered during executeBindings.
    switch (localFieldId) {
        case 0 :
            return onModelFieldChanged((HoursPerWeekDropdown) object, fieldId);
        case 1 :
            return onDetailsFieldChanged((SelectionListModel) object, fieldId);
    }
    return false;
  }
  public final boolean onModelFieldChanged(HoursPerWeekDropdown model, int fieldId) {
    switch (fieldId) {
      // Field 0 means the whole model changed, so it sets the same bit as replacing the model.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      // Field 335 sets 0x2, the same bit as a wholesale details change, so details is fetched
      // again and re-registered.
      case 335: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      // Field 525 sets 0x4, which only the emptyVisibility mask 0x205 contains.
      case 525: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      // Field 443 sets 0x8, which only the selectedIndex mask 0x209 contains.
      case 443: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onDetailsFieldChanged(SelectionListModel details, int fieldId) {
    switch (fieldId) {
      // A wholesale change on details marks 0x2, which every details mask contains, so all details
      // getters are read again.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      // Each remaining details field sets one bit that gates one getter: 545 visibility (0x10),
      // 479 helpText (0x20), 275 optionLabels (0x40), 257 invalid (0x80), 181 error (0x100).
      case 545: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 479: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 275: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
      case 257: {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
      case 181: {
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setHoursPerWeekModel(HoursPerWeekDropdown HoursPerWeekModel) {
    // Registering before assigning moves the slot-0 observer from the previous model to the new
    // one.
    updateRegistration(0, HoursPerWeekModel);
    this.hoursPerWeekModel = HoursPerWeekModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that variable 307 changed, then schedules a binding pass.
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags under the lock, so a change that arrives while binding marks a
    // fresh pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HoursPerWeekDropdown hoursPerWeekModel = this.hoursPerWeekModel;
    // Defaults are 0 for ints and null for references, so a null model or details yields
    // visibility 0 (View.VISIBLE), null texts and spinner position 0.
    int hoursPerWeekModelDetailsVisibility = 0;
    boolean hoursPerWeekModelDetailsBoolInvalid = false;
    SelectionListModel details = null;
    String hoursPerWeekModelDetailsError = null;
    int hoursPerWeekModelSelectedIndex = 0;
    List<String> hoursPerWeekModelDetailsOptionLabels = null;
    int hoursPerWeekModelEmptyVisibility = 0;
    int hoursPerWeekModelDetailsInvalidViewVISIBLEViewGONE = 0;
    Spanned hoursPerWeekModelDetailsHelpText = null;

    // 0x3ff covers every source bit plus 0x200; the branch bits 0x400 and 0x800 are excluded
    // because they are only set further down.
    if ((dirtyFlags & 0x3ffL) != 0) {
                // 0x3f3 holds every bit that touches details: model replaced, details replaced,
                // the five details fields and full invalidation. Bits 0x4 and 0x8 skip this block.
                if ((dirtyFlags & 0x3f3L) != 0) {
                        // read hoursPerWeekModel.details
                        details = (hoursPerWeekModel != null) ? hoursPerWeekModel.getDetails() : null;
                        // Registering details in slot 1 on each read moves the observer whenever
                        // the model hands back a different details object.
                        updateRegistration(1, details);
                    // Example: details field 479 sets 0x20; 0x20 & 0x223 is nonzero while the
                    // other details masks give 0, so only helpText is read and only firstText's
                    // text is reset.
                    if ((dirtyFlags & 0x223L) != 0) {
                        if (details != null) {
                            // read hoursPerWeekModel.details.helpText
                            hoursPerWeekModelDetailsHelpText = details.getHelpText();
                        }
                    }
                    if ((dirtyFlags & 0x243L) != 0) {
                        if (details != null) {
                            // read hoursPerWeekModel.details.optionLabels
                            hoursPerWeekModelDetailsOptionLabels = details.getOptionLabels();
                        }
                    }
                    if ((dirtyFlags & 0x303L) != 0) {
                        if (details != null) {
                            // read hoursPerWeekModel.details.error
                            hoursPerWeekModelDetailsError = details.getError();
                        }
                    }
                    if ((dirtyFlags & 0x283L) != 0) {
                        if (details != null) {
                            // read hoursPerWeekModel.details.invalid
                            hoursPerWeekModelDetailsBoolInvalid = details.isInvalid();
                        }
                        if((dirtyFlags & 0x283L) != 0) {
                            if(hoursPerWeekModelDetailsBoolInvalid) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                            // read hoursPerWeekModel.details.invalid ? View.VISIBLE : View.GONE
                            hoursPerWeekModelDetailsInvalidViewVISIBLEViewGONE = (hoursPerWeekModelDetailsBoolInvalid) ? View.VISIBLE : View.GONE;
                    }
                    if ((dirtyFlags & 0x213L) != 0) {
                        if (details != null) {
                            // read hoursPerWeekModel.details.visibility
                            hoursPerWeekModelDetailsVisibility = details.getVisibility();
                        }
                    }
                }
                // selectedIndex and emptyVisibility come from the model itself, so they depend
                // only on model bits and not on 0x2.
                if ((dirtyFlags & 0x209L) != 0) {
                        if (hoursPerWeekModel != null) {
                            // read hoursPerWeekModel.selectedIndex
                            hoursPerWeekModelSelectedIndex = hoursPerWeekModel.getSelectedIndex();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                        if (hoursPerWeekModel != null) {
                            // read hoursPerWeekModel.emptyVisibility
                            hoursPerWeekModelEmptyVisibility = hoursPerWeekModel.getEmptyVisibility();
                        }
                }
    }
    // Root layout visibility follows details.visibility; with no details it falls back to 0,
    // View.VISIBLE.
    if ((dirtyFlags & 0x213L) != 0) {
            this.rootLayout.setVisibility(hoursPerWeekModelDetailsVisibility);
    }
    if ((dirtyFlags & 0x243L) != 0) {
            // Entries are set before the selected position, so the index applies to the new option
            // list.
            AbsSpinnerBindingAdapter.setEntries(this.spinner, hoursPerWeekModelDetailsOptionLabels);
    }
    if ((dirtyFlags & 0x209L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, hoursPerWeekModelSelectedIndex);
    }
    // The selection listener is attached only on full invalidation, not on every model change.
    if ((dirtyFlags & 0x200L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, this.selectionListener, null, null);
    }
    if ((dirtyFlags & 0x223L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, hoursPerWeekModelDetailsHelpText);
    }
    // firstText takes its text from details.helpText but its visibility from the model's
    // emptyVisibility, so the two update on different bits.
    if ((dirtyFlags & 0x205L) != 0) {
            this.firstText.setVisibility(hoursPerWeekModelEmptyVisibility);
    }
    if ((dirtyFlags & 0x303L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, hoursPerWeekModelDetailsError);
    }
    if ((dirtyFlags & 0x283L) != 0) {
            this.secondText.setVisibility(hoursPerWeekModelDetailsInvalidViewVISIBLEViewGONE);
            this.thirdText.setVisibility(hoursPerWeekModelDetailsInvalidViewVISIBLEViewGONE);
    }
  }
  @Override
  public final void handleItemSelected(int index, AdapterView adapterView, View view, int i, long l) {
    HoursPerWeekDropdown hoursPerWeekModel = this.hoursPerWeekModel;
    boolean hoursPerWeekModelJavaLangObjectNull = false;

    hoursPerWeekModelJavaLangObjectNull = (hoursPerWeekModel) != (null);
    if (hoursPerWeekModelJavaLangObjectNull) {
        hoursPerWeekModel.onItemSelected(i);
    }
  }
}

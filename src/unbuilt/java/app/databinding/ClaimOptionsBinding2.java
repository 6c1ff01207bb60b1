/*
 * Binds a ClaimOptionsViewObservable to a screen made of a message box and eight included layouts,
 * each with its own binding. The view observable exposes ten child objects, two of them LiveData.
 * executeBindings fetches them, registers each one for change callbacks under local ids 0 to 9,
 * and hands them to the message box or to the include bindings. Change callbacks and
 * setViewObservable only set bits in dirtyFlags and request a rebind. executeBindings consumes
 * those bits and then flushes every include, so their views update in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all eight includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.ccm.claimoptions.ClaimOptionsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ClaimOptionsBinding2 extends ClaimOptionsBinding  {

  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;
  static {
    // Ten slots are mapped: 0 is the root LinearLayout, 1 the message box, and 2 to 9 the includes
    // in the order listed below. The string, the index and the layout id at the same position
    // describe one include.
    includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    includedLayouts.setIncludes(0,
      new String[] {"dhs_text_view_bindable", "ccm_claim_option_status", "dhs_label_text_item", "dhs_label_text_item", "dhs_button_primary", "dhs_button_primary", "dhs_button_secondary", "dhs_button_secondary"},
      new int[] {2, 3, 4, 5, 6, 7, 8, 9},
      new int[] {R.layout.dhs_text_view_bindable, R.layout.ccm_claim_option_status, R.layout.dhs_label_text_item, R.layout.dhs_label_text_item, R.layout.dhs_button_primary, R.layout.dhs_button_primary, R.layout.dhs_button_secondary, R.layout.dhs_button_secondary});
    viewsWithIds = null;
  }

  public final DhsTextBinding4 headerBinding;
  public final LinearLayout rootLayout;
  public final BaseStatusTextBinding optionStatusBinding;
  public final ListItemBinding5 yesButtonBinding;
  public final ListItemBinding5 noButtonBinding;
  public final WidgetModelBinding2 yesLabelBinding;
  public final WidgetModelBinding2 noLabelBinding;
  public final ModelBinding5 continueButtonBinding;
  public final ModelBinding5 backButtonBinding;
  public final DhsMessageBox messageBox;

  /**
   * Bits 0x1 to 0x200 follow local ids 0 to 9 as dispatched in onFieldChange, 0x400 marks a new
   * view observable and 0x800 a full refresh; the constructor's invalidateAll replaces the
   * starting -1 with 0x800.
   */
  public long dirtyFlags = -1L;

  public ClaimOptionsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  public ClaimOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] boundedValues) {
    // The third argument reserves ten observed-object slots, one per child of the view observable.
    super(bindingComponent, root, 10);
    // Each include binding is cast from its slot and attached with setContainedBinding; per the
    // table above, slots 4 and 5 are dhs_label_text_item includes, 6 and 7 dhs_button_primary, and
    // 8 and 9 dhs_button_secondary.
    this.headerBinding = (DhsTextBinding4) boundedValues[2];
    setContainedBinding(this.headerBinding);;
    this.rootLayout = (LinearLayout) boundedValues[0];
    this.rootLayout.setTag(null);
    this.optionStatusBinding = (BaseStatusTextBinding) boundedValues[3];
    setContainedBinding(this.optionStatusBinding);;
    this.yesButtonBinding = (ListItemBinding5) boundedValues[4];
    setContainedBinding(this.yesButtonBinding);;
    this.noButtonBinding = (ListItemBinding5) boundedValues[5];
    setContainedBinding(this.noButtonBinding);;
    this.yesLabelBinding = (WidgetModelBinding2) boundedValues[6];
    setContainedBinding(this.yesLabelBinding);;
    this.noLabelBinding = (WidgetModelBinding2) boundedValues[7];
    setContainedBinding(this.noLabelBinding);;
    this.continueButtonBinding = (ModelBinding5) boundedValues[8];
    setContainedBinding(this.continueButtonBinding);;
    this.backButtonBinding = (ModelBinding5) boundedValues[9];
    setContainedBinding(this.backButtonBinding);;
    this.messageBox = (DhsMessageBox) boundedValues[1];
    this.messageBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resetting to 0x800 and invalidating every include makes the next pass rebuild the whole
        // screen, because 0x800 is inside every mask executeBindings tests.
        dirtyFlags = 0x800L;
    }
    headerBinding.invalidateAll();
    optionStatusBinding.invalidateAll();
    yesButtonBinding.invalidateAll();
    noButtonBinding.invalidateAll();
    yesLabelBinding.invalidateAll();
    noLabelBinding.invalidateAll();
    continueButtonBinding.invalidateAll();
    backButtonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in this binding or in any include counts; the checks run in field order and
    // stop at the first hit.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (optionStatusBinding.hasPendingBindings()) {
        return true;
    }
    if (yesButtonBinding.hasPendingBindings()) {
        return true;
    }
    if (noButtonBinding.hasPendingBindings()) {
        return true;
    }
    if (yesLabelBinding.hasPendingBindings()) {
        return true;
    }
    if (noLabelBinding.hasPendingBindings()) {
        return true;
    }
    if (continueButtonBinding.hasPendingBindings()) {
        return true;
    }
    if (backButtonBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 307 is accepted, as the view observable; any other id returns false.
    if (307 == variableId) {
      setViewObservable((ClaimOptionsViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The same owner reaches every include, so any LiveData they observe follows the same
    // lifecycle as the two LiveData children observed here.
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    optionStatusBinding.setLifecycleOwner(lifecycleOwner);
    yesButtonBinding.setLifecycleOwner(lifecycleOwner);
    noButtonBinding.setLifecycleOwner(lifecycleOwner);
    yesLabelBinding.setLifecycleOwner(lifecycleOwner);
    noLabelBinding.setLifecycleOwner(lifecycleOwner);
    continueButtonBinding.setLifecycleOwner(lifecycleOwner);
    backButtonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local id maps to the child registered under that id in executeBindings, so the casts
    // here must match those registrations.
    switch (localFieldId) {
      case 0 :
        return onChangeVisibility((LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeNoButton((IconButtonModel) object, fieldId);
      case 2 :
        return onChangeYesButton((IconButtonModel) object, fieldId);
      case 3 :
        return onChangeMessageText((LiveData<java.lang.CharSequence>) object, fieldId);
      case 4 :
        return onChangeNoLabel((ButtonModel) object, fieldId);
      case 5 :
        return onChangeStatusItem((DhsLabelObservable) object, fieldId);
      case 6 :
        return onChangeBackButton((ButtonModel) object, fieldId);
      case 7 :
        return onChangeRejectedButton((IconButtonModel) object, fieldId);
      case 8 :
        return onChangeYesLabel((ButtonModel) object, fieldId);
      case 9 :
        return onChangeContinueButton((ButtonModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each of the ten child handlers reacts only to fieldId 0, a change of the whole object, and
   * sets the bit for its local id; property-level notifications from a child return false and
   * leave the screen as it is.
   */
  public final boolean onChangeVisibility(LiveData<java.lang.Integer> visibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoButton(IconButtonModel noButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeYesButton(IconButtonModel yesButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMessageText(LiveData<java.lang.CharSequence> messageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoLabel(ButtonModel noLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStatusItem(DhsLabelObservable statusItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBackButton(ButtonModel backButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeRejectedButton(IconButtonModel rejectedButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeYesLabel(ButtonModel yesLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeContinueButton(ButtonModel continueButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewObservable(ClaimOptionsViewObservable ViewObservable) {
    this.viewObservable = ViewObservable;
    synchronized(this) {
      // 0x400 is inside every child mask, so the next pass re-fetches and re-registers all ten
      // children, which replaces the registrations held for the old observable's children.
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so that a change arriving during the update sets new
      // bits for a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.CharSequence viewObservableMessageTextGetValue = null;
    int viewObservableVisibilityGetValueUnboxed = 0;
    LiveData<java.lang.Integer> viewObservableVisibility = null;
    ClaimOptionsViewObservable viewObservable = this.viewObservable;
    java.lang.Integer viewObservableVisibilityGetValue = null;
    ButtonModel viewObservableNoLabel = null;
    ButtonModel viewObservableContinueButton = null;
    IconButtonModel viewObservableNoButton = null;
    ButtonModel viewObservableBackButton = null;
    IconButtonModel viewObservableYesButton = null;
    LiveData<java.lang.CharSequence> viewObservableMessageText = null;
    IconButtonModel viewObservableRejectedButton = null;
    DhsLabelObservable viewObservableStatusItem = null;
    ButtonModel viewObservableYesLabel = null;

    // 0xfff is the union of all twelve bits. Each inner mask adds 0xc00, for a new observable or a
    // full refresh, to one child's bit. For example, a visibility LiveData change sets 0x1 and
    // matches only 0xc01, so only the message box visibility is refreshed.
    if ((dirtyFlags & 0xfffL) != 0) {

        if ((dirtyFlags & 0xc01L) != 0) {
                if (viewObservable != null) {
                    viewObservableVisibility = viewObservable.getVisibility();
                }
                // Registration runs even when the getter yields null, so a child that is gone
                // stops reporting into this binding.
                updateLiveDataRegistration(0, viewObservableVisibility);

                viewObservableVisibilityGetValue = (viewObservableVisibility != null) ? viewObservableVisibility.getValue() : null;

                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the message box is shown in that case.
                viewObservableVisibilityGetValueUnboxed = ViewDataBinding.safeUnbox(viewObservableVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                if (viewObservable != null) {
                    viewObservableNoButton = viewObservable.getNoButton();
                }
                updateRegistration(1, viewObservableNoButton);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                if (viewObservable != null) {
                    viewObservableYesButton = viewObservable.getYesButton();
                }
                updateRegistration(2, viewObservableYesButton);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                if (viewObservable != null) {
                    viewObservableMessageText = viewObservable.getMessageText();
                }
                updateLiveDataRegistration(3, viewObservableMessageText);

                viewObservableMessageTextGetValue = (viewObservableMessageText != null) ? viewObservableMessageText.getValue() : null;
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                if (viewObservable != null) {
                    viewObservableNoLabel = viewObservable.getNoLabel();
                }
                updateRegistration(4, viewObservableNoLabel);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                if (viewObservable != null) {
                    viewObservableStatusItem = viewObservable.getStatusItem();
                }
                // Registering the status item under id 5 makes its whole-object changes set 0x20,
                // which later reaches the header include through the 0xc20 mask.
                updateRegistration(5, viewObservableStatusItem);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                if (viewObservable != null) {
                    viewObservableBackButton = viewObservable.getBackButton();
                }
                updateRegistration(6, viewObservableBackButton);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                if (viewObservable != null) {
                    viewObservableRejectedButton = viewObservable.getRejectedButton();
                }
                updateRegistration(7, viewObservableRejectedButton);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                if (viewObservable != null) {
                    viewObservableYesLabel = viewObservable.getYesLabel();
                }
                updateRegistration(8, viewObservableYesLabel);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                if (viewObservable != null) {
                    viewObservableContinueButton = viewObservable.getContinueButton();
                }
                updateRegistration(9, viewObservableContinueButton);
        }
    }
    // The status item goes to the header include and the rejected button to the option status
    // include. Each include binding receives the child object itself, not its fields.
    if ((dirtyFlags & 0xc20L) != 0) {
        this.headerBinding.setViewObservable(viewObservableStatusItem);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        this.optionStatusBinding.setModel(viewObservableRejectedButton);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        this.yesButtonBinding.setModel(viewObservableYesButton);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        this.noButtonBinding.setModel(viewObservableNoButton);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
        this.yesLabelBinding.setModel(viewObservableYesLabel);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        this.noLabelBinding.setModel(viewObservableNoLabel);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        this.continueButtonBinding.setModelObservable(viewObservableContinueButton);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        this.backButtonBinding.setModelObservable(viewObservableBackButton);
    }
    // Visibility and message text both go straight to the message box rather than to an include,
    // under masks 0xc01 and 0xc08.
    if ((dirtyFlags & 0xc01L) != 0) {
        this.messageBox.setVisibility(viewObservableVisibilityGetValueUnboxed);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        // The LiveData object itself is passed here, not its current value.
        this.messageBox.setMessageBoxText(viewObservableMessageText);
    }
    // Flushing every include here applies the models just set in this same pass, and also runs any
    // bindings the includes already had pending on their own.
    executeBindingsOn(headerBinding);
    executeBindingsOn(optionStatusBinding);
    executeBindingsOn(yesButtonBinding);
    executeBindingsOn(noButtonBinding);
    executeBindingsOn(yesLabelBinding);
    executeBindingsOn(noLabelBinding);
    executeBindingsOn(continueButtonBinding);
    executeBindingsOn(backButtonBinding);
  }
}

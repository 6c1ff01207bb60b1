/*
 * Binds an EmployerDetailsViewObservable to a scrolling form made of three included layouts. The
 * observable's input and summary fields are registered at local slots 0 and 3, so their changes
 * set bits 0x1 and 0x8. setViewObservable sets 0x10 and invalidateAll sets 0x20. executeBindings
 * hands each affected model to its included binding and then runs every child's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner cascade to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employerdetails.EmployerDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EmployerDetailsBinding2 extends EmployerDetailsBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Five binding slots. The three layouts are included inside the view at index 1
    // (contentLayout) and land at indices 2, 3 and 4, leaving 0 for the root ScrollView.
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(1, 
      new String[] {"dhs_text_field_with_border", "dhs_date_picker", "rei_view_next_cancel_buttons"},
      new int[] {2, 3, 4},
      new int[] {R.layout.dhs_text_field_with_border,
        R.layout.dhs_date_picker,
        R.layout.rei_view_next_cancel_buttons});
    VIEWS_WITH_IDS = null;
  }

  // views
  public final ScrollView scrollView;

  public final LinearLayout contentLayout;

  public final ReiViewNextCancelButtonsBinding buttonsBinding;

  public long dirtyFlags = -1L;

  public EmployerDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  public EmployerDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots are reserved, and the included bindings at indices 3 and 2 are passed
    // to the parent constructor rather than kept here.
    super(bindingComponent, root, 4, (AmountInputBinding) bindings[3], (TextInputBinding8) bindings[2]);
    scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.buttonsBinding = (ReiViewNextCancelButtonsBinding) bindings[4];
    // Marking each child as contained means the children's rebind requests are handled through
    // this binding.
    setContainedBinding(this.buttonsBinding);
    setContainedBinding(this.footerBinding);
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask executeBindings tests (0x39, 0x31, 0x38, 0x30), so the next pass
      // rereads both fields and resets all three children.
      dirtyFlags = 0x20L;
    }
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    buttonsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (buttonsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (307 == variableId) {
        setViewObservable((EmployerDetailsViewObservable) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the observable without registering it, so only its nested input and summary fields are
   * watched, through slots 0 and 3.
   */
  public void setViewObservable(EmployerDetailsViewObservable ViewObservable) {
    this.employerDetailsObservable = ViewObservable;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    buttonsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 1 and 2 are cast to the included binding types, and slots 0 and 3 to the observable's
    // field models. Only field id 0 on any slot marks a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeFirst((TextFieldModel) object, fieldId);
      case 1 :
        return onChangeThird((AmountInputBinding) object, fieldId);
      case 2 :
        return onChangeFourth((TextInputBinding8) object, fieldId);
      case 3 :
        return onChangeSecond((DatePickerModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeFirst(TextFieldModel First, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeThird(AmountInputBinding Third, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFourth(TextInputBinding8 Fourth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecond(DatePickerModel Second, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapped out under the lock so that changes during this pass set bits for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TextFieldModel viewModelGetFirst = null;
    DatePickerModel viewModelGetSecond = null;
    EmployerDetailsViewObservable viewObservable = employerDetailsObservable;

    if ((dirtyFlags & 0x39L) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
        // read viewObservable.getInputField()
        if (viewObservable != null) {
            viewModelGetFirst = viewObservable.getInputField();
        }
        // Rebinds slot 0 to the current input field, replacing any earlier one, or to none when
        // the observable is null.
        updateRegistration(0, viewModelGetFirst);
      }
      if ((dirtyFlags & 0x38L) != 0) {
        // read viewObservable.getSummaryField()
        if (viewObservable != null) {
            viewModelGetSecond = viewObservable.getSummaryField();
        }
        updateRegistration(3, viewModelGetSecond);
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        buttonsBinding.setObservable(viewObservable);
    }
    // Example: a summary-field change sets 0x8, which passes 0x39 and 0x38 but not 0x31 or 0x30.
    // So only the summary field is reread and only footerBinding gets a new model.
    if ((dirtyFlags & 0x38L) != 0) {
        footerBinding.setModel(viewModelGetSecond);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        headerBinding.setModel(viewModelGetFirst);
    }
    // Each child's pending pass runs after its new model was handed over, so all views are current
    // when this pass returns.
    ViewDataBinding.executeBindingsOn(headerBinding);
    ViewDataBinding.executeBindingsOn(footerBinding);
    ViewDataBinding.executeBindingsOn(buttonsBinding);
  }
  /* flag mapping
      flag 0 (0x1L): viewObservable.inputField
      flag 1 (0x2L): footerBinding
      flag 2 (0x4L): headerBinding
      flag 3 (0x8L): viewObservable.summaryField
      flag 4 (0x10L): viewObservable
      flag 5 (0x20L): null
    flag mapping end*/
}

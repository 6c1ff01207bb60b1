/*
 * Drives a scroll-view screen that includes an option-list question layout and a next/cancel
 * button layout, both fed from one WorkTypeViewObservable. The observable's option list model goes
 * to the work-type binding as its model and is registered under local id 0, while the observable
 * itself goes to the buttons. Invalidation, pending checks, the lifecycle owner and each binding
 * pass are forwarded to both included bindings. Mask bits: 0x1 option list changed, 0x2 work-type
 * binding changed, 0x4 observable replaced, 0x8 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class WorkTypeBinding2 extends WorkTypeBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final NextCancelAbstractBinding nextCancelButtons;

  public long mDirtyFlags = -1L;

  static {
    // The layout has four slots, and the includes inside slot 1 fill slot 2, the question binding
    // passed to the superclass, and slot 3, the buttons binding held in this class.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"},
        new int[] {2, 3},
        new int[] {R.layout.dhs_index_option_list_question_bt_text,
            R.layout.rei_view_next_cancel_buttons});
    sViewsWithIds = null;
  }

  public WorkTypeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public WorkTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local observable ids: 0 for the option list model and 1 for the
    // work-type binding, matching onFieldChange.
    super(bindingComponent, root, 2
        , (IndexOptionsBinding3) bindings[2]
        , (ScrollView) bindings[0]
        );
    setContainedBinding(this.workTypeBinding);
    this.scrollView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.nextCancelButtons = (NextCancelAbstractBinding) bindings[3];
    // The buttons binding is declared here instead of in the superclass, but it is still
    // registered as contained so that its rebinds run through this binding.
    setContainedBinding(this.nextCancelButtons);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies in both the 0xd and 0xc masks, so a full pass re-reads the option list and
        // re-sends the observable to the buttons.
        mDirtyFlags = 0x8L;
    }
    workTypeBinding.invalidateAll();
    nextCancelButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (workTypeBinding.hasPendingBindings()) {
        return true;
    }
    if (nextCancelButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (307 == variableId) {
      setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.worktype.WorkTypeViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.worktype.WorkTypeViewObservable viewObservable) {
    this.mViewObservable = viewObservable;
    synchronized(this) {
      // Bit 0x4 also lies in both masks, so replacing the observable refreshes both included
      // bindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWorkTypeBindingModelOptionList((SelectionListModel) object, fieldId);
      case 1 :
        return onChangeWorkTypeBindingOptionText((IndexOptionsBinding3) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeWorkTypeBindingModelOptionList(SelectionListModel WorkTypeBindingModelOptionList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 lies only in 0xd, so an option list change re-registers the list and re-sets
          // it on the work-type binding but leaves the buttons alone.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeWorkTypeBindingOptionText(IndexOptionsBinding3 WorkTypeBindingOptionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 is outside both masks, so this change marks a pass pending without changing
          // what this binding sets.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    workTypeBinding.setLifecycleOwner(lifecycleOwner);
    nextCancelButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AbstractOptionListViewObservable viewObservable = mViewObservable;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel workTypeBindingModelOptionList = null;

    // Example: an option list change gives mask 0x1; 0x1 & 0xd is nonzero, so the list is re-read
    // and re-set, and 0x1 & 0xc is zero, so setObservable is skipped.
    if ((dirtyFlags & 0xdL) != 0) {


            if (viewObservable != null) {
                // read viewObservable.optionListModel
                workTypeBindingModelOptionList = viewObservable.getOptionListModel();
            }

        // Re-registering under id 0 moves the change listener to the current list, or drops it
        // when the list is null.
        updateRegistration(0, workTypeBindingModelOptionList);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.workTypeBinding.setModel(workTypeBindingModelOptionList);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.nextCancelButtons.setObservable(viewObservable);
    }
    // The included bindings run their passes after their inputs are set, so they apply the new
    // model and observable in this same pass.
    executeBindingsOn(workTypeBinding);
    executeBindingsOn(nextCancelButtons);
  }
}

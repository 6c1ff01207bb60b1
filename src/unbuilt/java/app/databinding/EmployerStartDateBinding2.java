/*
 * Drives a scroll-view screen that includes a date picker layout and a next/cancel button layout,
 * feeding both from one EmployerStartDateViewObservable. The observable's date picker model goes
 * to the summary component as its model, and the observable itself goes to the footer component.
 * The model is registered under local id 2, so its changes mark this binding dirty. Invalidation,
 * pending checks, the lifecycle owner and each binding pass are forwarded to both included
 * bindings. Mask bits: 0x1 footer changed, 0x2 summary changed, 0x4 date model changed, 0x8
 * observable replaced, 0x10 full refresh.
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

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EmployerStartDateBinding2 extends EmployerStartDateBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // The layout has four binding slots, and the two included layouts sit inside slot 1, the inner
    // LinearLayout, where they fill slots 2 and 3; the constructor's casts rely on that order.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"dhs_date_picker", "rei_view_next_cancel_buttons"},
        new int[] {2, 3},
        new int[] {R.layout.dhs_date_picker,
            R.layout.rei_view_next_cancel_buttons});
    sViewsWithIds = null;
  }

  public EmployerStartDateBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public EmployerStartDateBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of local observable ids this binding tracks: 0 footer, 1 summary and 2
    // date model, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (NextCancelAbstractBinding) bindings[3]
        , (AmountInputBinding) bindings[2]
        , (ScrollView) bindings[0]
        );
    // Marking the included bindings as contained ties their rebinds to this binding, so they run
    // inside this binding's pass.
    setContainedBinding(this.footerComponent);
    setContainedBinding(this.summaryComponent);
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 lies in both the 0x1c and 0x18 masks, so a full pass re-reads the date model
        // and re-sets both components; the children are also invalidated so they redraw fully.
        mDirtyFlags = 0x10L;
    }
    summaryComponent.invalidateAll();
    footerComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen counts as pending if this binding or either included binding still has work to
    // run.
    if (summaryComponent.hasPendingBindings()) {
        return true;
    }
    if (footerComponent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (307 == variableId) {
      setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.paidworkstartdate.EmployerStartDateViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.paidworkstartdate.EmployerStartDateViewObservable viewObservable) {
    this.mViewObservable = viewObservable;
    synchronized(this) {
      // Bit 0x8 also lies in both masks, so replacing the observable re-reads its date model and
      // hands the new observable to the footer.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFooterComponent((NextCancelAbstractBinding) object, fieldId);
      case 1 :
        return onChangeSummaryComponent((AmountInputBinding) object, fieldId);
      case 2 :
        return onChangeSummaryComponentModel((DatePickerModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeFooterComponent(NextCancelAbstractBinding FooterComponent, int fieldId) {
    // Only fieldId 0, the id for a change to the whole object, is handled; changes reported under
    // any other property id return false.
    if (fieldId == 0) {
      synchronized(this) {
          // Bits 0x1 and 0x2 are not among the masks executeBindings tests, so these changes mark
          // a pass pending without changing what this binding sets.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSummaryComponent(AmountInputBinding SummaryComponent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSummaryComponentModel(DatePickerModel SummaryComponentModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 lies only in 0x1c, so a date model change re-reads the model and re-sends it
          // to the summary component but leaves the footer alone.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    summaryComponent.setLifecycleOwner(lifecycleOwner);
    footerComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.paidworkstartdate.EmployerStartDateViewObservable viewObservable = mViewObservable;
    DatePickerModel summaryComponentModel = null;

    // Example: a date model change gives mask 0x4; 0x4 & 0x1c is nonzero, so the model is re-read,
    // and 0x4 & 0x18 is zero, so setObservable is skipped.
    if ((dirtyFlags & 0x1cL) != 0) {


            if (viewObservable != null) {
                // read viewObservable.datePickerModel
                summaryComponentModel = viewObservable.getDatePickerModel();
            }

        // Re-registering under id 2 moves the change listener to the current model, or drops it
        // when the model is null, so only changes to the current model are reported.
        updateRegistration(2, summaryComponentModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.footerComponent.setObservable(viewObservable);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.summaryComponent.setModel(summaryComponentModel);
    }
    // The included bindings run their own passes only after their inputs are set, so they apply
    // the new values in this same pass.
    executeBindingsOn(summaryComponent);
    executeBindingsOn(footerComponent);
  }
}

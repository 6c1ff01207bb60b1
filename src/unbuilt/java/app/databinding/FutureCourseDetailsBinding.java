/*
 * Concrete data binding that pushes a FutureCourseFullDetailsViewObservable into two included
 * button layouts inside a scroll view. The constructor maps the inflated views, adopts the
 * includes as child bindings and calls invalidateAll. Setters and onFieldChange then OR bits into
 * mDirtyFlags. executeBindings swaps the flags to zero under the lock, re-reads only the
 * view-model properties whose bits are set, re-registers them for change callbacks and forwards
 * them to the child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cascade
 * to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.summary.FutureCourseFullDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FutureCourseDetailsBinding extends FutureCourseFullDetailsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  public final SecondaryButtonBinding viewTortaRen;

  /**
   * Bits of pending work: 0x1, 0x2 and 0x4 mark changes from local slots 0, 1 and 2, 0x8 a new
   * view model, and 0x10 a full invalidation. The constructor's invalidateAll replaces the initial
   * -1 with 0x10.
   */
  public long mDirtyFlags = -1;

  static {
    // Five binding slots: the root ScrollView at 0, the ConstraintLayout at 1, the two button
    // includes inside it at 2 and 3, and the ltlv_course_details view at 4, matching the casts in
    // the array constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, new String[]{"dhs_bt_button_primary", "dhs_bt_button_secondary"}, new int[]{2, 3}, new int[]{R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ltlv_course_details, 4);
  }

  public FutureCourseDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the views and included bindings into an array indexed by slot, which
    // the array constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FutureCourseDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are reserved, matching the three cases onFieldChange handles.
    super(bindingComponent, root, 3
        , (ValueInputBinding) bindings[2]
        , (LabelTextListView) bindings[4]
        , (ScrollView) bindings[0]
        );
    // Marking each include as a contained binding makes it a child of this binding.
    setContainedBinding(this.primaryButton);
    this.mboundView0 = (ConstraintLayout) bindings[1];
    // Clearing the tag removes the marker mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.viewTortaRen = (SecondaryButtonBinding) bindings[3];
    setContainedBinding(this.viewTortaRen);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Flags the whole layout so the first executeBindings reads every property.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than ORed because 0x10 alone satisfies every mask in
        // executeBindings.
        mDirtyFlags = 0x10L;
    }
    primaryButton.invalidateAll();
    viewTortaRen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding has dirty bits or either include still has unbound
    // changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (primaryButton.hasPendingBindings()) {
        return true;
    }
    if (viewTortaRen.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    primaryButton.setLifecycleOwner(lifecycleOwner);
    viewTortaRen.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only variable id 307 is accepted; any other id returns false and changes nothing.
    if (307 == variableId) {
      setCourseDetails((FutureCourseFullDetailsViewObservable) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setCourseDetails(FutureCourseFullDetailsViewObservable CourseDetails) {
    // Stores the view model and sets 0x8, which lies in both the 0x1a and 0x1c masks, so both
    // buttons are refreshed. Change listeners are registered later, in executeBindings, on the
    // course and courseDetail children.
    this.mViewModel = CourseDetails;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by the slot it was registered in; per executeBindings, slot 1 holds the
    // course and slot 2 the course detail. Returning true means a dirty bit was set.
    switch (localFieldId) {
      case 0 :
        return onPrimaryButtonChanged((ValueInputBinding) object, fieldId);
      case 1 :
        return onCourseDetailChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
      case 2 :
        return onCourseChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
    }
    return false;
  }
  public final boolean onPrimaryButtonChanged(ValueInputBinding primaryButtonBinding, int fieldId) {
    // Only fieldId 0, a whole-object change, is handled; any other property id returns false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  public final boolean onCourseChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel, int fieldId) {
    // Reached for slot 2. Bit 0x4 falls only in mask 0x1c, so only the course detail and primary
    // button are refreshed.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  public final boolean onCourseDetailChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel, int fieldId) {
    // Reached for slot 1. Bit 0x2 falls only in mask 0x1a, so only the course and the secondary
    // viewTortaRen button are refreshed.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelCourse = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelCourseDetail = null;
    FutureCourseFullDetailsViewObservable viewModel = this.mViewModel;

    // Mask 0x1e covers 0x2, 0x4, 0x8 and 0x10. Bit 0x1 on its own skips every read and setter,
    // leaving only the child executeBindingsOn calls.
    if ((dirtyFlags & 0x1eL) != 0) {
        // 0x1a is 0x2, 0x8 and 0x10 combined. Example: a slot 1 change sets 0x2, so only this
        // branch runs and courseDetail stays null and unused.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.course
                viewModelCourse = viewModel.getCourse();
            }
            // Moves the slot 1 listener to the current course, or drops it when the course is
            // null.
            updateRegistration(1, viewModelCourse);
        }
        // 0x1c is 0x4, 0x8 and 0x10 combined: the course detail counterpart, which re-registers
        // slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.courseDetail
                viewModelCourseDetail = viewModel.getCourseDetail();
            }
            updateRegistration(2, viewModelCourseDetail);
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The course detail feeds the primary button, while the course feeds the secondary
        // viewTortaRen button.
        this.primaryButton.setPrimaryButton(viewModelCourseDetail);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.viewTortaRen.setSecondaryButton(viewModelCourse);
    }
    // Children bind only after receiving their new values, so both buttons update in the same
    // pass.
    executeBindingsOn(primaryButton);
    executeBindingsOn(viewTortaRen);
  }
}

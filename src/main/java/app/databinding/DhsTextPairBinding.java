/*
 * Binds a CourseInfo to a LinearLayout holding two TextViews and two included DhsTextBinding4
 * layouts. Setting the model, or a change in either label observable, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes those bits and re-reads only the model values
 * whose masks match. It feeds the title and subtitle observables to the included bindings and the
 * start date strings to the text views, and then runs the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.tortaren.CourseInfo;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DhsTextPairBinding extends AdultSupervisionBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Five bound views; both includes sit inside view 0 and fill slots 3 and 4, which the
    // constructor casts to DhsTextBinding4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"dhs_text_view_bindable", "dhs_text_view_bindable"},
            new int[] {3, 4},
            new int[] {R.layout.dhs_text_view_bindable,
                R.layout.dhs_text_view_bindable});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout contentLayout;

  public final DhsTextBinding4 titleBinding;

  public final DhsTextBinding4 subtitleBinding;

  public final TextView titleView;

  public final TextView subtitleView;

  // Notifies about a new ViewModel.
  @Override
  public void setViewModel(CourseInfo viewModel) {
    // Only stores the model and marks bit 0x4 under the lock also used by executeBindings; the
    // model is read later, in the rebind requested below.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = -1L;
  /**
   * Bits: 0x1 title observable, 0x2 subtitle observable, 0x4 model set, 0x8 full invalidate. Only
   * fieldId 0 marks a bit; any other id returns false and causes no rebind.
   */
  public final boolean onSubtitleObservableChanged(DhsLabelObservable SubtitleObservable, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onTitleObservableChanged(DhsLabelObservable TitleObservable, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear in one locked step, so a change arriving mid-pass sets fresh bits for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String startDateLabel = null;
    java.lang.String startDate = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable subtitleObservable = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable titleObservable = null;
    app.tortaren.CourseInfo viewModel = this.viewModel;

    // 0xc means model or full invalidate; 0xd adds the title bit and 0xe the subtitle bit.
    // Example: only the subtitle observable fired, flags 0x2; 0x2&0xd and 0x2&0xc are 0, so only
    // the subtitle branch reruns.
    if ((dirtyFlags & 0xfL) != 0) {


        // With a null model both strings stay null and are still written to the text views.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
          // read viewModel.startDateLabel
          startDateLabel = viewModel.getStartDateLabel();
          // read viewModel.startDate
          startDate = viewModel.getStartDate();
        }
      if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
            // read viewModel.institutionView
            titleObservable = viewModel.getInstitutionView();
          }
        // Slot 0 must match onFieldChange; re-registering moves the listener to the current
        // observable.
        updateRegistration(0, titleObservable);
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (viewModel != null) {
            // read viewModel.courseNameView
            subtitleObservable = viewModel.getCourseNameView();
          }
        updateRegistration(1, subtitleObservable);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.titleBinding.setViewObservable(titleObservable);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.subtitleBinding.setViewObservable(subtitleObservable);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, startDateLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, startDate);
    }
    executeBindingsOn(titleBinding);
    executeBindingsOn(subtitleBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    if (subtitleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x8 is in every mask and forces a full recompute.
        mDirtyFlags = 0x8L;
    }
    titleBinding.invalidateAll();
    subtitleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
      case 1 :
        return onSubtitleObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBinding.setLifecycleOwner(lifecycleOwner);
    this.subtitleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      // Only id 307 is accepted; a non-CourseInfo value throws ClassCastException, and other ids
      // return false.
      setViewModel((app.tortaren.CourseInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public DhsTextPairBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DhsTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      );
    this.titleBinding = (DhsTextBinding4) bindings[3];
    setContainedBinding(this.titleBinding);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.subtitleBinding = (DhsTextBinding4) bindings[4];
    setContainedBinding(this.subtitleBinding);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Ends with a full invalidate so the first pass binds every view.
    invalidateAll();
  }

}

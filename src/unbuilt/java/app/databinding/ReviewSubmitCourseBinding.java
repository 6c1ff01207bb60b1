/*
 * Binds a ReviewAndSubmitAddCourseViewObservable to a ScrollView layout holding a review
 * information view and two includes, a text binding (actionBinding) and a next/cancel binding.
 * setCourseObservable marks bit 0x4 and a change in the label observable marks 0x2, each leading
 * to a rebind. executeBindings takes the bits and re-reads the label observable from the model. It
 * gives that observable to actionBinding and the model to nextCancelBinding, then runs both
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReviewAndSubmitAddCourseViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewSubmitCourseBinding extends ReviewAddCourseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Five bound views; the includes sit inside view 1 (contentLayout) at slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"dhs_text_view_bindable", "sd_next_cancel"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_text_view_bindable,
                R.layout.sd_next_cancel});
    // The review information view is found by its id and placed in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sd_fragment_review_information_view, 4);
  }
  // views
  public final LinearLayout contentLayout;

  public final NextCancelBindingBase nextCancelBinding;

  // Notifies about a new ViewModel.
  public void setCourseObservable(ReviewAndSubmitAddCourseViewObservable courseObservable) {
    // executeBindings reads this field as a ReviewAndSubmitBaseViewObservable, while this setter
    // and setVariable accept only the add-course subtype.
    this.viewModel = courseObservable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = -1L;
  /**
   * Bits: 0x1 title binding, 0x2 label observable, 0x4 model set, 0x8 full invalidate; only
   * fieldId 0 marks a bit, and other ids return false.
   */
  public final boolean onInformationObservableChanged(DhsLabelObservable InformationObservable, int fieldId) {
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

  /**
   * Bit 0x1 matches neither mask in executeBindings; it only makes a pass run, which still calls
   * executeBindingsOn for both includes.
   */
  public final boolean onTitleBindingChanged(DhsTextBinding4 TitleBinding, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable informationObservable = null;
    au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.ReviewAndSubmitBaseViewObservable viewModel = this.viewModel;

    // 0xe covers observable, model or invalidate; 0xc covers model or invalidate. Example:
    // setCourseObservable gives 0x4, which passes both masks, so the label is re-read and both
    // includes get new values.
    if ((dirtyFlags & 0xeL) != 0) {


        // A null model leaves the observable null, and null is then passed to both
        // updateRegistration and actionBinding.
        if (viewModel != null) {
          // read viewModel.getLabelObservable()
          informationObservable = viewModel.getLabelObservable();
        }
        updateRegistration(1, informationObservable);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.nextCancelBinding.setObservable(viewModel);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.actionBinding.setViewObservable(informationObservable);
    }
    executeBindingsOn(actionBinding);
    executeBindingsOn(nextCancelBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionBinding.hasPendingBindings()) {
        return true;
    }
    if (nextCancelBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 replaces all other bits and falls inside both masks.
        mDirtyFlags = 0x8L;
    }
    actionBinding.invalidateAll();
    nextCancelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleBindingChanged((DhsTextBinding4) object, fieldId);
      case 1 :
        return onInformationObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.actionBinding.setLifecycleOwner(lifecycleOwner);
    this.nextCancelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      // Only id 307 is handled; other types throw ClassCastException on the cast.
      setCourseObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReviewAndSubmitAddCourseViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public ReviewSubmitCourseBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ReviewSubmitCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (review information view), slot 0 (ScrollView) and slot 2 (text include) go to the
    // superclass, with two local fields for the two registration slots.
    super(bindingComponent, root, 2
      , (au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView) bindings[4], (android.widget.ScrollView) bindings[0]
      , (DhsTextBinding4) bindings[2]
      );
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.nextCancelBinding = (NextCancelBindingBase) bindings[3];
    setContainedBinding(this.nextCancelBinding);
    this.scrollView.setTag(null);
    setContainedBinding(this.actionBinding);
    setRootTag(root);
    invalidateAll();
  }

}

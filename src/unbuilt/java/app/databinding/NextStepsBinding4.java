/*
 * Binds a screen whose view observable supplies a markdown text observable and a button model to
 * two included layouts. Setting the observable through setVariable or its setter marks a dirty bit
 * and schedules a rebind. executeBindings then reads the nested models, registers them in local
 * field slots and passes them to the included bindings. A later change in a registered model
 * reaches onFieldChange and sets its own bit, so the next pass re-reads only the paths whose mask
 * holds that bit. Each method here touches mDirtyFlags under the object's lock. Invalidation,
 * pending checks and lifecycle owner changes are passed on to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.NextStepsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NextStepsBinding4 extends NextStepsBinding3 {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots are mapped: 0 is the root ScrollView, 1 is the ConstraintLayout that holds the
    // includes, and 2 and 3 are the included markdown text and primary button layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"dhs_markdown_text_view", "dhs_button_primary"},
        new int[] {2, 3},
        new int[] {R.layout.dhs_markdown_text_view, R.layout.dhs_button_primary});
    sViewsWithIds = null;
  }

  // 0x1-0x4: observed fields, 0x8: bound view observable, 0x10: full rebind
  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public final DhsButtonPrimaryBinding mboundView3;

  public NextStepsBinding4(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-element array indexed by those slot numbers, and the next
    // constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public NextStepsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of local field slots, matching ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (MarkdownTextBinding) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    // The tag that was used to find this view during mapping is cleared now that the view is held
    // in a field.
    this.mboundView0.setTag(null);
    this.mboundView3 = (DhsButtonPrimaryBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    setContainedBinding(this.includedButtons);
    this.contentScroll.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the first pass gives both included layouts a value, which is
    // null while no observable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR, because 0x10 is part of every mask in
        // executeBindings and any finer pending bits add nothing.
        mDirtyFlags = 0x10L;
    }
    includedButtons.invalidateAll();
    mboundView3.invalidateAll();
    // The children are invalidated first, so their own passes, flushed at the end of
    // executeBindings, also redo everything.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked under the lock first, then each included binding; one pending
        // source is enough to return true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedButtons.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedButtons.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 307 is accepted. Any other id stores nothing and returns false, telling the
    // caller the variable does not belong to this layout.
    if (307 == variableId) {
      setNextStepsViewObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.NextStepsViewObservable) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setNextStepsViewObservable(au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.NextStepsViewObservable NextStepsViewObservable) {
    // The observable is stored before the bit is set, so the pass that the bit triggers reads the
    // new value.
    this.mViewObservable = NextStepsViewObservable;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedButtons((MarkdownTextBinding) object, fieldId);
      case 1 :
        return onChangeMarkdownTextViewObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
      case 2 :
        return onChangeButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludedButtons(MarkdownTextBinding IncludedButtons, int fieldId) {
    // Only fieldId 0, the catch-all property id, marks a bit; a change to any other property
    // returns false and requests no rebind. The two handlers below follow the same rule for bits
    // 0x2 and 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMarkdownTextViewObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownTextViewObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a change arriving during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.NextStepsViewObservable viewObservable = mViewObservable;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable markdownTextViewObservable = null;

    // 0x1e covers bits 0x2, 0x4, 0x8 and 0x10, so a pass with only bit 0x1 skips both reads.
    if ((dirtyFlags & 0x1eL) != 0) {



        // 0x1a means markdown observable (0x2), new view observable (0x8) or full rebind (0x10).
        // Example: a button model change sets only 0x4; 0x4 & 0x1a is 0, so the markdown
        // observable is neither re-read nor re-registered.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewObservable != null) {
                    // read nextStepsViewObservable.getMarkdownTextViewObservable()
                    markdownTextViewObservable = viewObservable.getMarkdownTextViewObservable();
                }
            // Moves slot 1's listener to the current markdown observable; passing null leaves the
            // slot unobserved.
            updateRegistration(1, markdownTextViewObservable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewObservable != null) {
                    // read nextStepsViewObservable.getButtonModel()
                    buttonModel = viewObservable.getButtonModel();
                }
            updateRegistration(2, buttonModel);
        }
    }
    // This uses the same mask as the read above, so the button layout never receives the unread
    // null placeholder.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.mboundView3.setModel(buttonModel);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.includedButtons.setViewObservable(markdownTextViewObservable);
    }
    // The included bindings are flushed after their inputs were set, so they show the new values
    // in this same pass.
    executeBindingsOn(includedButtons);
    executeBindingsOn(mboundView3);
  }
}

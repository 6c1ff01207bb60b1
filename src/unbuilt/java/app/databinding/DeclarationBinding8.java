/*
 * Binds a DeclarationViewObservable to a ScrollView layout with two includes: a markdown text
 * binding and a next/cancel binding. setDeclaration marks bit 0x4 and requests a rebind; a change
 * in the markdown observable marks 0x2. executeBindings takes the bits and re-reads the markdown
 * observable from the declaration when needed. It hands that observable to the markdown include
 * and the declaration itself to the next/cancel include, then runs both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationBinding8 extends DeclarationBinding5 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Four bound views; both includes sit inside view 1 (rootLayout) and fill slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_view", "sd_next_cancel"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_markdown_text_view,
                R.layout.sd_next_cancel});
    sViewsWithIds = null;
  }
  // views
  public final ConstraintLayout rootLayout;

  public final NextCancelBindingBase nextCancelBinding;

  // dirty flag
  public  long mDirtyFlags = -1L;
  /**
   * Bits: 0x1 markdown binding, 0x2 markdown observable, 0x4 declaration set, 0x8 full invalidate;
   * only fieldId 0 marks a bit.
   */
  public final boolean onMarkdownObservableChanged(DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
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
   * Bit 0x1 is in none of the masks in executeBindings, so it only makes a pass run, which still
   * reaches executeBindingsOn for both includes.
   */
  public final boolean onMarkdownBindingChanged(MarkdownTextBinding MarkdownBinding, int fieldId) {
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

  // Notifies about a new ViewModel.
  public void setDeclaration(DeclarationViewObservable declaration) {
    // Stored in the inherited declarationViewObservable field, which executeBindings reads.
    this.declarationViewObservable = declaration;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable itemObservable = null;
    au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.DeclarationViewObservable declarationViewObservable = this.declarationViewObservable;

    // 0xe covers observable, declaration or full invalidate; 0xc covers only declaration or
    // invalidate. Example: flags 0x2 pass 0xe but not 0xc, so the markdown include is rebound
    // while next/cancel keeps its observable.
    if ((dirtyFlags & 0xeL) != 0) {


        if (declarationViewObservable != null) {
          // read declarationViewObservable.getMarkDownObservable()
          itemObservable = declarationViewObservable.getMarkDownObservable();
        }
        // Slot 1 must match the case 1 branch of onFieldChange.
        updateRegistration(1, itemObservable);

    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.nextCancelBinding.setObservable(declarationViewObservable);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.includedBinding.setViewObservable(itemObservable);
    }
    executeBindingsOn(includedBinding);
    executeBindingsOn(nextCancelBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedBinding.hasPendingBindings()) {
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
        // Assigns, not ORs: 0x8 lies in both masks, so everything is recomputed.
        mDirtyFlags = 0x8L;
    }
    includedBinding.invalidateAll();
    nextCancelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMarkdownBindingChanged((MarkdownTextBinding) object, fieldId);
      case 1 :
        return onMarkdownObservableChanged((DhsMarkDownTextViewObservable) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
    this.nextCancelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      // Only id 307 is handled; the cast throws ClassCastException for any other type.
      setDeclaration((DeclarationViewObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public DeclarationBinding8(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DeclarationBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ScrollView in slot 0 and the markdown include in slot 2 go to the superclass; the two
    // local fields match the two registration slots.
    super(bindingComponent, root, 2
      , (MarkdownTextBinding) bindings[2], (android.widget.ScrollView) bindings[0]
      );
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.nextCancelBinding = (NextCancelBindingBase) bindings[3];
    setContainedBinding(this.nextCancelBinding);
    setContainedBinding(this.includedBinding);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Full invalidate last, so the first pass binds all views.
    invalidateAll();
  }

}

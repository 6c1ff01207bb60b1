/*
 * Binds a frame that includes a pill layout and passes its PillViewItem state down to the included
 * LabelBinding. setState, or setVariable with id 307, registers the state in slot 0, sets dirty
 * bit 0x1 and requests a rebind. executeBindings hands the state to the child's setModel when 0x1
 * or 0x2 is set, then runs the child's pending bindings. Invalidation, the pending check and the
 * lifecycle owner all pass down to the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.models.PillViewItem;

public class PillContainerBinding extends HeaderBinding3 {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    // Two binding slots: the layout at slot 0 includes dhs_pill, and the included binding lands in
    // slot 1.
    includes = new ViewDataBinding.IncludedLayouts(2);
    includes.setIncludes(0, new String[] {"dhs_pill"}, new int[] {1}, new int[] {R.layout.dhs_pill});
    viewIds = null;
  }

  public final FrameLayout container;

  public final LabelBinding pillBinding;

  public long dirtyFlags = -1L;

  public PillContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  public PillContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.pillBinding = (LabelBinding) bindings[1];
    // Registers the included binding as a child of this one so the base class tracks it as part of
    // this hierarchy.
    setContainedBinding(this.pillBinding);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks full invalidation; the child is invalidated too, so its own views refresh in
        // the next pass.
        dirtyFlags = 0x2L;
    }
    this.pillBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either this binding or the included pill binding still has dirty
    // flags.
    if (pillBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (307 == variableId) {
          setState((PillViewItem) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding so both observe with one lifecycle.
    this.pillBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onStateFieldChanged((PillViewItem) object, fieldId);
    }
    return false;
  }
  public final boolean onStateFieldChanged(PillViewItem state, int fieldId) {
    switch (fieldId) {
      // Only field 0, a wholesale change, is tracked; any other state field returns false and
      // marks nothing.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public void setState(PillViewItem state) {
    updateRegistration(0, state);
    // The state is stored in viewModel, a field the superclass declares.
    this.viewModel = state;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PillViewItem state = this.viewModel;
    if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither 0x1 nor 0x2 is set, so the child keeps its previous model.
            this.pillBinding.setModel(state);
    }
    // Runs the child's pending bindings on every pass, even when this binding had no dirty bits.
    executeBindingsOn(pillBinding);
  }
}

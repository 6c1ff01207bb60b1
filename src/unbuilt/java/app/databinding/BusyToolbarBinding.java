/*
 * Shows or hides an included busy barrier from a global observable's busy LiveData. Setting the
 * observable marks bit 0x2 and requests a rebind. executeBindings then reads isBusy, observes that
 * LiveData in local slot 0 and passes its current value to the barrier binding. Later LiveData
 * changes come back through onFieldChange to onDataChange, which marks bit 0x1 so the next pass
 * re-reads the value. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the barrier binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class BusyToolbarBinding extends AddressAccommodationContactBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  static {
    // Four binding slots; the include at slot 0 places the dhs_busy_barrier layout in slot 1, and
    // the toolbar views below take slots 2 and 3.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, 
        new String[] {"dhs_busy_barrier"},
        new int[] {1},
        new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_busy_barrier});
  }
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.fl_toolbar, 2);
    viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.toolbar, 3);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final VisibilityBinding barrierBinding;

  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x8 before any binding
   * pass.
   */
  public long dirtyFlags = -1L;

  public BusyToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public BusyToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[3]);
    this.barrierBinding = (VisibilityBinding) bindings[1];
    setContainedBinding(this.barrierBinding);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x8 marks everything stale and is part of the 0xb mask, so the next pass reads
            // isBusy again.
            dirtyFlags = 0x8L;
    }
    barrierBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (barrierBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only ids 307 and 542 are accepted; any other id returns false so the caller knows nothing
    // was set.
    if (307 == variableId) {
      setGlobalObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactGlobalObservable) variable);
    }
    else if (542 == variableId) {
      setView((android.view.View) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGlobalObservable(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactGlobalObservable GlobalObservable) {
    this.globalObservable = GlobalObservable;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }
  public void setView(android.view.View View) {
    rootView = View;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChange((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onDataChange(LiveData<Boolean> Data, int fieldId) {
    // Only fieldId 0 marks bit 0x1; other field ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactGlobalObservable globalObservable = this.globalObservable;
    androidx.lifecycle.LiveData<java.lang.Boolean> data = null;
    java.lang.Boolean dataGetValue = null;

    if ((dirtyFlags & 0xbL) != 0) {


        // read globalObservable.isBusy
        data = globalObservable != null ? globalObservable.isBusy() : null;
        // Registering slot 0 on each pass moves the observer to the current LiveData; a null data
        // drops the registration.
        updateLiveDataRegistration(0, data);


        if (data != null) {
            // read globalObservable.isBusy().getValue()
            dataGetValue = data.getValue();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // dataGetValue stays null when no observable is set or the LiveData holds no value, and that
      // null is passed on as is.
      barrierBinding.setVisible(dataGetValue);
    }
    executeBindingsOn(barrierBinding);
  }
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData observation needs a lifecycle owner, so the included barrier binding receives the
    // same one.
    super.setLifecycleOwner(lifecycleOwner);
    barrierBinding.setLifecycleOwner(lifecycleOwner);
  }

}

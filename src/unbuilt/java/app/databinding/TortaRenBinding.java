/*
 * Keeps a toolbar title, a header progress value and a busy barrier's visibility in step with
 * three LiveData values of a TortaRenGlobalObservable. setTortaRen and the LiveData change
 * callbacks only set dirty bits and request a rebind. executeBindings then takes and clears the
 * bits, reads each affected LiveData, re-registers its observer, and writes the value to the
 * toolbar or to one of the two included bindings. LiveData observation runs against the owner
 * given to setLifecycleOwner, which is also handed to both includes, and invalidation, execution
 * and pending checks likewise cover the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.TortaRenGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binds a TortaRenGlobalObservable to the toolbar title, the header progress value and the
 * busy barrier visibility. Dirty bits: 0x1 level state, 0x2 toolbar title, 0x4 show barrier, 0x8
 * barrier include, 0x10 the variable itself, 0x20 full invalidation.
 */
public class TortaRenBinding extends TortaRenBinding2 {
   /**
    * Tells mapBindings which views of the root are include layouts and which binding slots they
    * fill.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes;

   public static final SparseIntArray sViewsWithIds;

   static {
      // Five slots: 0 the ConstraintLayout holding includes 2 (status progress bar) and 3 (busy
      // barrier), 1 the toolbar, 4 the frame found by id.
      sIncludes = new ViewDataBinding.IncludedLayouts(5);
      sIncludes.setIncludes(0, new String[] {"dhs_status_progress_bar", "dhs_busy_barrier"}, new int[] {2, 3}, new int[] {R.layout.dhs_status_progress_bar, R.layout.dhs_busy_barrier});
      sViewsWithIds = new SparseIntArray();
      // fl_toolbar is found by its id and placed in slot 4, which the constructor passes up as a
      // FrameLayout.
      sViewsWithIds.put(R.id.fl_toolbar, 4);
   }

   public final ConstraintLayout mboundView0;
   /**
    * The barrier include; its visibility is driven by the showBarrier LiveData.
    */
   public final VisibilityBinding mboundView3;
   // dirty flag
   public long mDirtyFlags = 0xffffffffffffffffL;

   public TortaRenBinding(DataBindingComponent bindingComponent,
                              View root) {
      // mapBindings walks root and returns the five views and include bindings that the other
      // constructor casts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public TortaRenBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
      // 4 reserves observer slots 0 to 3, matching the cases in onFieldChange; mapped slots 4, 2
      // and 1 become the superclass's frame, headerView and toolbar.
      super(bindingComponent, root, 4
              , (android.widget.FrameLayout) bindings[4]
              , (ProgressValueBinding) bindings[2]
              , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView3 = (VisibilityBinding) bindings[3];
      // Both includes become contained bindings so their rebind requests go through this binding.
      setContainedBinding(this.mboundView3);
      setContainedBinding(this.headerView);
      // Clears the marker tag that mapBindings used to find the toolbar.
      this.toolbar.setTag(null);
      setRootTag(root);
      // Starts fully dirty so the first pass reads and registers every LiveData.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x20 alone selects every LiveData block in executeBindings because it is part of 0x37,
         // 0x31, 0x34 and 0x32.
         mDirtyFlags = 0x20L;
      }
      // Includes are invalidated too so their views are rebound in the same pass.
      headerView.invalidateAll();
      mboundView3.invalidateAll();
      requestRebind();
   }

   @Override
   @SuppressWarnings("unchecked")
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // 307 must match the id passed to notifyPropertyChanged in setTortaRen; any other id
      // returns false so the caller knows this layout lacks that variable.
      if (307 == variableId) {
         setTortaRen((TortaRenGlobalObservable) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Stores the observable and sets 0x10, which like 0x20 is in all four masks, so the next pass
    * rereads all three LiveData values from the new object and moves the observers onto them.
    */
   public void setTortaRen(TortaRenGlobalObservable tortaRen) {
      this.tortaRen = tortaRen;
      synchronized (this) {
         mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(307);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // The lifecycle owner decides when the LiveData observers registered here and in the
      // includes are active, so both includes receive the same owner.
      super.setLifecycleOwner(lifecycleOwner);
      headerView.setLifecycleOwner(lifecycleOwner);
      mboundView3.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0 :
            return onIntegerChanged((LiveData<Integer>) object, fieldId);
         case 1 :
            return onStringChanged((LiveData<String>) object, fieldId);
         case 2 :
            return onBooleanChanged((LiveData<Boolean>) object, fieldId);
         case 3 :
            return onBarrierChanged((ProgressValueBinding) object, fieldId);
      }
      return false;
   }

   /**
    * A change arrives with fieldId 0 and sets the level-state bit; returning true makes the base
    * class request a rebind, while any other fieldId returns false.
    */
   public final boolean onIntegerChanged(LiveData<Integer> levelState,
                                         int fieldId) {
      switch (fieldId) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x1L;
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Example: a title emission sets 0x2; in executeBindings 0x2 & 0x32 is non-zero but 0x2 & 0x31
    * and 0x2 & 0x34 are zero, so only the toolbar title is rewritten.
    */
   public final boolean onStringChanged(LiveData<String> toolbarTitle,
                                        int fieldId) {
      switch (fieldId) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x2L;
            }
            return true;
         }
      }
      return false;
   }

   /**
    * A barrier emission sets 0x4, which of the inner masks only 0x34 contains, so only
    * mboundView3's visibility is rewritten.
    */
   public final boolean onBooleanChanged(LiveData<Boolean> showBarrier,
                                         int fieldId) {
      switch (fieldId) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x4L;
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Sets 0x8 for slot 3 on fieldId 0; 0x8 lies outside 0x37, 0x31, 0x34 and 0x32, so none of this
    * binding's own value blocks run for it.
    */
   public final boolean onBarrierChanged(ProgressValueBinding barrier,
                                         int fieldId) {
      switch (fieldId) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x8L;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      // Flags are copied and cleared under the lock so a change arriving mid-pass sets fresh bits
      // for the next pass instead of being lost.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      // Read once into a local so all three blocks use the same observable even if setTortaRen
      // runs meanwhile.
      TortaRenGlobalObservable tortaRen = this.tortaRen;
      java.lang.String tortaRenToolbarTitleValue = null;
      androidx.lifecycle.LiveData<java.lang.Integer> tortaRenLevelState = null;
      java.lang.Integer tortaRenLevelStateValue = null;
      androidx.lifecycle.LiveData<java.lang.Boolean> tortaRenShowBarrier = null;
      java.lang.Boolean tortaRenShowBarrierValue = null;
      androidx.lifecycle.LiveData<java.lang.String> tortaRenToolbarTitle = null;

      // 0x37 is every bit except 0x8; each inner mask adds 0x10 and 0x20 to one LiveData's own
      // bit: 0x31 level state, 0x34 show barrier, 0x32 toolbar title.
      if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (tortaRen != null) {
                        tortaRenLevelState = tortaRen.getLevelState();
                    }
                    // Registering slot 0 even with a null LiveData drops the observer on a
                    // previous observable's LiveData.
                    updateLiveDataRegistration(0, tortaRenLevelState);

                    if (tortaRenLevelState != null) {
                        // getValue is null when no value has been set; that null is passed on to
                        // setProgressValue unchanged.
                        tortaRenLevelStateValue = tortaRenLevelState.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (tortaRen != null) {
                        tortaRenShowBarrier = tortaRen.getShowBarrier();
                    }
                    // Slot 2 matches the case in onFieldChange that routes to onBooleanChanged.
                    updateLiveDataRegistration(2, tortaRenShowBarrier);

                    if (tortaRenShowBarrier != null) {
                        tortaRenShowBarrierValue = tortaRenShowBarrier.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (tortaRen != null) {
                        tortaRenToolbarTitle = tortaRen.getToolbarTitle();
                    }
                    // Slot 1 matches the case in onFieldChange that routes to onStringChanged.
                    updateLiveDataRegistration(1, tortaRenToolbarTitle);

                    if (tortaRenToolbarTitle != null) {
                        tortaRenToolbarTitleValue = tortaRenToolbarTitle.getValue();
                    }
            }
      }
      // Views are written only after all values are read, and each write uses the same mask as its
      // read, so a value left null because its block was skipped is never written.
      if ((dirtyFlags & 0x34L) != 0) {
         // A null observable or an unset LiveData passes null to setVisible.
         this.mboundView3.setVisible(tortaRenShowBarrierValue);
      }
      if ((dirtyFlags & 0x31L) != 0) {
         this.headerView.setProgressValue(tortaRenLevelStateValue);
      }
      if ((dirtyFlags & 0x32L) != 0) {
         // A null observable or an unset title LiveData gives the toolbar a null title.
         this.toolbar.setTitle(tortaRenToolbarTitleValue);
      }
      // Includes run their pending bindings in this same pass, after receiving their new values.
      executeBindingsOn(headerView);
      executeBindingsOn(mboundView3);
   }

   @Override
   public boolean hasPendingBindings() {
      // Reports pending work if any own bit is set or either include still has bindings to run.
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (headerView.hasPendingBindings()) {
         return true;
      }
      if (mboundView3.hasPendingBindings()) {
         return true;
      }
      return false;
   }


}

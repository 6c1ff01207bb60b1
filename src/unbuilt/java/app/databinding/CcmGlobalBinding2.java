/*
 * Binds a CcmGlobalObservable's busy state to an included busy-barrier binding on a screen with a
 * toolbar. setGlobalObservable flags bit 2 and asks for a rebind. executeBindings then fetches the
 * observable's LiveData busy state and registers it as observed slot 0, so later value changes
 * return through onFieldChange as bit 1. It then passes the current value to the included
 * binding's setVisible. The included binding is a child: invalidation, lifecycle owner and pending
 * checks are forwarded to it, and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.appbar.AppBarLayout;

public class CcmGlobalBinding2 extends CcmGlobalBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   @NonNull
   public final BusyBarrierBinding mboundView02;

   static {
      // Four bound views in all: the root at index 0 holds the included layout at index 1, and the
      // two toolbar views with ids sit at indexes 2 and 3. The constructor casts bindings by these
      // indexes.
      sIncludes = new ViewDataBinding.IncludedLayouts(4);
      sIncludes.setIncludes(0, new String[]{"dhs_busy_barrier"}, new int[]{1}, new int[]{R.layout.dhs_busy_barrier});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.fl_toolbar, 2);
      sViewsWithIds.put(R.id.ccm_toolbar, 3);
   }

   public CcmGlobalBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
   }

   public CcmGlobalBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1, (Toolbar)bindings[3], (ConstraintLayout)bindings[0], (AppBarLayout)bindings[2]);
      // -1 marks everything until invalidateAll narrows it to 4.
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.mboundView02 = (BusyBarrierBinding)bindings[1];
      this.setContainedBinding(this.mboundView02);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * A change of the observed LiveData arrives as fieldId 0 and sets bit 1; any other id returns
    * false.
    */
   public final boolean onChangeBusyState(LiveData<Boolean> busyState, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CcmGlobalObservable globalObservable = this.globalObservable;
      Boolean busy = null;
      LiveData<Boolean> busyState;
      // 7 = 1+2+4: a new LiveData value, a new observable or a full refresh all re-read the state.
      if((dirtyFlags & 7L) != 0L) {
         if(globalObservable != null) {
            busyState = globalObservable.getBusyState();
         } else {
            busyState = null;
         }

         // Re-registered on each such pass so the slot follows whichever LiveData the current
         // observable returns. With no observable, busyState is null and busy stays null, and it
         // is still passed on below.
         this.updateLiveDataRegistration(0, busyState);
         if(busyState != null) {
            // LiveData.getValue returns null while no value has been set, so busy can be null even
            // with a LiveData present.
            busy = busyState.getValue();
         }
      }

      if((dirtyFlags & 7L) != 0L) {
         this.mboundView02.setVisible(busy);
      }

      // Runs the child's pending bindings after setVisible so the new visibility is applied in
      // this same pass.
      executeBindingsOn(this.mboundView02);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Still true when this binding is clean but the child has work, so waiting on this binding
      // also covers the child.
      if(this.mboundView02.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 4 alone satisfies the mask of 7, forcing the busy state to be fetched and
         // re-registered.
         this.mDirtyFlags = 4L;
      }

      this.mboundView02.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }

      return this.onChangeBusyState((LiveData)object, fieldId);
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passed to the child so its LiveData observations follow the same lifecycle as this
      // binding.
      this.mboundView02.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if(307 == variableId) {
         this.setGlobalObservable((CcmGlobalObservable)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setGlobalObservable(@Nullable CcmGlobalObservable globalObservable) {
      this.globalObservable = globalObservable;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(307);
      super.requestRebind();
   }
}

/*
 * Concrete binding for a ScrollView layout that shows a ClosedPeriodsViewObservable through an
 * included DhsTextBinding4 and a RecyclerView. setViewObservable stores the model, sets a dirty
 * bit and requests a rebind. executeBindings then reads the model's header text observable,
 * registers it as local field 1, and hands it to the included binding. mDirtyFlags, guarded by
 * synchronized(this), carries state between the setter, the change handlers and that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ClosedPeriodsBinding2 extends ClosedPeriodsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the include sits inside slot 1 (the ConstraintLayout), and its
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"dhs_text_view_bindable"}
            , new int[] {2}
            , new int[] {R.layout.dhs_text_view_bindable});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding tag, so mapBindings finds it by this id and places it in slot 3.
        sViewsWithIds.put(R.id.sd_closed_period_list, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ClosedPeriodsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ClosedPeriodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, 0 and 1, routed by onFieldChange. Slot 0
        // is the root ScrollView.
        super(bindingComponent, root, 2
            , (DhsTextBinding4) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedBinding);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 3 is left. Because 0x8 lies inside the 0xe
                // mask, the next pass re-reads the header.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately.
        includedBinding.invalidateAll();
        requestRebind();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted, the same id setViewObservable notifies; any other id returns
        // false and changes nothing.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.ClosedPeriodsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.ClosedPeriodsViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Flag 2; 0x4 & 0xe is non-zero, so the next pass fetches the header observable again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 only sets flag 0, and 0x1 & 0xe is 0. Such a change alone re-reads
                // nothing here and just runs the included binding.
                return onPeriodsChanged((DhsTextBinding4) object, fieldId);
            case 1 :
                return onDetailsChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsTextViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onPeriodsChanged(DhsTextBinding4 Periods, int fieldId) {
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
    public final boolean onDetailsChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsTextViewObservable Details, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.ClosedPeriodsViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsTextViewObservable details = null;

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.headerText
                    details = viewObservable.getHeaderText();
                }
                // Moves the field-1 listener to the current header observable. With a null model,
                // null is registered, which drops the listener, and null is passed on below.
                updateRegistration(1, details);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.includedBinding.setViewObservable(details);
        }
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): viewObservable.headerText
        flag 2 (0x4L): viewObservable
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

/*
 * Binds a YalJskStartDateViewObservable to a start-date layout made of a date-picker include and a
 * next/cancel include. setStartDateViewObservable stores the observable and sets bit 0x4.
 * executeBindings reads and clears the bits and fetches the DatePickerModel from
 * getStartDateModel. It registers the model as observed field 0, sets it on the date child, and
 * hands the whole observable to the next/cancel child. The two children are guarded by different
 * masks, so a date-model change alone leaves the next/cancel child untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskStartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class YalJskStartDateBinding extends StartDateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final NextCancelBindingBase nextCancelBinding;

    static {
        // Four slots: 0 the ScrollView root, 1 the LinearLayout holding the date-picker include in
        // slot 2 and the sd_next_cancel include in slot 3. sViewsWithIds is null because no other
        // view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"dhs_date_picker", "sd_next_cancel"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_date_picker, R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }

    public YalJskStartDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public YalJskStartDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the date model and 1 for the AmountInputBinding passed
        // in from slot 2, matching onFieldChange.
        super(bindingComponent, root, 2
            , (ScrollView) bindings[0]
            , (AmountInputBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Slot 3 becomes the next/cancel child and is registered so its rebind requests route
        // through this binding.
        this.nextCancelBinding = (NextCancelBindingBase) bindings[3];
        setContainedBinding(this.nextCancelBinding);
        this.scrollView.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone lies in both the 0xd and 0xc masks, so the next pass re-reads the date
                // model and re-sends the observable to the next/cancel child.
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or either child has work, checked in that order.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes field 0 to the date-model handler and field 1 to the included-binding handler.
        // Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservableStartDateModel((DatePickerModel) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((AmountInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservableStartDateModel(DatePickerModel ViewObservableStartDateModel, int fieldId) {
        // A whole-object change sets bit 0x1. It is inside 0xd but not 0xc, so only the date child
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(AmountInputBinding IncludedBinding, int fieldId) {
        // Bit 0x2 is outside both masks. It marks the binding pending without re-reading the date
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is handled. A non-null value of another type under that id fails
        // the cast.
        if (307 == variableId) {
            setStartDateViewObservable((YalJskStartDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStartDateViewObservable(YalJskStartDateViewObservable StartDateViewObservable) {
        // Stores into the superclass field. Bit 0x4 lies in both masks, so both children are
        // updated on the next pass.
        this.viewObservable = StartDateViewObservable;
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
            // The bits are copied and cleared under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YalJskStartDateViewObservable viewObservable = this.viewObservable;
        DatePickerModel viewObservableStartDateModel = null;

        // Example: after a date-model change only 0x1 is set. 0x1 & 0xd = 0x1, so the model is
        // re-read, while 0x1 & 0xc = 0 below skips the next/cancel child. After a new observable,
        // 0x4 matches both.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewObservable != null) {
                    viewObservableStartDateModel = viewObservable.getStartDateModel();
                }
                // Moves observed field 0 onto the current date model, or clears it when the model
                // is null, so a replaced model stops reaching onFieldChange.
                updateRegistration(0, viewObservableStartDateModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This child gets the whole observable, so only a new observable or a full rebind
            // updates it.
            this.nextCancelBinding.setObservable(viewObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the fetch, so the null default never reaches the child when
            // the model was not re-read.
            includedBinding.setModel(viewObservableStartDateModel);
        }

        // Both children run after their inputs were set above, so they show the new values in this
        // same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(nextCancelBinding);
    }
    // one bit per observed field and the variable; 0x8 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an attendee screen whose content layout hosts two included layouts, and feeds one view
 * observable into both. setViewObservable stores the observable and sets dirty bit 0x4, while
 * observed changes set bit 0x1 or 0x2 through onFieldChange. executeBindings then takes the bits,
 * re-reads attendeeState, hands it to the itemView binding, hands the observable to mboundView1,
 * and flushes both includes. invalidateAll and hasPendingBindings also reach both includes, which
 * keeps them in step with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AttendeeBinding2 extends AttendeeBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray sparseIntArray;
    static {
        // Index 1 of the binding array (contentLayout) hosts both includes, whose bindings land at
        // indexes 2 and 3. The size 4 must equal the count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
            new String[]{"dhs_index_option_list_question_bt_text","appointments_next_cancel"},
            new int[]{2, 3},
            new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
            au.gov.welsarix.centrelinkexpressplus.R.layout.appointments_next_cancel});
        sparseIntArray = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final AppointmentsNextCancelBinding mboundView1;

    public AttendeeBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }
    public AttendeeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots: 0 for attendeeState and 1 for the next/cancel
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (IndexOptionsBinding3) bindings[2]);
        setContainedBinding(this.itemView);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView1 = (AppointmentsNextCancelBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Starting at the invalidate-all bit makes the first pass push every value, even before
        // any observable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, so any pending bits are replaced by 0x8. Both
                // masks in executeBindings (0xd and 0xc) contain that bit.
                mDirtyFlags = 0x8L;
        }
        itemView.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemView.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled and any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AttendeeViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AttendeeViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xc, so a new observable re-reads attendeeState and is also
            // passed on to mboundView1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemView.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return observeAttendeeState((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return observeNextCancel((IndexOptionsBinding3) object, fieldId);
        }
        return false;
    }
    public final boolean observeAttendeeState(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel SelectionListModel, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and leaves the flags as
        // they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean observeNextCancel(IndexOptionsBinding3 IndexOptionsBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AttendeeViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel viewObservableGetAttendeeState = null;

        // 0xd = 0x1 | 0x4 | 0x8. For example, after setViewObservable the flags are 0x4 and 0x4 &
        // 0xd = 0x4, so attendeeState is fetched again.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewObservable != null) {
                    // read viewObservable.attendeeState
                    viewObservableGetAttendeeState = viewObservable.getAttendeeState();
                }
                // This runs even with null, so slot 0 stops watching the previous model; a new
                // model is watched instead.
                updateRegistration(0, viewObservableGetAttendeeState);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemView.setModel(viewObservableGetAttendeeState);
        }
        // 0xc = 0x4 | 0x8, so a change in attendeeState alone (0x1) does not resend the observable
        // to mboundView1.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setViewObservable(viewObservable);
        }
        // Flushing the includes here applies the values just set on them in this same pass.
        executeBindingsOn(this.itemView);
        executeBindingsOn(this.mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.attendeeState
        flag 1 (0x2L): itemView
        flag 2 (0x4L): viewObservable
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete data binding for a date-picker screen: a ScrollView whose LinearLayout includes an
 * AmountInputBinding, kept in the inherited dependency field, and a NextCancelButtonBinding.
 * Setting the observable, or a change in its DatePickerModel, marks bits in mDirtyFlags.
 * executeBindings consumes those bits, passes the model to dependency and the observable to
 * nextCancelButton, then runs both included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also cover both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddressDatePickerBinding extends AbstractDatePickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 the scroll view, 1 the content layout, and 2 and 3 the
        // two layouts included inside slot 1. sViewsWithIds is null because no other view is
        // located by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"dhs_date_picker", "aac_next_cancel_btn"}, new int[] {2, 3},
                new int[] {R.layout.dhs_date_picker, R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }

    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final NextCancelButtonBinding nextCancelButton;


    public AddressDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AddressDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the dependency binding itself and 1 is the
        // DatePickerModel read from the observable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
              , (AmountInputBinding) bindings[2]
            );
        setContainedBinding(this.dependency);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButton = (NextCancelButtonBinding) bindings[3];
        setContainedBinding(this.nextCancelButton);
        // setRootTag ties this binding to the root view so it can be looked up from the view
        // later. invalidateAll then forces a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is matched by both masks in executeBindings, so a full invalidate
                // refreshes both the model and the button observable.
                mDirtyFlags = 0x8L;
        }
        dependency.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dependency.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dependency.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted; any other id returns false.
            if (307 == variableId) {
                setDatePickerObservable((AbstractDatePickerObservable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDatePickerObservable(AbstractDatePickerObservable DatePickerObservable) {
        this.mDatePickerObservable = DatePickerObservable;
        synchronized(this) {
            // Flag 2 (0x4) makes executeBindings re-read the date picker and update both the
            // dependency model and nextCancelButton.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDependency((AmountInputBinding) object, fieldId);
            case 1 :
                return onChangeDatePickerObservableDatePicker((DatePickerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDependency(AmountInputBinding Dependency, int fieldId) {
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
    public final boolean onChangeDatePickerObservableDatePicker(DatePickerModel DatePickerObservableDatePicker, int fieldId) {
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
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DatePickerModel datePickerObservableDatePick = null;
        AbstractDatePickerObservable datePickerObservable = mDatePickerObservable;

        if ((dirtyFlags & 0xeL) != 0) {



                if (datePickerObservable != null) {
                    // read datePickerObservable.datePick
                    datePickerObservableDatePick = datePickerObservable.getDatePicker();
                }
                // Re-registers local field 1 on the newly read model and drops the listener on the
                // previous one. A null observable registers null and so observes nothing.
                updateRegistration(1, datePickerObservableDatePick);
        }
        // Example: a datePick change sets 0x2, which matches 0xe but not 0xc, so only dependency
        // gets the model. Setting the observable sets 0x4, which matches both masks. A change in
        // dependency alone (0x1) matches neither, leaving just the executeBindingsOn calls.
        if ((dirtyFlags & 0xeL) != 0) {

            this.dependency.setModel(datePickerObservableDatePick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.nextCancelButton.setObservable(datePickerObservable);
        }
        executeBindingsOn(dependency);
        executeBindingsOn(nextCancelButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dependency
        flag 1 (0x2L): datePickerObservable.datePick
        flag 2 (0x4L): datePickerObservable
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a date-entry screen: a scroll view holding a container that includes a date picker layout
 * and a next/cancel buttons layout, both fed from one view observable. Setters and change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes the
 * bits, reads the date model from the observable and passes it to the date picker binding. It
 * passes the observable itself to the buttons binding, then flushes both included bindings. Bit
 * 0x8 marks a new observable and 0x10 a full invalidation; 0x1, 0x2 and 0x4 mark changes in
 * observed objects.
 */
package app.databinding;

import android.view.View;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ActivityDateBinding2 extends ActivityDateBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout container;
    // status bits
    public long dirtyFlags = -1L;

    static {
        // Four binding slots in total; setIncludes at slot 1 says the two included layouts sit
        // inside the container held in slot 1 and land in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"dhs_date_picker", "rei_view_next_cancel_buttons"}
            , new int[] {2, 3}
            , new int[] {R.layout.dhs_date_picker, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }

    public ActivityDateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the array read by the next constructor:
        // slot 0 the scroll view, 1 the container, 2 and 3 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityDateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observable slots 0 to 2, the localFieldId values that onFieldChange switches
        // on.
        super(bindingComponent, root, 3
            , (DatePickerBinding) bindings[2]
            , (NextCancelButtonsBinding) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        // Links each included binding to this one so that their rebinds run through this parent.
        setContainedBinding(this.datePickerBinding);
        setContainedBinding(this.buttonsBinding);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here, because 0x10 is in both masks that
                // executeBindings tests.
                dirtyFlags = 0x10L;
        }
        datePickerBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (datePickerBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.activitydate.ActivityDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.activitydate.ActivityDateViewObservable ViewObservable) {
        this.observable = ViewObservable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit; local field 1 is the date
        // model registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsBinding((NextCancelButtonsBinding) object, fieldId);
            case 1 :
                return onChangeDateModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 2 :
                return onChangeButtonsModel((DatePickerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButtonsBinding(NextCancelButtonsBinding ButtonsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel DateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonsModel(DatePickerBinding ButtonsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        datePickerBinding.setLifecycleOwner(lifecycleOwner);
        buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-binding sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.activitydate.ActivityDateViewObservable observable = this.observable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel observableDateInput = null;

        // 0x1a is 0x2, 0x8 and 0x10: a changed date model, a new observable or a full
        // invalidation. With only 0x8 set, 0x8 & 0x1a is nonzero, so the model is reread and
        // re-registered.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (observable != null) {
                    // read observable.dateInput
                    observableDateInput = observable.getDateInput();
                }
                // Moves the slot-1 listener onto the current model; with a null observable the
                // model stays null and the slot is cleared.
                updateRegistration(1, observableDateInput);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.datePickerBinding.setModel(observableDateInput);
        }
        // 0x18 leaves out 0x2, so a date model change on its own does not reset the buttons'
        // observable.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonsBinding.setObservable(observable);
        }
        // Runs the included bindings' pending work now, so they update in the same pass as this
        // binding.
        executeBindingsOn(datePickerBinding);
        executeBindingsOn(buttonsBinding);
    }
}

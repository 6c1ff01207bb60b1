/*
 * Binds a FirstPayDateViewObservable to a ScrollView that holds a LinearLayout with two included
 * child bindings: a date field and next/cancel buttons. The observable's date input goes to the
 * date child and is registered in slot 1, so changes to it bring a rebind. The observable itself
 * goes to the buttons child. Invalidation, pending checks, the lifecycle owner and executeBindings
 * all pass through to both children, so the children refresh in the same pass as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FirstPayDateBindingImpl extends FirstPayDateBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // The include table is sized for the 4 slots. The two layouts included inside slot 1, the
        // LinearLayout, land in slots 2 and 3, which become dateField and nextCancelButtons.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, 
            new String[] {"dhs_date_picker", "rei_view_next_cancel_buttons"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_date_picker,
                au.gov.welsarix.centrelinkexpressplus.R.layout.rei_view_next_cancel_buttons});
        viewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public FirstPayDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public FirstPayDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are the buttons child (0), the date model (1) and the date child
        // (2), as routed in onFieldChange.
        super(bindingComponent, root, 3
            , (AmountInputBinding) bindings[2]
            , (NextCancelAbstractBinding) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        // Marks each child as contained in this binding, so a rebind requested by a child goes
        // through this binding.
        setContainedBinding(this.dateField);
        setContainedBinding(this.nextCancelButtons);
        // The root ScrollView sits in slot 0, so the LinearLayout stored here comes from slot 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Both children are invalidated too, so the full refresh reaches the included layouts.
        dateField.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if this binding or either child still has dirty bits.
        if (dateField.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNextCancelButtons((NextCancelAbstractBinding) object, fieldId);
            case 1 :
                return onChangeDateFieldDateModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 2 :
                return onChangeDateField((AmountInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDateField(AmountInputBinding DateField, int fieldId) {
        // This sets 0x4, which lies outside both masks in executeBindings (0x1a and 0x18). Such a
        // change only causes a pass that runs the children's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextCancelButtons(NextCancelAbstractBinding NextCancelButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateFieldDateModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel DateFieldDateModel, int fieldId) {
        // 0x2 lies inside 0x1a, so a change in the date model hands the model to dateField again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner, so their observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dateField.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.firstpaydate.FirstPayDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.firstpaydate.FirstPayDateViewObservable ViewObservable) {
        // The observable is not registered, so only replacing it, not changing it internally,
        // triggers a rebind here.
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.firstpaydate.FirstPayDateViewObservable viewObservable = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel viewObservableDateInput = null;

        // 0x1a stands for invalidate-all, the observable and the date model. The date input is
        // re-read when any of them changes.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.dateInput
                    viewObservableDateInput = viewObservable.getDateInput();
                }
            // Moves slot 1 to the current date input, or clears it if the observable or its input
            // is null.
            updateRegistration(1, viewObservableDateInput);
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            this.dateField.setModel(viewObservableDateInput);
        }
        // 0x18 means only the observable or invalidate-all reset the buttons. A date-model change
        // (0x2) leaves them alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.nextCancelButtons.setObservable(viewObservable);
        }
        // The children run their pending bindings here, after their inputs were set above, so they
        // update in the same pass.
        executeBindingsOn(dateField);
        executeBindingsOn(nextCancelButtons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextCancelButtons
        flag 1 (0x2L): dateField.dateModel
        flag 2 (0x4L): dateField
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

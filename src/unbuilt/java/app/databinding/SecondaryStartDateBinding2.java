/*
 * Binds a layout whose container holds one included date picker. Next and cancel buttons are found
 * by id and handed to the parent. dirtyFlags uses bit 0x1 for a change reported on the date picker
 * binding, 0x2 for a change on the start-date model, 0x4 for a new observable and 0x8 for
 * invalidateAll. Bits 0x2, 0x4 and 0x8 make executeBindings refetch, re-register and push the
 * model. Every pass then runs the date picker binding. Invalidation, pending checks and the
 * lifecycle owner are forwarded to that include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SecondaryStartDateBinding2 extends SecondaryStartDateBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
        static {
        // The date picker include sits inside slot 1 (the container) and fills slot 2.
        includes.setIncludes(1
                , new String[] {"dhs_date_picker"}
                , new int[] {2}
                , new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_date_picker});
        // btn_next and btn_cancel are found by id into slots 3 and 4, since they carry no binding
        // tags.
        viewIds = new SparseIntArray();
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_next, 3);
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_cancel, 4);
    }
    
    // views
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;

    public SecondaryStartDateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public SecondaryStartDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the date picker binding and 1 for the start-date model. The
        // parent receives slot 4 (btn_cancel) before slot 3 (btn_next), then the container and the
        // date picker binding.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (FrameLayout) bindings[1]
            , (DateFieldBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        // datePickerBinding is the field the parent stored from slot 2; marking it contained sends
        // its rebinding through this binding.
        setContainedBinding(datePickerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0xe, so invalidation alone refetches and pushes the
                // start-date model.
                dirtyFlags = 0x8L;
        }
        datePickerBinding.invalidateAll();
        // The date picker is invalidated first so executeBindingsOn redraws it in the coming pass.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; other ids return false.
        if (307 == variableId) {
            setSecondaryStartDate((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.secondarystartdate.SecondaryStartDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryStartDate(au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.secondarystartdate.SecondaryStartDateViewObservable SecondaryStartDate) {
        // The observable itself is not registered, so only replacing it or a change on its
        // start-date model triggers a rebind.
        this.secondaryStartDate = SecondaryStartDate;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatePickerBinding((DateFieldBinding) object, fieldId);
            case 1 :
                return onChangeStartDateModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDatePickerBinding(DateFieldBinding DatePickerBinding, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which lies outside mask 0xe, so the model is not
        // refetched, but the pass still runs the date picker binding.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStartDateModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel StartDateModel, int fieldId) {
        // Only field id 0 counts. It sets 0x2, which lies inside mask 0xe, so the model is
        // refetched and pushed again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bound data
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.secondarystartdate.SecondaryStartDateViewObservable secondaryStartDate = this.secondaryStartDate;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel secondaryStartDateModel = null;

        // 0xe is 0x8, 0x4 and 0x2. A null observable leaves the model null, and null is still
        // registered at local field 1 and pushed.
        if ((dirtyFlags & 0xeL) != 0) {
            if (secondaryStartDate != null) {
                secondaryStartDateModel = secondaryStartDate.getStartDateModel();
            }
            updateRegistration(1, secondaryStartDateModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.datePickerBinding.setModel(secondaryStartDateModel);
        }
        // Runs after setModel so the date picker shows the new model in this same pass.
        executeBindingsOn(datePickerBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Without forwarding, the date picker binding would not get the owner this binding was
        // given.
        super.setLifecycleOwner(owner);
        datePickerBinding.setLifecycleOwner(owner);
    }

}

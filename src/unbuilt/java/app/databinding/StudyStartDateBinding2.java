/*
 * Binds a StudyStartDateViewObservable to a screen whose FrameLayout container includes a date
 * picker layout, with next and cancel buttons mapped by id. setStudyStartDate marks bit 0x4.
 * executeBindings then takes the date field model from the observable, registers it as observed
 * local field 1 and hands it to the navBar child binding, whose own pending work runs at the end
 * of the same pass. Invalidation, pending checks and the lifecycle owner are forwarded to that
 * child.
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

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studystartdate.StudyStartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyStartDateBinding2 extends StudyStartDateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include belongs to slot 1, the container, and the date picker's binding goes into
        // slot 2.
        sIncludes.setIncludes(1,
            new String[] { "dhs_date_picker" }, new int[] { 2 }, new int[] { R.layout.dhs_date_picker });
        sViewsWithIds = new SparseIntArray();
        // The two buttons have ids but no bindings of their own, taking slots 3 and 4.
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public StudyStartDateBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, container, included date picker and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StudyStartDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 is the navBar binding and 1 is the date picker model. Slot
        // 3 is passed before slot 4, matching the parent constructor's parameter order.
        super(bindingComponent, root, 2,
            (Button) bindings[3],
            (Button) bindings[4],
            (FrameLayout) bindings[1],
            (AmountInputBinding) bindings[2]
            );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marking the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.navBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. The other bits are 0x1 for local field 0 changing,
                // 0x2 for the date picker model changing and 0x4 for a new observable.
                mDirtyFlags = 0x8L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setStudyStartDate((StudyStartDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        navBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDateFieldChanged((AmountInputBinding) object, fieldId);
            case 1 :
                return onWidgetModelChanged((DatePickerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onDateFieldChanged(AmountInputBinding object, int fieldId) {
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
    public final boolean onWidgetModelChanged(DatePickerModel object, int fieldId) {
        // Only fieldId 0, the whole-object notification, sets bit 0x2; other property ids return
        // false.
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
    public void setStudyStartDate(StudyStartDateViewObservable StudyStartDate) {
        this.mStudyStartDate = StudyStartDate;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studystartdate.StudyStartDateViewObservable studyStartDate = mStudyStartDate;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel studyStartDateWidgetModel = null;

        // 0xe = 0x8 | 0x4 | 0x2, so bit 0x1 alone triggers no work here. For example, when the
        // date picker model sends a whole-object change, flags are 0x2, so the model is re-read
        // from the observable, re-registered and passed to navBar again.
        if ((dirtyFlags & 0xeL) != 0) {
                if (studyStartDate != null) {
                    studyStartDateWidgetModel = studyStartDate.getDateField();
                }
                // With a null observable the model is null, which drops observation of any earlier
                // date picker model.
                updateRegistration(1, studyStartDateWidgetModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.navBar.setModel(studyStartDateWidgetModel);
        }
        // Runs after setModel so the child's views pick up the new model in this pass.
        executeBindingsOn(navBar);
    }
}

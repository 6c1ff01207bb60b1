/*
 * Binds a part-time study date screen: the view observable's date-picker model goes to an included
 * date-picker binding, and the observable itself goes to an included next/cancel binding. Only the
 * date-picker model is watched for changes, in listener slot 0. setObservable just stores the
 * observable and marks bit 0x4 without registering it. executeBindings consumes the dirty bits,
 * re-fetches and re-registers the model when needed, sets the two children and runs their
 * bindings.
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
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskPartTimeStudyDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PartTimeStudyDateBinding2 extends PartTimeStudyDateBinding {

    /**
     * The content layout at index 1 includes the date-picker and next/cancel layouts, placed in
     * binding slots 2 and 3 of the four mapped entries.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    // Bit mask of the bindings that still have to be re-evaluated
    public long dirtyFlags = -1;

    public final LinearLayout contentLayout;

    public final NextCancelBindingBase nextCancelBinding;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[]{"dhs_date_picker", "sd_next_cancel"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_date_picker, R.layout.sd_next_cancel});
        viewsWithIds = null;
    }

    public PartTimeStudyDateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public PartTimeStudyDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local listener slots are declared. bindings[2] becomes the inherited barBinding,
        // which receives the date-picker model.
        super(bindingComponent, root, 2, (ScrollView) bindings[0], (AmountInputBinding) bindings[2]);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelBinding = (NextCancelBindingBase) bindings[3];
        setContainedBinding(this.nextCancelBinding);
        this.scrollView.setTag(null);
        setContainedBinding(this.barBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks of executeBindings, so on its own it makes the next pass set
            // both children.
            dirtyFlags = 0x8L;
        }
        barBinding.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (barBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDateModelChanged((DatePickerModel) object, fieldId);
            case 1:
                return onDatePickerChanged((AmountInputBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 is acted on; any other id returns false and leaves the flags unchanged.
     */
    public final boolean onDateModelChanged(DatePickerModel DateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDatePickerChanged(AmountInputBinding datePicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((YalJskPartTimeStudyDateViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(YalJskPartTimeStudyDateViewObservable Observable) {
        // Bit 0x4 is in both 0xd and 0xc, so a new observable refreshes both children on the next
        // pass.
        this.partTimeStudyDateViewObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DatePickerModel dateModel = null;
        YalJskPartTimeStudyDateViewObservable Observable = this.partTimeStudyDateViewObservable;

        // 0xd is 0x8|0x4|0x1. updateRegistration runs even for a null model, so the slot-0
        // listener leaves the previous model when the observable or its model goes away.
        if ((dirtyFlags & 0xdL) != 0) {
            if (Observable != null) {
                dateModel = Observable.getDatePickerModel();
            }
            updateRegistration(0, dateModel);
        }
        // 0xc is 0x8|0x4: the next/cancel binding only needs the observable, so a date-model
        // change (0x1) leaves it untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            nextCancelBinding.setObservable(Observable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            barBinding.setModel(dateModel);
        }
        // Runs both children after their inputs are set, so their views reflect this pass.
        executeBindingsOn(barBinding);
        executeBindingsOn(nextCancelBinding);
    }
}

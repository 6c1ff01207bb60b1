/*
 * Feeds the selection list model of a TelreDorViewObservable to an included option-list binding
 * placed inside a FrameLayout container. Setting the observable marks bit 0x2, and changes on the
 * registered model mark bit 0x1. executeBindings reads the model again, registers it in slot 0,
 * hands it to the included binding and then runs that binding's own pending work. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the included binding so the two stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binds the option model of an TelreDorViewObservable into an included option-list layout.
 */
public class TelreDorBinding2 extends TelreDorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // View slot 1, the FrameLayout container, holds one included layout whose binding is
        // placed at slot 2. Slots 3 and 4 are the next and cancel buttons found by id, which gives
        // five slots in all.
        sIncludes.setIncludes(1, new String[]{"dhs_index_option_list_question_bt_text"}, new int[]{2},
                new int[]{R.layout.dhs_index_option_list_question_bt_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final IndexOptionsBinding3 includedOptionList;
    public long mDirtyFlags = -1L;

    public TelreDorBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. All three bits fall in the 0x7 mask, so any change
            // reads the model again and reapplies it.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately
        // before it redraws.
        includedOptionList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because executeBindings flushes it
        // through executeBindingsOn.
        if (includedOptionList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setTelreDor((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor.TelreDorViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the included layout follows the same
        // lifecycle.
        includedOptionList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTelreDor(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor.TelreDorViewObservable TelreDor) {
        this.mTelreDor = TelreDor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onOptionModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel OptionModel, int fieldId) {
        // Only the whole-object change (fieldId 0) marks a bit; any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOptionModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor.TelreDorViewObservable telreDor = this.mTelreDor;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel optionModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (telreDor != null) {

                    optionModel = telreDor.getOptionsModel();
                }
                // This is called even with a null model, so a previously registered model stops
                // reporting into onFieldChange.
                updateRegistration(0, optionModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.includedOptionList.setModel(optionModel);
        }
        // Runs last so that the included binding renders with the model just set.
        executeBindingsOn(includedOptionList);
    }

    public TelreDorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[3], (Button) bindings[4], (FrameLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedOptionList = (IndexOptionsBinding3) bindings[2];
        // setContainedBinding attaches the included binding to this one so that rebinds of the
        // parent reach it.
        setContainedBinding(this.includedOptionList);
        this.optionListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds an option observable into a layout made of a root ConstraintLayout and two included child
 * bindings. setOption stores the option and marks it dirty. executeBindings then reads the
 * option's view model, hands the option to questionBinding and the view model to optionBinding,
 * and runs both children in the same pass. Bit flags in mDirtyFlags, guarded by synchronizing on
 * this, record which inputs changed so only the affected children are updated. The view model is
 * also watched through listener slot 0 so its own notifications trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class OptionListQuestionBinding extends OptionBinding2  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;


    public final NextCancelBindingBase questionBinding;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;


    static {
        // Three bound views: index 0 is the root, and the root holds two included layouts mapped
        // to binding indexes 1 and 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"dhs_index_option_list_question_bt_text", "sd_next_cancel"}, new int[]{1, 2}, new int[]{R.layout.dhs_index_option_list_question_bt_text, R.layout.sd_next_cancel});
        VIEW_IDS = null;
    }


    public OptionListQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public OptionListQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots, matching the cases in onFieldChange: 0 for the option's view model
        // and 1 for the button-bar child.
        super(bindingComponent, root, 2
                , (ButtonBarBinding) bindings[1]
        );
        // All bits are set so the binding counts as pending until invalidateAll below replaces
        // them with the full-refresh bit.
        this.mDirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionBinding = (NextCancelBindingBase) bindings[2];
        setContainedBinding(this.questionBinding);
        setContainedBinding(this.optionBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 means full refresh. It is in every mask that executeBindings tests, so the
            // next pass rebinds everything; the children are invalidated as well.
            mDirtyFlags = 8;
        }
        optionBinding.invalidateAll();
        questionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionBinding.hasPendingBindings()) {
            return true;
        }
        if (questionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller knows the
        // variable was not handled.
        if (307 == variableId) {
            setOption((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable Option) {
        this.option = Option;
        synchronized(this) {
            // Bit 0x4 means the option was replaced, which later re-feeds both children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return onChangeNextCancel((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextCancel(ButtonBarBinding NextCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is in no mask in executeBindings, so it only marks the binding as
                    // pending.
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
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable option = this.option;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel viewModel = null;

        // Mask 0xd covers a view-model change, an option change or a full refresh. Example: a
        // view-model notification sets only 0x1, which matches here but not 0xc, so the view model
        // is re-read for optionBinding while questionBinding keeps its value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (option != null) {
                    // read viewModel
                    viewModel = option.getViewModel();
                }
            // Re-points slot 0 at the current view model, which is null when option is null, so
            // onChangeViewModel follows whichever model the option now returns.
            updateRegistration(0, viewModel);
        }


        // Mask 0xc covers only an option change or a full refresh, because questionBinding takes
        // the option itself.
        if ((dirtyFlags & 0xcL) != 0) {

                this.questionBinding.setObservable(option);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.optionBinding.setViewModel(viewModel);
        }
        // Children run after their inputs are set so the whole tree binds in one pass.
        executeBindingsOn(optionBinding);
        executeBindingsOn(questionBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both includes so they use the same owner as this binding.
        optionBinding.setLifecycleOwner(lifecycleOwner);
        questionBinding.setLifecycleOwner(lifecycleOwner);
    }

}

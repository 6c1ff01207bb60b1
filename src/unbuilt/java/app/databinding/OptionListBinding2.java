/*
 * Binds an option-list screen: a nested scroll view whose container holds an included question
 * block and an included primary button, both driven by one OptionlistViewObservable.
 * setOptionListObservable stores the observable and marks bit 0x4. executeBindings reads
 * getButtonModel and getQuestionModel from it, registers them in observer slots 0 and 1, and hands
 * them to buttonBinding and questionBinding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner extend to both includes.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.models.PaddedTileModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class OptionListBinding2 extends OptionListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The two layouts are included in optionsContainer (index 1) and fill binding slots 2 and
        // 3.
        sIncludes.setIncludes(1,
                new String[]{"dhs_index_option_list_question_bt_text", "dhs_button_primary"},
                new int[]{2,3},
                new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
                        au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        sViewsWithIds = null;
    }
    public final androidx.core.widget.NestedScrollView scrollRoot;
    public final android.widget.LinearLayout optionsContainer;
    public final app.databinding.IndexOptionsBinding3 questionBinding;
    public final app.databinding.DhsButtonPrimaryBinding buttonBinding;

    public void setOptionListObservable(au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.OptionlistViewObservable model) {
        this.mOptionList = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public OptionListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OptionListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching onFieldChange: 0 for the button model and 1 for the
        // question model.
        super(bindingComponent, root, 2
            );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.optionsContainer = (android.widget.LinearLayout) bindings[1];
        this.optionsContainer.setTag(null);
        this.questionBinding = (app.databinding.IndexOptionsBinding3) bindings[2];
        setContainedBinding(this.questionBinding);
        this.buttonBinding = (app.databinding.DhsButtonPrimaryBinding) bindings[3];
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks (0xd and 0xe), so the next pass reads and pushes both
                // models.
                mDirtyFlags = 0x8L;
        }
        questionBinding.invalidateAll();
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (questionBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        questionBinding.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setOptionListObservable((au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.OptionlistViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change (field id 0) on the button model sets 0x1, and on the question
        // model it sets 0x2; any other field id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionItemModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeOptionItemObservable((PaddedTileModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOptionItemModel(ButtonModel OptionItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionItemObservable(PaddedTileModel OptionItemObservable, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel optionItemModel = null;
        PaddedTileModel optionItemObservable = null;
        au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.OptionlistViewObservable optionListObservable = mOptionList;

        // Mask 0xd is the button bit 0x1 plus 0x4 and 0x8, and 0xe is the question bit 0x2 plus
        // 0x4 and 0x8. Example: flags of 0x2 give 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only the
        // question model is re-read and set. A new observable (0x4) refreshes both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (optionListObservable != null) {
                    optionItemModel = optionListObservable.getButtonModel();
                }
                // Slot 0 moves to the current button model; with a null observable the model stays
                // null and the slot watches nothing.
                updateRegistration(0, optionItemModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (optionListObservable != null) {
                    optionItemObservable = optionListObservable.getQuestionModel();
                }
                updateRegistration(1, optionItemObservable);
            }
        }
        // Models are pushed only after both reads, and a null observable sends null to both
        // includes.
        if ((dirtyFlags & 0xeL) != 0) {
            this.questionBinding.setModel(optionItemObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.buttonBinding.setModel(optionItemModel);
        }
        // The includes then run their pending bindings, so the new models reach their views in
        // this same pass.
        executeBindingsOn(questionBinding);
        executeBindingsOn(buttonBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OptionItemModel
        flag 1 (0x2L): OptionItemObservable
        flag 2 (0x4L): optionListObservable
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

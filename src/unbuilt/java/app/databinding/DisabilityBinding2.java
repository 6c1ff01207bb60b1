/*
 * Binds a layout whose container holds one included yes/no option list. Two buttons are found by
 * id and handed to the parent. dirtyFlags uses bit 0x1 for a change on the question model, 0x2 for
 * a new disability observable and 0x4 for invalidateAll. Any of these bits makes executeBindings
 * refetch the question model, re-register it and pass it to the included list binding.
 * Invalidation, pending checks and the lifecycle owner are forwarded to that include.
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

public class DisabilityBinding2 extends DisabilityBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
        static {
        // The single include sits inside slot 1 (the container) and fills slot 2.
        includes.setIncludes(1
                , new String[] {"dhs_index_option_list_question_bt_text"}
                , new int[] {2}
                , new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text});
        // btn_next and btn_cancel carry ids but no binding tags, so they are mapped by id into
        // slots 3 and 4.
        viewIds = new SparseIntArray();
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_next, 3);
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_cancel, 4);
    }
    
    // views
    public final ConstraintLayout rootLayout;
    public final IndexOptionsBinding3 optionListBinding;

    // dirty flag
    public long dirtyFlags = -1;

    public DisabilityBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the container, 2 the option-list include, and 3 and 4 the
        // two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public DisabilityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the add button (slot 3, next) before the cancel button (slot 4).
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tagged root and container have their tags cleared; the id-only buttons carry no
        // binding tag.
        this.container.setTag(null);
        this.optionListBinding = (IndexOptionsBinding3) bindings[2];
        // Registering the option list as contained sends its rebinding through this binding.
        setContainedBinding(optionListBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so invalidation alone refetches and pushes the
                // question model.
                dirtyFlags = 0x4L;
        }
        optionListBinding.invalidateAll();
        // The include is invalidated first so executeBindingsOn redraws it in the coming pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; other ids return false.
        if (307 == variableId) {
            setDisability((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.disability.DisabilityViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisability(au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.disability.DisabilityViewObservable Disability) {
        // The observable itself is not registered, so only replacing it or a change on its
        // question model triggers a rebind.
        this.disabilityObservable = Disability;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisabilityModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDisabilityModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel DisabilityModel, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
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
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.disability.DisabilityViewObservable disability = this.disabilityObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel disabilityYesOrNoQuestionModel = null;

        // Mask 0x7 covers all three bits, so every dirty pass refetches the model. If the
        // observable is null, the model stays null and is still registered and pushed.
        if ((dirtyFlags & 0x7L) != 0) {


            if (disability != null) {
                disabilityYesOrNoQuestionModel = disability.getYesOrNoQuestionModel();
            }
            updateRegistration(0, disabilityYesOrNoQuestionModel);


        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.optionListBinding.setModel(disabilityYesOrNoQuestionModel);
        }
        // Runs after setModel so the option list reflects the new model in the same pass.
        executeBindingsOn(optionListBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        optionListBinding.setLifecycleOwner(owner);
    }

}

/*
 * Binds a MalepReasonsViewObservable to a ScrollView whose inner LinearLayout hosts three included
 * layouts, each driven by its own child binding. The observable's index options go to the
 * IndexOptionsBinding3 include, its textFieldOne model goes to content, and the observable itself
 * goes to the AacViewBinding include. Bits in mDirtyFlags record what changed: 0x1 the
 * index-options object, 0x4 the text-field object, 0x8 a new view observable and 0x10 a full
 * invalidation. executeBindings turns those bits into only the getter reads, listener
 * registrations and child setters they need, then runs each child's pending bindings in the same
 * pass. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the
 * three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class MalepReasonsBinding2 extends MalepReasonsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total. The include call below places three layouts
        // inside slot 1, the LinearLayout, and maps them to slots 2, 3 and 4 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_text_field_with_border", "aac_next_cancel_btn"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final app.databinding.IndexOptionsBinding3 mboundView2;
    @NonNull
    public final app.databinding.AacViewBinding mboundView4;

    public MalepReasonsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MalepReasonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the text-field include, becomes the superclass field content. The 3 is the
        // number of observable slots that updateRegistration and onFieldChange work with.
        super(bindingComponent, root, 3
            , (app.databinding.TextInputBinding8) bindings[3]
            );
        // Makes this binding the container of the child, so a rebind that the child requests is
        // routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.databinding.IndexOptionsBinding3) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView4 = (app.databinding.AacViewBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, because the parent's 0x10 bit only covers the values
        // this binding sets on them.
        mboundView2.invalidateAll();
        content.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons.MalepReasonsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons.MalepReasonsViewObservable ViewObservable) {
        // The view observable is stored but not registered in any observable slot. Only calling
        // this setter again re-reads getIndexOptions and getTextFieldOne, while changes of the
        // objects they return are caught through slots 0 and 2.
        this.viewModel = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOptionListChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return onTextFieldBindingChanged((app.databinding.TextInputBinding8) object, fieldId);
            case 2 :
                return onNextCancelModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onOptionListChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFieldBindingChanged(app.databinding.TextInputBinding8 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNextCancelModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons.MalepReasonsViewObservable viewModel = this.viewModel;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel viewModelIndexOptions = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelTextFieldOne = null;

        // Mask 0x1d gathers every bit that calls for a getter read: 0x1, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Mask 0x19 covers a change of the index-options object, a new view observable or a
            // full invalidation. Example: if only the index-options object reports a whole change,
            // dirtyFlags is 0x1. This branch and the mboundView2 setter then run, while the 0x1c
            // and 0x18 branches are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indexOptions
                    viewModelIndexOptions = viewModel.getIndexOptions();
                }
                // Points slot 0's listener at the current index-options object, which is null when
                // there is no view observable, so the next whole change of that object sets bit
                // 0x1.
                updateRegistration(0, viewModelIndexOptions);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textFieldOne
                            viewModelTextFieldOne = viewModel.getTextFieldOne();
                        }
                        // Slot 2 follows textFieldOne, and its whole-object changes set bit 0x4
                        // through onNextCancelModelChanged.
                        updateRegistration(2, viewModelTextFieldOne);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.content.setModel(viewModelTextFieldOne);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setModel(viewModelIndexOptions);
        }
        // Only a new view observable or a full invalidation (mask 0x18) sends it to the
        // AacViewBinding include again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setObservable(viewModel);
        }
        // Runs each child's pending bindings now, so the models set above reach the included views
        // in this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(content);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

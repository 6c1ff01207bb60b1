/*
 * Binds a StudentIdViewObservable to a scroll view whose inner layout includes a bordered text
 * field, a bindable text view and a next/cancel bar. Setting the observable, or a change reported
 * by its field title or field model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected values, moves
 * listeners onto them and hands them to the included bindings before running each one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class StudentIdBinding2 extends StudentIdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills five slots: 0 is the root, 1 is the layout holding the includes, and
        // the three includes named here land in slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"dhs_text_field_with_border", "dhs_text_view_bindable", "sd_next_cancel"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_text_field_with_border, R.layout.dhs_text_view_bindable, R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final DhsTextBinding4 textFieldBinding;
    @NonNull
    public final NextCancelBindingBase mboundView0;

    public StudentIdBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StudentIdBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 counts the observed local fields, ids 0 to 2 in onFieldChange, and differs from the
        // five view slots; slot 2 goes to the superclass.
        super(bindingComponent, root, 3
            , (TextInputBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 3 holds the bindable text view include, which later receives the field title.
        this.textFieldBinding = (DhsTextBinding4) bindings[3];
        setContainedBinding(this.textFieldBinding);
        this.mboundView0 = (NextCancelBindingBase) bindings[4];
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.fieldBinding);
        this.scrollView.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        fieldBinding.invalidateAll();
        textFieldBinding.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first pending source it finds: its own flags first, then each
        // include in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fieldBinding.hasPendingBindings()) {
            return true;
        }
        if (textFieldBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; any other id changes nothing and returns false.
        if (307 == variableId) {
            setStudentId((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StudentIdViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudentId(@Nullable au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StudentIdViewObservable StudentId) {
        this.mStudentId = StudentId;
        synchronized(this) {
            // Bit 0x8 is in every mask, so the next pass re-reads the title and model and re-sends
            // the observable to the bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fieldBinding.setLifecycleOwner(lifecycleOwner);
        textFieldBinding.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 0 and 1 match the updateRegistration calls in executeBindings; a true result
            // makes the base class request a rebind.
            case 0 :
                return onChangeFieldTitle((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 1 :
                return onChangeFieldModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 2 :
                return onChangeTextFieldBinding((TextInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFieldTitle(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable FieldTitle, int fieldId) {
        // Only fieldId 0 sets the bit; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel FieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextFieldBinding(TextInputBinding TextFieldBinding, int fieldId) {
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
            // Taking and clearing the bits under the lock lets a change that arrives mid-pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StudentIdViewObservable studentId = mStudentId;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable fieldTitle2 = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel fieldModel2 = null;

        // 0x1b covers invalidate-all, studentId, the title and the model. Example: the field model
        // reports a change, setting 0x2. 0x2 matches 0x1a but not 0x19 or 0x18, so only the model
        // is re-read, re-registered and given to fieldBinding.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (studentId != null) {
                    fieldTitle2 = studentId.getFieldTitle();
                }
                // Moves the listener for id 0 to the current title, or drops it when studentId or
                // the title is null.
                updateRegistration(0, fieldTitle2);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (studentId != null) {
                    fieldModel2 = studentId.getFieldModel();
                }
                updateRegistration(1, fieldModel2);
            }
        }
        // Each setter uses its fetch's mask, so a local left null by a skipped fetch is never
        // passed on.
        if ((dirtyFlags & 0x19L) != 0) {
            this.textFieldBinding.setViewObservable(fieldTitle2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.fieldBinding.setModel(fieldModel2);
        }
        // Only a new observable or invalidate-all re-sends it to the bar; title or model changes
        // alone do not.
        if ((dirtyFlags & 0x18L) != 0) {
                this.mboundView0.setObservable(studentId);
        }
        // Includes run after their inputs are set, so they show the new values in this same pass.
        executeBindingsOn(fieldBinding);
        executeBindingsOn(textFieldBinding);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldTitle
        flag 1 (0x2L): fieldModel
        flag 2 (0x4L): fieldBinding
        flag 3 (0x8L): studentId
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

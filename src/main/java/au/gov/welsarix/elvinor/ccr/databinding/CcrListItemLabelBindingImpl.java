/*
 * Binds a FormField's label into the TextView of a list row. Setting the model, or a change
 * notification from it, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads getLabel and writes it to the text
 * view. The model is watched in observable slot 0, so a label change the model announces itself
 * also refreshes the row. Construction marks everything dirty, so the first binding pass always
 * writes the text.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemLabelBindingImpl extends CcrListItemLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flags: 0x1L model, 0x2L model.label, 0x4L everything
    private long mDirtyFlags = -1L;

    public CcrListItemLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views of the layout into an array: index 0 is the root
        // ConstraintLayout and index 1 the text view, which the private constructor casts back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, which setModel uses to watch
        // the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their tags; once a view is held in a field its tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so the Data Binding library can find it again from
        // that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the label even if no model
        // is ever set; with a null model the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because the everything bit (0x4) alone
                // already falls inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the everything bit, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout, and a non-FormField value throws ClassCastException from
        // the cast.
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Model) {
        // Puts the new model in observable slot 0 in place of any previous one, so its property
        // notifications come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // A whole-object change (BR._all) sets the model bit and a label change sets 0x2;
        // returning true tells the base class a rebind is needed, while any other property returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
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
            // Flags are copied and cleared inside the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        java.lang.String modelLabel = null;

        // Mask 0x7 covers model, model.label and everything. Example: after a label notification
        // only 0x2 is set, and 0x2 & 0x7 = 2, so the label is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves modelLabel null, which clears the text.
                if (Model != null) {
                    // read model.label
                    modelLabel = Model.getLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The TextViewBindingAdapter setText skips the write when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
        }
    }
}

/*
 * Binds a layout whose one bound view is a root TextView, and accepts an
 * AdvanceAmountPresentationModel under variable id 307. The constructors map the root, clear its
 * tag and call invalidateAll, which sets dirty bit 0x2 and asks for a rebind. executeBindings then
 * only clears the flags, so no model value is written to the TextView. hasPendingBindings reports
 * true while any bit is set.
 */
package app.databinding;

import android.view.View;

public class AdvanceAmountBinding11 extends app.databinding.AdvanceAmountBinding10  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView mboundView0;

    public AdvanceAmountBinding11(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is told there is one bound view, index 0, which the second constructor casts
        // to the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AdvanceAmountBinding11(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots: nothing registers for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel PresentationModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, so setting the
        // model alone schedules no binding pass.
        this.mPresentationModel = PresentationModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds a card whose content comes from a ViewStub, plus an OK button, and rebinds whatever
 * binding the stub inflates. No variables or observed fields are bound: setVariable reports true
 * for any id without storing it, and onFieldChange reports no change. executeBindings only clears
 * the flags and forwards to the stub's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class AlertCardBinding extends StubBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are binding-array indices for views found by id; index 0 is the root card, which is
     * not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.alert_view_stub, 1);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_ok, 2);
    }
    // views
    public final androidx.cardview.widget.CardView cardView;

    public AlertCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AlertCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The stub at index 1 is wrapped in a ViewStubProxy, and the button
        // at index 2 is handed to the parent.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[1])
                , (android.widget.Button) bindings[2]
        );
        // Links the stub to this binding, so the layout it inflates later is tied to this one.
        this.stubContainer.setContainingBinding(this);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
        // Before the stub is inflated, getBinding is null and there is nothing to forward.
        if (this.stubContainer.getBinding() != null) {
            executeBindingsOn(this.stubContainer.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

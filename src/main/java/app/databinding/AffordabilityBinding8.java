/*
 * Binds a layout made of a single TextView to an AffordabilityPresentationModel through the
 * data-binding framework, using a dirty-flag word to report whether a rebind is pending. The
 * constructor maps the one view, then invalidateAll marks the binding dirty and schedules a
 * rebind. executeBindings later only clears that flag and writes nothing to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

public class AffordabilityBinding8 extends AffordabilityBinding7  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with the single full-refresh bit 0x2.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView0;

    public AffordabilityBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }
    public AffordabilityBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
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
        // Variable id 307 is the only one accepted; any other id leaves the model unchanged and
        // returns false so the caller knows it was not handled.
        if (307 == variableId) {
            setPresentationModel((AffordabilityPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(AffordabilityPresentationModel PresentationModel) {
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
}

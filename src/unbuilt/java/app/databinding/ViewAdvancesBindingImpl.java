/*
 * Binds a view-advances layout whose only behavior is a button click forwarded to a
 * ViewAdvancesPresentationModel. The click listener is installed on the initial binding. At click
 * time it reads whichever model is currently set and calls notifyApplySelected on it. No model
 * values are written to views, so setting a model only marks the binding dirty and schedules a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ViewAdvancesBindingImpl extends ViewAdvancesBinding implements app.listeners.BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: presentation model changed, bit 1: initial binding
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button mboundView1;
    public final android.view.View.OnClickListener mCallback1;

    public ViewAdvancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root RelativeLayout at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewAdvancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, since the model is not observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new app.listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only bit executeBindings checks, so this is what installs the button's
            // listener.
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
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel PresentationModel) {
        // Stored for the click handler to read later; the bit raised below matches no mask in
        // executeBindings, so no view changes.
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as nothing is registered for change callbacks.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once; its target model is looked up on each click, not captured
        // here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so clicks before a model is set, or after it is set to
        // null, have no effect.
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel = mPresentationModel;
        boolean presentationModelJavaLangObjectNull = false;
        presentationModelJavaLangObjectNull = (presentationModel) != (null);
        if (presentationModelJavaLangObjectNull) {
            presentationModel.notifyApplySelected();
        }
    }
}

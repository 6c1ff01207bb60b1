/*
 * Concrete binding for erdi_layout_form that tracks pending work in a bit mask: 0x1 for the model,
 * 0x2 for the presenter and 0x4 for a full invalidation. Setters and model change notifications
 * set bits and request a rebind. executeBindings takes and clears the mask under the lock. If any
 * of the three bits is set, it passes the RecyclerView, model and presenter to
 * FormBindingAdapters.bindFormFields. Only the model is observed for changes, as local field 0.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.BR;

import au.gov.welsarix.elvinor.erdi.FormBindingAdapters;
import au.gov.welsarix.elvinor.erdi.FormPresenter;
import au.gov.welsarix.elvinor.erdi.model.FormModel;

public class ErdiLayoutFormBindingImpl extends ErdiLayoutFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so pending work is reported until the constructor's invalidateAll
     * narrows the mask to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ErdiLayoutFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the root at index 0 and the RecyclerView at index 1,
        // which the next constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ErdiLayoutFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.formFieldRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier model or presenter bits are replaced by 0x4;
                // that bit still triggers the full rebind through the 0x7 test.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((FormModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FormModel Model) {
        // Registers the model as observable field 0 so its notifications reach onFieldChange;
        // setting a new model moves the registration to it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable FormPresenter Presenter) {
        // The presenter is not registered, so changes inside it never trigger a rebind on their
        // own.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FormModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FormModel model, int fieldId) {
        // Only a whole-object notification marks the model dirty; notifications for single
        // properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the mask under the lock lets setters running during binding set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormModel model = mModel;
        FormPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x7L) != 0) {



                // Example: after setPresenter alone the mask is 0x2, and 0x2 & 0x7 is non-zero, so
                // fields are rebound with the current model too, even if it is null.
                FormBindingAdapters.bindFormFields(this.formFieldRecyclerView, model, presenter);
        }
    }
}

package app.shared.core.data.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import au.gov.welsarix.centrelinkexpressplus.R;
import shared.mobile.core.ui.inputs.AmountInputModel;

/**
 * Binds variable 182 (the name field model): slot 0 observes the model, whose label and error the
 * text field shows.
 */
public class NameDocumentFragmentBindingImpl extends NameDocumentFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tiet_text_field_id, 2);
        sViewsWithIds.put(R.id.bSave, 3);
        sViewsWithIds.put(R.id.bCancel, 4);
    }

    public NameDocumentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NameDocumentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextInputLayout) bindings[1], (EditText) bindings[2],
                (Button) bindings[3], (Button) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.textField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (182 == variableId) {
            setModel((AmountInputModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(AmountInputModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountInputModel model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {
            this.textField.setHint(model != null ? model.getLabel() : null);
            this.textField.setError(model != null ? model.getError() : null);
        }
    }

    // 0x1 model changed, 0x2 model set, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}

package lib.app.core.feature.vault.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import lib.app.core.feature.vault.BR;
import lib.app.core.feature.vault.R;
import shared.mobile.core.ui.inputs.AmountInputModel;

/**
 * Binds the view model variable: slot 0 observes the model, whose label and error the text field
 * shows.
 */
public class FragmentNameDocumentBindingImpl extends FragmentNameDocumentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tiet_text_field_id, 2);
        sViewsWithIds.put(R.id.submit, 3);
        sViewsWithIds.put(R.id.back, 4);
    }

    public FragmentNameDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNameDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        if (BR.viewModel == variableId) {
            setViewModel((AmountInputModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AmountInputModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        AmountInputModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            this.textField.setHint(viewModel != null ? viewModel.getLabel() : null);
            this.textField.setError(viewModel != null ? viewModel.getError() : null);
        }
    }

    // 0x1 view model changed, 0x2 view model set, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}

package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.feature.aac.BindingIds;
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/**
 * Binding of layout/aac_fragment_sharer_details (a sharer's details, whose review the screen fills;
 * variable "viewModel"): Edit (binding_1, the secondary button), Remove (binding_2, the delete
 * button) and Undo (binding_3, the save button).
 */
public class AacFragmentSharerDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Button edit;
    public final Button remove;
    public final Button undo;
    @Nullable
    private AbstractAacViewObservable mViewModel;
    private boolean mDirty;

    public AacFragmentSharerDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AacFragmentSharerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.edit = (Button) bindings[1];
        this.remove = (Button) bindings[2];
        this.undo = (Button) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable AbstractAacViewObservable viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewModel) {
            setViewModel((AbstractAacViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AbstractAacViewObservable viewModel = mViewModel;
        ButtonModel editButton = viewModel != null ? viewModel.getSecondaryButton() : null;
        updateRegistration(0, editButton);
        ButtonModel removeButton = viewModel != null ? viewModel.getDeleteButton() : null;
        updateRegistration(1, removeButton);
        ButtonModel undoButton = viewModel != null ? viewModel.getSaveButton() : null;
        updateRegistration(2, undoButton);
        AacBindings.bindButton(edit, editButton);
        AacBindings.bindButton(remove, removeButton);
        AacBindings.bindButton(undo, undoButton);
    }
}

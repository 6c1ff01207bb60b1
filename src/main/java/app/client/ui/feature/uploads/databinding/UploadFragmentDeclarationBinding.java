package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.DeclarationViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/upload_fragment_declaration: binds variable 307 (the declaration's
 * observable); slot 0 observes the declaration text, slot 1 the accept (primary) button, slot 2
 * the decline (secondary) button.
 */
public class UploadFragmentDeclarationBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView declarationText;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final Button declineButton;

    @Bindable
    protected DeclarationViewObservable mViewmodel;

    public UploadFragmentDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UploadFragmentDeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, 0x10L);
        this.declarationText = (TextView) bindings[1];
        this.acceptButton = (Button) bindings[2];
        this.declineButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.declarationText.setTag(null);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewmodel == variableId) {
            setViewmodel((DeclarationViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setViewmodel(@Nullable DeclarationViewObservable viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public DeclarationViewObservable getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeclarationViewObservable viewmodel = mViewmodel;
        if ((dirtyFlags & 0x19L) != 0) {
            DhsMarkDownTextViewObservable text = viewmodel != null ? viewmodel.getMarkDownText() : null;
            updateRegistration(0, text);
            this.declarationText.setText(text != null ? text.getText() : null);
            this.declarationText.setVisibility(text != null ? text.getTextVisibility() : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ButtonModel accept = viewmodel != null ? viewmodel.getPrimaryButton() : null;
            updateRegistration(1, accept);
            UploadBindings.bindButton(this.acceptButton, accept);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ButtonModel decline = viewmodel != null ? viewmodel.getSecondaryButton() : null;
            updateRegistration(2, decline);
            UploadBindings.bindButton(this.declineButton, decline);
        }
    }

    // 0x1 declaration text, 0x2 accept button, 0x4 decline button, 0x8 view model, 0x10 invalidate all
}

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
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.CategoryViewObservable;

/**
 * Binding of layout/upload_fragment_category: binds variable 307 (the category screen's
 * observable); slots 0 to 2 observe its form, other document and cancel buttons; the description
 * below the options comes from the observable; its link opens the form code/title help.
 */
public class UploadFragmentCategoryBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button formButton;

    @NonNull
    public final Button otherDocumentButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView helpLink;

    @Bindable
    protected CategoryViewObservable mObservableVariable;

    public UploadFragmentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UploadFragmentCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, 0x10L);
        this.formButton = (Button) bindings[1];
        this.otherDocumentButton = (Button) bindings[2];
        this.description = (TextView) bindings[3];
        this.cancelButton = (Button) bindings[4];
        this.helpLink = (TextView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.observableVariable == variableId) {
            setObservableVariable((CategoryViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setObservableVariable(@Nullable CategoryViewObservable observableVariable) {
        this.mObservableVariable = observableVariable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public CategoryViewObservable getObservableVariable() {
        return mObservableVariable;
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
        CategoryViewObservable observable = mObservableVariable;
        if ((dirtyFlags & 0x19L) != 0) {
            ButtonModel form = observable != null ? observable.getElvinorFormButton() : null;
            updateRegistration(0, form);
            UploadBindings.bindButton(this.formButton, form);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ButtonModel other = observable != null ? observable.getOtherDocumentButton() : null;
            updateRegistration(1, other);
            UploadBindings.bindButton(this.otherDocumentButton, other);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ButtonModel cancel = observable != null ? observable.getCancelButton() : null;
            updateRegistration(2, cancel);
            UploadBindings.bindButton(this.cancelButton, cancel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.description.setText(observable != null ? observable.buildDescription().getSubtitle() : null);
            if (observable != null) {
                this.helpLink.setTextColor(observable.buildDescription().getAccentColor());
            }
            this.helpLink.setOnClickListener(observable != null ? v -> observable.showFormCodeTitleDialog() : null);
        }
    }

    // 0x1 form button, 0x2 other document button, 0x4 cancel button, 0x8 observable, 0x10 invalidate all
}

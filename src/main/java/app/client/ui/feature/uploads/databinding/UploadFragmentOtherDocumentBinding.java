package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.OtherDocumentViewObservable;

/**
 * Binding of layout/upload_fragment_other_document: binds variable 307 (the other document
 * screen's observable); slot 0 observes its document list (the options; a tap reports its index
 * to the list), slot 1 the next (primary) button, slot 2 the cancel (secondary) button.
 */
public class UploadFragmentOtherDocumentBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final IndexOptionsListView documentList;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button cancelButton;

    @Bindable
    protected OtherDocumentViewObservable mViewObservable;

    public UploadFragmentOtherDocumentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UploadFragmentOtherDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, 0x10L);
        this.documentList = (IndexOptionsListView) bindings[1];
        this.nextButton = (Button) bindings[2];
        this.cancelButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.documentList.setTag(null);
        this.nextButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((OtherDocumentViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setViewObservable(@Nullable OtherDocumentViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public OtherDocumentViewObservable getViewObservable() {
        return mViewObservable;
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
        OtherDocumentViewObservable viewObservable = mViewObservable;
        if ((dirtyFlags & 0x19L) != 0) {
            SelectionListModel list = viewObservable != null ? viewObservable.getListViewItem() : null;
            updateRegistration(0, list);
            this.documentList.setChangeListener(list);
            if (list != null) {
                this.documentList.setValues(list.getOptionItems());
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ButtonModel next = viewObservable != null ? viewObservable.getPrimaryButton() : null;
            updateRegistration(1, next);
            UploadBindings.bindButton(this.nextButton, next);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ButtonModel cancel = viewObservable != null ? viewObservable.getSecondaryButton() : null;
            updateRegistration(2, cancel);
            UploadBindings.bindButton(this.cancelButton, cancel);
        }
    }

    // 0x1 document list, 0x2 next button, 0x4 cancel button, 0x8 view observable, 0x10 invalidate all
}

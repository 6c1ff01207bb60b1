package au.gov.welsarix.elvinor.dls.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import documents.DocumentCategory;

/**
 * Binding of layout/dls_list_view_item_upload_category: one document category row. Variable 307
 * is the category: its title in its text colour, and the mark shown while it is selected.
 */
public class DlsListViewItemUploadCategoryBindingImpl extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView selectedMark;

    @Nullable
    private DocumentCategory mItem;

    public DlsListViewItemUploadCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DlsListViewItemUploadCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.title = (TextView) bindings[1];
        this.selectedMark = (TextView) bindings[2];
        root.setTag(null);
        this.title.setTag(null);
        this.selectedMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (307 == variableId) {
            setItem((DocumentCategory) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable DocumentCategory item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final DocumentCategory item = mItem;
        title.setText(item != null ? item.getTitle() : null);
        if (item != null) {
            title.setTextColor(item.getTextColor());
            selectedMark.setTextColor(item.getTextColor());
        }
        selectedMark.setVisibility(item != null && item.isSelected() ? View.VISIBLE : View.GONE);
    }

    // 0x1 category set or changed, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}

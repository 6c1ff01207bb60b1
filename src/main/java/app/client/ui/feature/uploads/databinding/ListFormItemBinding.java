package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.shared.common.feature.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.SelectableModelViewObservable;
import io.reactivex.subjects.PublishSubject;

/**
 * Binding of layout/list_form_item: binds variable 1005 (a form of the search list: slot 0 its
 * label, slot 1 whether it is selected) and 1006 (where a tap on the row goes).
 */
public class ListFormItemBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View formItem;

    @NonNull
    public final RadioButton formItemSelected;

    @NonNull
    public final TextView formItemLabel;

    @Bindable
    protected SelectableModelViewObservable mModel;

    @Bindable
    protected PublishSubject<SelectableModelViewObservable> mClickListener;

    public ListFormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListFormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, 0x10L);
        this.formItem = (View) bindings[0];
        this.formItemSelected = (RadioButton) bindings[1];
        this.formItemLabel = (TextView) bindings[2];
        this.formItem.setTag(null);
        this.formItemSelected.setTag(null);
        this.formItemLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.model == variableId) {
            setModel((SelectableModelViewObservable) variable);
            return true;
        }
        if (BindingIds.clickListener == variableId) {
            setClickListener((PublishSubject<SelectableModelViewObservable>) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable SelectableModelViewObservable model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }

    public void setClickListener(@Nullable PublishSubject<SelectableModelViewObservable> clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1006);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        SelectableModelViewObservable model = mModel;
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<String> label = model != null ? model.getLabel() : null;
            updateLiveDataRegistration(0, label);
            this.formItemLabel.setText(label != null ? label.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<Boolean> selected = model != null ? model.getSelected() : null;
            updateLiveDataRegistration(1, selected);
            this.formItemSelected.setChecked(selected != null && Boolean.TRUE.equals(selected.getValue()));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            PublishSubject<SelectableModelViewObservable> clickListener = mClickListener;
            this.formItem.setOnClickListener(model == null || clickListener == null ? null : v -> clickListener.onNext(model));
        }
    }

    // 0x1 label, 0x2 selected, 0x4 model, 0x8 click listener, 0x10 invalidate all
}

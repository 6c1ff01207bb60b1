package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.common.feature.uploaddocuments.BindingIds;
import app.shared.core.ui.picker.DatePickerModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable;

/**
 * Binding of layout/upload_form_search: binds variable 307 (the form search screen's observable:
 * its header and, in slot 0, its next button) and 1004 (the search field's hint).
 */
public class UploadFormSearchBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel_search_image, 4);
        sViewsWithIds.put(R.id.rv_elvinor_forms, 5);
        sViewsWithIds.put(R.id.explanation_layout, 6);
        sViewsWithIds.put(R.id.empty_result_layout, 7);
        sViewsWithIds.put(R.id.info_message_layout, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }

    @NonNull
    public final TextView formSearchTitle;

    @NonNull
    public final EditText searchEdittext;

    @NonNull
    public final Button formSearchNextButton;

    @Bindable
    protected ElvinorFormSearchViewObservable mViewmodel;

    @Bindable
    protected String mText1;

    public UploadFormSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UploadFormSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 0x8L);
        this.formSearchTitle = (TextView) bindings[1];
        this.searchEdittext = (EditText) bindings[2];
        this.formSearchNextButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.formSearchTitle.setTag(null);
        this.searchEdittext.setTag(null);
        this.formSearchNextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewmodel == variableId) {
            setViewmodel((ElvinorFormSearchViewObservable) variable);
            return true;
        }
        if (BindingIds.text1 == variableId) {
            setText1((String) variable);
            return true;
        }
        return false;
    }

    public void setViewmodel(@Nullable ElvinorFormSearchViewObservable viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setText1(@Nullable String text1) {
        this.mText1 = text1;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1004);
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
        ElvinorFormSearchViewObservable viewmodel = mViewmodel;
        if ((dirtyFlags & 0xaL) != 0) {
            DatePickerModel header = viewmodel != null ? viewmodel.buildHeader() : null;
            this.formSearchTitle.setText(header != null ? header.getSubtitle() : null);
            this.formSearchTitle.setBackgroundColor(header != null ? header.getAccentColor() : 0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ButtonModel next = viewmodel != null ? viewmodel.getNextButton() : null;
            updateRegistration(0, next);
            UploadBindings.bindButton(this.formSearchNextButton, next);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchEdittext.setHint(mText1);
        }
    }

    // 0x1 next button, 0x2 view model, 0x4 hint text, 0x8 invalidate all
}

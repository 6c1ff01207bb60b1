package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable;

/**
 * Binding of layout/fragment_ucd_barcode_scan: binds variable 307 (the barcode scanner's
 * observable); slot 0 observes its cancel button. The preview frame has an id and no expression.
 */
public class UploadFragmentBarcodeScanBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barcodeScanPreviewOverlayMaskBackground, 2);
    }

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final Button cancelButton;

    @Bindable
    protected ElvinorFormBarcodeScanViewObservable mViewObservable;

    public UploadFragmentBarcodeScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UploadFragmentBarcodeScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 0x4L);
        this.cancelButton = (Button) bindings[1];
        this.previewFrame = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((ElvinorFormBarcodeScanViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setViewObservable(@Nullable ElvinorFormBarcodeScanViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public ElvinorFormBarcodeScanViewObservable getViewObservable() {
        return mViewObservable;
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
        ElvinorFormBarcodeScanViewObservable viewObservable = mViewObservable;
        ButtonModel cancel = viewObservable != null ? viewObservable.getCancelButton() : null;
        updateRegistration(0, cancel);
        UploadBindings.bindButton(this.cancelButton, cancel);
    }

    // 0x1 cancel button, 0x2 view observable, 0x4 invalidate all
}

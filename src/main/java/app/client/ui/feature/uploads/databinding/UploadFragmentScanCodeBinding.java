package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.ui.picker.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ScanCodeViewObservable;

/**
 * Binding of layout/upload_fragment_scan_code: binds variable 307 (the form code screen's
 * observable). Slot 0 observes the observable itself (the selected form's row and whether the
 * code can be entered), slots 1 to 4 its scan, enter code, next and cancel buttons.
 */
public class UploadFragmentScanCodeBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout codeRow;

    @NonNull
    public final TextView codeTitle;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView codeLink;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button enterCodeButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button cancelButton;

    @Bindable
    protected ScanCodeViewObservable mViewObservable;

    public UploadFragmentScanCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UploadFragmentScanCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, 0x40L);
        this.codeRow = (LinearLayout) bindings[1];
        this.codeTitle = (TextView) bindings[2];
        this.codeText = (TextView) bindings[3];
        this.codeLink = (TextView) bindings[4];
        this.scanButton = (Button) bindings[5];
        this.enterCodeButton = (Button) bindings[6];
        this.nextButton = (Button) bindings[7];
        this.cancelButton = (Button) bindings[8];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((ScanCodeViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setViewObservable(@Nullable ScanCodeViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public ScanCodeViewObservable getViewObservable() {
        return mViewObservable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ScanCodeViewObservable viewObservable = mViewObservable;
        updateRegistration(0, viewObservable);
        ButtonModel scan = viewObservable != null ? viewObservable.getScanBarcodeButton() : null;
        updateRegistration(1, scan);
        ButtonModel enterCode = viewObservable != null ? viewObservable.getEnterCodeButton() : null;
        updateRegistration(2, enterCode);
        ButtonModel next = viewObservable != null ? viewObservable.getPrimaryButton() : null;
        updateRegistration(3, next);
        ButtonModel cancel = viewObservable != null ? viewObservable.getSecondaryButton() : null;
        updateRegistration(4, cancel);

        DatePickerModel codeItem = viewObservable != null ? viewObservable.getCodeItem() : null;
        this.codeRow.setVisibility(codeItem != null ? View.VISIBLE : View.GONE);
        if (codeItem != null) {
            this.codeTitle.setText(codeItem.getTitle());
            this.codeText.setText(codeItem.getSubtitle());
            this.codeLink.setText(codeItem.getText());
            this.codeLink.setTextColor(codeItem.getAccentColor());
        }
        UploadBindings.bindButton(this.scanButton, scan);
        if (scan != null) {
            // The scanner is the app's own screen: the tap tells the script and opens it.
            final ScanCodeViewObservable observable = viewObservable;
            this.scanButton.setOnClickListener(v -> {
                scan.onClick();
                observable.openScanner();
            });
        }
        UploadBindings.bindButton(this.enterCodeButton, enterCode);
        if (viewObservable != null && !viewObservable.isEnterCodeVisible()) {
            this.enterCodeButton.setVisibility(View.GONE);
        }
        UploadBindings.bindButton(this.nextButton, next);
        UploadBindings.bindButton(this.cancelButton, cancel);
    }

    // 0x1 observable, 0x2 scan button, 0x4 enter code button, 0x8 next button, 0x10 cancel button,
    // 0x20 view observable, 0x40 invalidate all
}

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
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ReceiptViewObservable;

/**
 * Binding of layout/upload_receipt: binds variable 307 (the receipt's observable). Slot 0
 * observes the observable itself (state icon, colour and text), slots 1 and 2 the receipt number
 * and date fields, slot 3 the finish button, slot 4 the details' visibility (live data).
 */
public class UploadReceiptBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView stateIcon;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final LinearLayout details;

    @NonNull
    public final TextView receiptNumber;

    @NonNull
    public final TextView receiptDate;

    @NonNull
    public final Button finishButton;

    @Bindable
    protected ReceiptViewObservable mViewObservable;

    public UploadReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UploadReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, 0x40L);
        this.stateIcon = (TextView) bindings[1];
        this.stateText = (TextView) bindings[2];
        this.details = (LinearLayout) bindings[3];
        this.receiptNumber = (TextView) bindings[4];
        this.receiptDate = (TextView) bindings[5];
        this.finishButton = (Button) bindings[6];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((ReceiptViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setViewObservable(@Nullable ReceiptViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public ReceiptViewObservable getViewObservable() {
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
        ReceiptViewObservable viewObservable = mViewObservable;
        updateRegistration(0, viewObservable);
        IconButtonModel number = viewObservable != null ? viewObservable.getReceiptNumberField() : null;
        updateRegistration(1, number);
        IconButtonModel date = viewObservable != null ? viewObservable.getReceiptDateField() : null;
        updateRegistration(2, date);
        ButtonModel finish = viewObservable != null ? viewObservable.getFinishButton() : null;
        updateRegistration(3, finish);
        LiveData<Integer> visibility = viewObservable != null ? viewObservable.getVisibilityData() : null;
        updateLiveDataRegistration(4, visibility);

        if (viewObservable != null) {
            this.stateIcon.setText(viewObservable.getReceiptStateIcon());
            this.stateIcon.setTextColor(viewObservable.getReceiptStateIconColor());
            this.stateText.setText(viewObservable.getReceiptStateString());
        }
        Integer detailsVisibility = visibility != null ? visibility.getValue() : null;
        this.details.setVisibility(detailsVisibility != null ? detailsVisibility : View.GONE);
        bindField(this.receiptNumber, number);
        bindField(this.receiptDate, date);
        UploadBindings.bindButton(this.finishButton, finish);
    }

    private static void bindField(TextView view, IconButtonModel field) {
        view.setText(field != null ? field.getLabel() + "\n" + field.getValue() : null);
        view.setVisibility(field != null ? field.getHiddenVisibility() : View.GONE);
    }

    // 0x1 observable, 0x2 number, 0x4 date, 0x8 finish button, 0x10 details visibility,
    // 0x20 view observable, 0x40 invalidate all
}

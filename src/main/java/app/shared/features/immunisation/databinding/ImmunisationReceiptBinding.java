package app.shared.features.immunisation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.ui.observable.WebViewObservable;
import app.main.common.immunisation.ImmunisationBindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.immunisation.viewobservables.ReceiptViewObservable;
import au.gov.welsarix.widget.enums.ReceiptStatus;

/**
 * Binding of layout/immunisation_fragment_receipt: the outcome (binding_1), the additional text
 * (binding_2), Finish (binding_3), Retry (binding_4) and Close (binding_5). The detail lists are
 * fed by the fragment.
 */
public class ImmunisationReceiptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView status;
    public final TextView additionalText;
    public final Button finish;
    public final Button retry;
    public final Button close;
    @Nullable
    private ReceiptViewObservable mViewObservable;
    private boolean mDirty;

    public ImmunisationReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImmunisationReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.status = (TextView) bindings[1];
        this.additionalText = (TextView) bindings[2];
        this.finish = (Button) bindings[3];
        this.retry = (Button) bindings[4];
        this.close = (Button) bindings[5];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable ReceiptViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
        if (variableId == ImmunisationBindingIds.viewObservable) {
            setViewObservable((ReceiptViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        ReceiptViewObservable observable = mViewObservable;
        WebViewObservable receiptService = observable != null ? observable.getReceiptService() : null;
        LiveData<ReceiptStatus> receiptStatus = receiptService != null ? receiptService.getStatus() : null;
        updateLiveDataRegistration(0, receiptStatus);
        DhsLabelObservable additional = observable != null ? observable.getAdditionalText() : null;
        updateRegistration(1, additional);
        ButtonModel finishButton = observable != null ? observable.getFinishButton() : null;
        updateRegistration(2, finishButton);
        ButtonModel retryButton = observable != null ? observable.getRetryButton() : null;
        updateRegistration(3, retryButton);
        ButtonModel closeButton = observable != null ? observable.getCloseButton() : null;
        updateRegistration(4, closeButton);

        ReceiptStatus outcome = receiptStatus != null ? receiptStatus.getValue() : null;
        status.setText(outcome != null ? outcome.getStatusText() : null);
        status.setVisibility(outcome != null ? View.VISIBLE : View.GONE);
        additionalText.setText(additional != null ? additional.getLabel() : null);
        additionalText.setVisibility(additional != null ? additional.getVisibility() : View.GONE);
        bindButton(finish, finishButton);
        bindButton(retry, retryButton);
        bindButton(close, closeButton);
    }

    private static void bindButton(TextView view, @Nullable ButtonModel button) {
        if (button == null) {
            view.setText(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }
}

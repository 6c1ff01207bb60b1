package au.gov.welsarix.elvinor.dortavan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.shared.core.feature.dortavan.BR;
import au.gov.welsarix.elvinor.dortavan.viewobservables.ReceiptViewObservable;

/**
 * Binding of dortavan_reseipt_view: the outcome message (binding_1) and, on success, the receipt
 * (binding_2 holding its two lines, binding_3 and binding_4, and the account, binding_5 to
 * binding_7).
 */
public class DortavanReseiptViewBinding extends ViewDataBinding {

    public final TextView message;
    public final View details;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView accountName;
    public final TextView bsb;
    public final TextView accountNumber;
    @Nullable
    private ReceiptViewObservable mViewModel;
    private boolean mDirty;

    public DortavanReseiptViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, new SparseIntArray()));
    }

    private DortavanReseiptViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.message = (TextView) bindings[1];
        this.details = (View) bindings[2];
        this.firstLine = (TextView) bindings[3];
        this.secondLine = (TextView) bindings[4];
        this.accountName = (TextView) bindings[5];
        this.bsb = (TextView) bindings[6];
        this.accountNumber = (TextView) bindings[7];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable ReceiptViewObservable viewModel) {
        mViewModel = viewModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((ReceiptViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    private <T> T value(int localFieldId, LiveData<T> data) {
        updateLiveDataRegistration(localFieldId, data);
        return data.getValue();
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mViewModel == null) {
            return;
        }
        message.setText(value(0, mViewModel.getMessage()));
        Integer visible = value(1, mViewModel.getVisibility());
        details.setVisibility(visible != null ? visible : View.GONE);
        firstLine.setText(value(2, mViewModel.getFirstLine()));
        secondLine.setText(value(3, mViewModel.getSecondLine()));
        accountName.setText(value(4, mViewModel.getAccountName()));
        bsb.setText(value(5, mViewModel.getBsb()));
        accountNumber.setText(value(6, mViewModel.getAccountNumber()));
    }
}

package au.gov.welsarix.elvinor.dortavan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.shared.core.feature.dortavan.BR;
import au.gov.welsarix.elvinor.dortavan.viewobservables.VerifyViewObservable;

/**
 * Binding of dortavan_verify_view: title (binding_1), description (binding_2), body (binding_3),
 * the account on file (binding_4 holding binding_5 to binding_7), the confirm button (binding_8),
 * the next button (binding_9) and the loading spinner (binding_10).
 */
public class DortavanVerifyViewBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView description;
    public final TextView body;
    public final View confirmSection;
    public final TextView accountName;
    public final TextView bsb;
    public final TextView accountNumber;
    public final Button confirm;
    public final Button next;
    public final View loading;
    @Nullable
    private VerifyViewObservable mViewModel;
    private boolean mDirty;

    public DortavanVerifyViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, new SparseIntArray()));
    }

    private DortavanVerifyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9);
        this.title = (TextView) bindings[1];
        this.description = (TextView) bindings[2];
        this.body = (TextView) bindings[3];
        this.confirmSection = (View) bindings[4];
        this.accountName = (TextView) bindings[5];
        this.bsb = (TextView) bindings[6];
        this.accountNumber = (TextView) bindings[7];
        this.confirm = (Button) bindings[8];
        this.next = (Button) bindings[9];
        this.loading = (View) bindings[10];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable VerifyViewObservable viewModel) {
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
            setViewModel((VerifyViewObservable) variable);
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

    private static int visibility(Integer value) {
        return value != null ? value : View.GONE;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mViewModel == null) {
            return;
        }
        title.setText(value(0, mViewModel.getMutableTitle()));
        description.setText(mViewModel.getDescription());
        body.setText(value(1, mViewModel.getBody()));
        confirmSection.setVisibility(visibility(value(2, mViewModel.getConfirmVisibility())));
        accountName.setText(value(3, mViewModel.getAccountName()));
        bsb.setText(value(4, mViewModel.getBsb()));
        accountNumber.setText(value(5, mViewModel.getAccountNumber()));
        confirm.setText(value(6, mViewModel.getButtonText()));
        confirm.setVisibility(visibility(value(7, mViewModel.getButtonVisibility())));
        next.setVisibility(confirm.getVisibility());
        loading.setVisibility(visibility(value(8, mViewModel.getMutableLoadingVisibility())));
    }
}

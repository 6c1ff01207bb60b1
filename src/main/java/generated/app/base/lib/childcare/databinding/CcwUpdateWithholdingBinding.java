package generated.app.base.lib.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.UpdateWithholdingViewModel;

/**
 * Binding of ccw_update_withholding: the current percentage (binding_1), the ongoing switch
 * (binding_2), the start date (binding_3) and the end date block (binding_4, date binding_5) shown
 * while the form asks for it. Tapping a date opens the date picker; the percentage edit text is
 * bound by the view.
 */
public class CcwUpdateWithholdingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scu_wh_acTxt_PercentUpdate, 6);
    }

    public final TextView previousPercent;
    public final SwitchCompat ongoing;
    public final TextView startDate;
    public final LinearLayout endDateBlock;
    public final TextView endDate;
    public final EditText newPercent;
    @Nullable
    private UpdateWithholdingViewModel mViewModel;
    private boolean mDirty;

    public CcwUpdateWithholdingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CcwUpdateWithholdingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.previousPercent = (TextView) bindings[1];
        this.ongoing = (SwitchCompat) bindings[2];
        this.startDate = (TextView) bindings[3];
        this.endDateBlock = (LinearLayout) bindings[4];
        this.endDate = (TextView) bindings[5];
        this.newPercent = (EditText) bindings[6];
        ((View) bindings[0]).setTag(null);
        previousPercent.setTag(null);
        ongoing.setTag(null);
        startDate.setTag(null);
        endDateBlock.setTag(null);
        endDate.setTag(null);
        ongoing.setOnCheckedChangeListener((button, isChecked) -> {
            if (mViewModel != null) {
                mViewModel.getOngoing().setChecked(isChecked);
            }
        });
        startDate.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.getStartDate().pickDate();
            }
        });
        endDate.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.getEndDate().pickDate();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable UpdateWithholdingViewModel viewModel) {
        updateRegistration(0, viewModel);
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
            setViewModel((UpdateWithholdingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mViewModel == null) {
            return;
        }
        updateRegistration(1, mViewModel.getOngoing());
        updateRegistration(2, mViewModel.getStartDate());
        updateRegistration(3, mViewModel.getEndDate());
        previousPercent.setText(mViewModel.getPreviousPercent());
        ongoing.setText(mViewModel.getOngoing().getLabel());
        if (ongoing.isChecked() != mViewModel.getOngoing().getChecked()) {
            ongoing.setChecked(mViewModel.getOngoing().getChecked());
        }
        startDate.setText(mViewModel.getStartDate().getValue());
        endDate.setText(mViewModel.getEndDate().getValue());
        endDateBlock.setVisibility(mViewModel.getShowEndDate() ? View.VISIBLE : View.GONE);
    }
}

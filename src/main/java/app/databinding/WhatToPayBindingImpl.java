package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_what_to_pay: the amount and target fields (set when the deduction loads); the
 * toggle between the fixed amount and a target, and with a target its three end conditions, each
 * checked from the view model's flags and tapped to the fragment's method.
 */
public class WhatToPayBindingImpl extends WhatToPayBinding {
    private boolean mDirty;
    private boolean mDeductionDirty;
    private final RadioButton fixedOption;
    private final RadioButton targetOption;
    private final RadioButton ongoingOption;
    private final RadioButton dollarsOption;
    private final RadioButton dateOption;
    private final View dateRow;

    public WhatToPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (TextInputEditText) root.findViewById(R.id.amount), (TextView) root.findViewById(R.id.ddn_heading), (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (TextView) root.findViewById(R.id.ddn_subtitle), (RelativeLayout) root.findViewById(R.id.ddn_first_row), (TextView) root.findViewById(R.id.ddn_amount_label), (RelativeLayout) root.findViewById(R.id.ongoingTargetLayout), (RelativeLayout) root.findViewById(R.id.targetAmountLayout), (TextInputEditText) root.findViewById(R.id.targetDollars), (TextView) root.findViewById(R.id.ddn_note), (TextView) root.findViewById(R.id.ddn_help), (LinearLayout) root.findViewById(R.id.toggleLayout));
        fixedOption = root.findViewById(R.id.ddn_fixed_option);
        targetOption = root.findViewById(R.id.ddn_target_option);
        ongoingOption = root.findViewById(R.id.ddn_ongoing_option);
        dollarsOption = root.findViewById(R.id.ddn_dollars_option);
        dateOption = root.findViewById(R.id.ddn_date_option);
        dateRow = root.findViewById(R.id.targetDateLayout);
        fixedOption.setOnClickListener(v -> { if (fragment != null) fragment.showAmountInput(); });
        targetOption.setOnClickListener(v -> { if (fragment != null) fragment.hideAmountInput(); });
        ongoingOption.setOnClickListener(v -> { if (fragment != null) fragment.selectOngoing(); });
        dollarsOption.setOnClickListener(v -> { if (fragment != null) fragment.focusTargetDollars(); });
        dateOption.setOnClickListener(v -> { if (fragment != null) fragment.selectEndDate(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhatToPayFragment value) {
        this.fragment = value;
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ddn.viewmodel.DdnPaymentViewModel value) {
        // The amount redraws when the deduction loads.
        updateRegistration(0, value);
        this.viewModel = value;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        mDeductionDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        // 29 (the amount) is notified only when the deduction loads: what is typed stays otherwise.
        mDeductionDirty |= fieldId == 0 || fieldId == 29;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (fragment != null) {
            fixedOption.setText(fragment.getFixedAmount());
            targetOption.setText(fragment.getTargetAmount());
        }
        if (viewModel != null) {
            if (mDeductionDirty) {
                TextViewBindingAdapter.setText(amountInput, viewModel.getAmount());
                TextViewBindingAdapter.setText(reasonInput, viewModel.getTargetDescription());
            }
            boolean target = viewModel.isDatePickerShowing();
            fixedOption.setChecked(viewModel.isEditing());
            targetOption.setChecked(target);
            ongoingOption.setChecked(viewModel.isMonthly());
            dollarsOption.setChecked(viewModel.isFortnightly());
            dateOption.setChecked(viewModel.isWeekly());
            dateOption.setText(viewModel.getSelectedDate() == null ? getRoot().getContext().getString(R.string.ddn_target_date)
                    : getRoot().getContext().getString(R.string.ddn_target_date_value, viewModel.getSelectedDateText()));
            int rows = target ? View.VISIBLE : View.GONE;
            secondRow.setVisibility(rows);
            thirdRow.setVisibility(rows);
            dateRow.setVisibility(rows);
            reasonInput.setVisibility(target && viewModel.isFortnightly() ? View.VISIBLE : View.GONE);
        }
        mDeductionDirty = false;
    }
}

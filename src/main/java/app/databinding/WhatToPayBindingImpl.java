package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_what_to_pay: the amount and target fields; the amount shows the deduction's.
 */
public class WhatToPayBindingImpl extends WhatToPayBinding {
    private boolean mDirty;

    public WhatToPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (TextInputEditText) root.findViewById(R.id.amount), (TextView) root.findViewById(R.id.ddn_heading), (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (TextView) root.findViewById(R.id.ddn_subtitle), (RelativeLayout) root.findViewById(R.id.ddn_first_row), (TextView) root.findViewById(R.id.ddn_amount_label), (RelativeLayout) root.findViewById(R.id.ongoingTargetLayout), (RelativeLayout) root.findViewById(R.id.targetAmountLayout), (TextInputEditText) root.findViewById(R.id.targetDollars), (TextView) root.findViewById(R.id.ddn_note), (TextView) root.findViewById(R.id.ddn_help), (LinearLayout) root.findViewById(R.id.toggleLayout));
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
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (viewModel != null) {
            TextViewBindingAdapter.setText(amountInput, viewModel.getAmount());
        }
    }
}

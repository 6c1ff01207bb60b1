package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

/**
 * Binding of ddn_fragment_add_tax_deduction: what and when rows that open their steps and show
 * what the deduction holds, and its receipt once it is added.
 */
public class AddTaxDeductionBindingImpl extends AddTaxDeductionBinding {
    private boolean mDirty;
    private final DdnModelBinding receipt;

    public AddTaxDeductionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (NestedScrollView) root.findViewById(R.id.nestedScrollView), (LinearLayout) root.findViewById(R.id.contentLayout));
        receipt = new DdnIncludeReceiptBinding(bindingComponent, ((ViewGroup) root.findViewById(R.id.receiptBlock)).getChildAt(0));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddTaxDeductionFragment value) {
        this.mFragment = value;
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ddn.viewmodel.DeductionSummaryViewModel value) {
        // The rows redraw as the deduction the view model holds changes.
        updateRegistration(0, value);
        this.mViewModel = value;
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
        if (mFragment != null) {
            getRoot().findViewById(R.id.ddn_what).setOnClickListener(v -> mFragment.selectWhat());
            getRoot().findViewById(R.id.ddn_when).setOnClickListener(v -> mFragment.selectWhen());
        }
        if (mViewModel != null) {
            ((TextView) getRoot().findViewById(R.id.ddn_what)).setText(mViewModel.getAmountText() + "\n" + mViewModel.getPaidText());
            ((TextView) getRoot().findViewById(R.id.ddn_when)).setText(mViewModel.isPeriodSet()
                    ? mViewModel.getPeriodText() : getRoot().getContext().getString(R.string.ddn_start_date));
            receipt.setModel(mViewModel.getSelectedItem());
        }
    }
}

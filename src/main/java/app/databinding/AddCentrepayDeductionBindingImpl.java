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
 * Binding of ddn_fragment_add_deduction: who, what and when rows that open their steps and show
 * what the deduction holds, and its receipt once it is added.
 */
public class AddCentrepayDeductionBindingImpl extends AddCentrepayDeductionBinding {
    private boolean mDirty;
    private final DdnModelBinding receipt;

    public AddCentrepayDeductionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (NestedScrollView) root.findViewById(R.id.nestedScrollView), (LinearLayout) root.findViewById(R.id.contentLayout));
        receipt = new DdnIncludeReceiptBinding(bindingComponent, ((ViewGroup) root.findViewById(R.id.receiptBlock)).getChildAt(0));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddCentrepayDeductionFragment value) {
        this.fragment = value;
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ddn.viewmodel.DeductionDetailViewModel value) {
        // The rows redraw as the deduction the view model holds changes.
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
        if (fragment != null) {
            getRoot().findViewById(R.id.ddn_who).setOnClickListener(v -> fragment.selectWho());
            getRoot().findViewById(R.id.ddn_what).setOnClickListener(v -> fragment.selectWhat());
            getRoot().findViewById(R.id.ddn_when).setOnClickListener(v -> fragment.selectWhen());
        }
        if (viewModel != null) {
            ((TextView) getRoot().findViewById(R.id.ddn_who)).setText(viewModel.isActive()
                    ? viewModel.getDeductionTitle() + "\n" + viewModel.getReferenceText() : getRoot().getContext().getString(R.string.ddn_who_to_pay));
            ((TextView) getRoot().findViewById(R.id.ddn_what)).setText(viewModel.getAmountText() + "\n" + viewModel.getPaidText());
            ((TextView) getRoot().findViewById(R.id.ddn_when)).setText(viewModel.isPeriodSet()
                    ? viewModel.getPeriodText() : getRoot().getContext().getString(R.string.ddn_start_date));
            receipt.setModel(viewModel.getSelectedItem());
        }
    }
}

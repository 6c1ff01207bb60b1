package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.ddn.viewmodel.CentrepayDeductionViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditCentrepayDeductionFragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashSet;
import java.util.Set;

/**
 * Binding of ddn_fragment_edit_centrepay_deduction: the deduction's payee, reference, amount,
 * total to pay, end and start dates (the dates open their pickers) and the receipt block once the
 * change is stored. A field is written again only when its own property changes, so what is typed
 * elsewhere stays.
 */
public class EditCentrepayDeductionBindingImpl extends EditCentrepayDeductionBinding {
    private boolean mAll;
    private final Set<Integer> mChanged = new HashSet<>();
    private final DdnModelBinding receipt;

    public EditCentrepayDeductionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (TextInputEditText) root.findViewById(R.id.amount),
                (TextInputEditText) root.findViewById(R.id.customerReference),
                (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager),
                (NestedScrollView) root.findViewById(R.id.nestedScrollView),
                (LinearLayout) root.findViewById(R.id.receiptBlock),
                (TextInputEditText) root.findViewById(R.id.targetAmount),
                (TextView) root.findViewById(R.id.ddn_end_date));
        receipt = new DdnIncludeReceiptBinding(bindingComponent, buttonContainer.getChildAt(0));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(EditCentrepayDeductionFragment fragment) {
        this.mFragment = fragment;
        invalidateAll();
    }

    @Override
    public void setDeductionModel(CentrepayDeductionViewModel deductionModel) {
        updateRegistration(0, deductionModel);
        this.mDeductionModel = deductionModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mAll = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mAll || !mChanged.isEmpty();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            if (fieldId == 0) {
                mAll = true;
            } else {
                mChanged.add(fieldId);
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean all;
        Set<Integer> changed;
        synchronized (this) {
            all = mAll;
            changed = new HashSet<>(mChanged);
            mAll = false;
            mChanged.clear();
        }
        EditCentrepayDeductionFragment fragment = mFragment;
        CentrepayDeductionViewModel model = mDeductionModel;
        View root = getRoot();
        if (all && fragment != null) {
            titleLabel.setOnClickListener(v -> fragment.onSelectTargetDate());
            root.findViewById(R.id.startDate).setOnClickListener(v -> fragment.onSelectStartDate());
        }
        if (model == null) {
            return;
        }
        // Property ids as the view model notifies them.
        if (all || changed.contains(393)) {
            ((TextView) root.findViewById(R.id.ddn_payee)).setText(model.getPayee());
        }
        if (all || changed.contains(419)) {
            dateInput.setText(model.getTitle());
        }
        if (all || changed.contains(29)) {
            amountInput.setText(model.getAmount());
        }
        if (all || changed.contains(501) || changed.contains(165)) {
            descriptionInput.setText(model.getDetail());
            descriptionInput.setVisibility(model.isTargetAmount() ? View.VISIBLE : View.GONE);
        }
        if (all || changed.contains(503) || changed.contains(504)) {
            titleLabel.setText(model.getEndDateText());
            root.findViewById(R.id.targetDateLayout).setVisibility(model.canView() ? View.VISIBLE : View.GONE);
        }
        if (all || changed.contains(467)) {
            ((TextView) root.findViewById(R.id.startDate)).setText(model.getStartDate());
        }
        if (all || changed.contains(407) || changed.contains(400)) {
            boolean stored = model.isItemSet();
            buttonContainer.setVisibility(stored ? View.VISIBLE : View.GONE);
            amountInput.setEnabled(!stored);
            dateInput.setEnabled(!stored);
            descriptionInput.setEnabled(!stored);
            receipt.setModel(model.getSelectedItem());
        }
    }
}

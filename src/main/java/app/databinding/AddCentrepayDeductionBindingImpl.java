package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

/**
 * Binding of ddn_fragment_add_deduction: who, what and when rows that open their steps.
 */
public class AddCentrepayDeductionBindingImpl extends AddCentrepayDeductionBinding {
    private boolean mDirty;

    public AddCentrepayDeductionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (NestedScrollView) root.findViewById(R.id.nestedScrollView), (LinearLayout) root.findViewById(R.id.contentLayout));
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
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (fragment != null) {
            getRoot().findViewById(R.id.ddn_who).setOnClickListener(v -> fragment.selectWho());
            getRoot().findViewById(R.id.ddn_what).setOnClickListener(v -> fragment.selectWhat());
            getRoot().findViewById(R.id.ddn_when).setOnClickListener(v -> fragment.selectWhen());
        }
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import androidx.core.widget.NestedScrollView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

/**
 * Binding of ddn_fragment_receipt (the receipt).
 */
public class NavigationPagerBinding3Impl extends NavigationPagerBinding3 {
    private boolean mDirty;

    public NavigationPagerBinding3Impl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (NestedScrollView) root.findViewById(R.id.nestedScrollView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHeaderModel(app.ddn.viewmodel.ReviewViewModel2 value) {
        this.headerModel = value;
        invalidateAll();
    }

    @Override
    public void setNavigationModel(app.ddn.fragments.ReceiptFragment2 value) {
        this.navigationModel = value;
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
    }
}

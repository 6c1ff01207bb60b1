package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.TextView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

/**
 * Binding of ddn_fragment_when_to_pay: the start date, which opens the dates to choose from.
 */
public class WhenToPayBindingImpl extends WhenToPayBinding {
    private boolean mDirty;

    public WhenToPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (TextView) root.findViewById(R.id.startDate));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhenToPayFragment value) {
        this.fragment = value;
        invalidateAll();
    }

    @Override
    public void setObservable(app.ddn.viewmodel.DdnStartDateViewModel value) {
        // The start date redraws when one is picked.
        updateRegistration(0, value);
        this.observable = value;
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
            titleView.setOnClickListener(v -> fragment.selectStartDate());
        }
        titleView.setText(observable == null ? "" : observable.getStartDate());
    }
}

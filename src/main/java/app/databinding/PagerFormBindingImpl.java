package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_history: the filter field and the history list.
 */
public class PagerFormBindingImpl extends PagerFormBinding {
    private boolean mDirty;

    public PagerFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (IconTextView) root.findViewById(R.id.ddn_filter_icon), (TextInputEditText) root.findViewById(R.id.filter), (TextView) root.findViewById(R.id.ddn_filter_label), (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (RecyclerView) root.findViewById(R.id.recyclerView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFormViewModel(app.ddn.fragments.DdnsHistoryFragment value) {
        // The filter's clear icon shows while a filter is typed.
        updateRegistration(0, value);
        this.mFormViewModel = value;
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
        final app.ddn.fragments.DdnsHistoryFragment model = mFormViewModel;
        if (model != null) {
            iconView.setVisibility(model.isFilterActive() ? View.VISIBLE : View.GONE);
            iconView.setOnClickListener(v -> model.clearFilter());
        }
    }
}

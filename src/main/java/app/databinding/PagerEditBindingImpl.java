package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_who_to_pay: the customer reference field; what is typed is the data
 * model's display name, which Done sends.
 */
public class PagerEditBindingImpl extends PagerEditBinding {
    private boolean mDirty;

    public PagerEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextInputEditText) root.findViewById(R.id.customerReference), (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager));
        TextViewBindingAdapter.setTextWatcher(inputField, null, null, s -> { if (mDataModel != null) mDataModel.setNameOverride(s.toString()); }, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDataModel(app.ddn.viewmodel.DdnNameViewModel value) {
        this.mDataModel = value;
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ddn.fragments.CustomerReferenceFragment value) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
    }
}

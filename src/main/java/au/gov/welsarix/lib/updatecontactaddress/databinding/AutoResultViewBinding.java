package au.gov.welsarix.lib.updatecontactaddress.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.common.modules.contactaddress.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.AutoAddressItemViewModel;

/**
 * Binding of layout/auto_result_view (one address suggestion, variable "viewModel"): its text in
 * its colour, the magnifying glass of "can't find my address", and its tap.
 */
public class AutoResultViewBinding extends ViewDataBinding {

    private final TextView text;
    private final View glass;
    @Nullable
    private AutoAddressItemViewModel mViewModel;

    public AutoResultViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        text = root.findViewById(R.id.uca_text);
        glass = root.findViewById(R.id.uca_glass);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable AutoAddressItemViewModel viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    private boolean mDirty = true;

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((AutoAddressItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AutoAddressItemViewModel model = mViewModel;
        if (model == null) {
            return;
        }
        text.setText(model.getText());
        text.setTextColor(model.getTextColour());
        glass.setVisibility(model.getMagnifyingGlassVisibility());
        getRoot().setOnClickListener(v -> model.onClick());
    }
}

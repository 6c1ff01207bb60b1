package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.core.common.report.res.BindingIds;
import app.databinding.ExternalStpPayPromptBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstppayprompt.ExternalStpPayPromptViewObservable;

/**
 * Binding of layout/stp_fragment_external_pay_prompt (variable "externalStpPayPromptViewObservable",
 * the external STP pay prompt's view observable): the script's message (binding_1) and the
 * continue button (binding_2).
 */
public class ExternalStpPayPromptBindingImpl extends ExternalStpPayPromptBinding {

    public final Button continueButton;
    private boolean mDirty;

    public ExternalStpPayPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExternalStpPayPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (NestedScrollView) bindings[0], (DhsTextView) bindings[1]);
        this.continueButton = (Button) bindings[2];
        this.scrollView.setTag(null);
        this.payPromptText.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExternalStpPayPromptViewObservable(@Nullable ExternalStpPayPromptViewObservable viewObservable) {
        mExternalStpPayPromptViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewObservable) {
            setExternalStpPayPromptViewObservable((ExternalStpPayPromptViewObservable) variable);
            return true;
        }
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
        ExternalStpPayPromptViewObservable data = mExternalStpPayPromptViewObservable;
        updateLiveDataRegistration(0, data != null ? data.getMessageText() : null);
        ButtonModel button = data != null ? data.getContinueButton() : null;
        updateRegistration(1, button);
        payPromptText.setText(data != null ? data.getMessageText().getValue() : null);
        if (button == null) {
            continueButton.setVisibility(View.GONE);
            continueButton.setOnClickListener(null);
        } else {
            continueButton.setText(button.getLabel());
            continueButton.setVisibility(button.getVisibility());
            continueButton.setOnClickListener(v -> button.onClick());
        }
    }
}

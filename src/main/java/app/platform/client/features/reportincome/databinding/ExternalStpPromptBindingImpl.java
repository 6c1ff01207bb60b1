package app.platform.client.features.reportincome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.core.common.report.res.BindingIds;
import app.databinding.ExternalStpPromptBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstpprompt.ExternalStpPromptViewObservable;

/**
 * Binding of layout/stp_fragment_external_prompt (variable "viewObservable", the external STP
 * prompt's view observable): the prompt (found by its id; the screen renders it) and the continue
 * button (binding_1).
 */
public class ExternalStpPromptBindingImpl extends ExternalStpPromptBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dtv_confirm_pay, 2);
    }

    public final Button continueButton;
    private boolean mDirty;

    public ExternalStpPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ExternalStpPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NestedScrollView) bindings[0], (DhsTextView) bindings[2]);
        this.continueButton = (Button) bindings[1];
        this.scrollView.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewObservable(@Nullable ExternalStpPromptViewObservable viewObservable) {
        this.viewObservable = viewObservable;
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
            setViewObservable((ExternalStpPromptViewObservable) variable);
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
        ButtonModel button = viewObservable != null ? viewObservable.getContinueButton() : null;
        updateRegistration(0, button);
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

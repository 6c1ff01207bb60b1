package core.app.shared.feature.ccm.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.ccmdeclaration.CcmDeclarationViewObservable;
import au.gov.welsarix.elvinor.ccm.claimoptions.ClaimOptionsViewObservable;
import au.gov.welsarix.elvinor.ccm.myclaims.MyClaimsViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import core.app.shared.feature.ccm.BR;

/**
 * Binding of the circumstance change monitor's screens (layouts ccm_my_claims, ccm_claim_options,
 * ccm_declaration, ccm_historical_claims; variable "observable", "viewObservable" or "model": the
 * screen's view observable). Views binding_1 to binding_8 show, in order: my claims' history button;
 * the claim options' name, claim id, status and status date and its view, withdraw, cancel and resume
 * buttons; the declaration's text and its accept and back buttons. The claim lists are the screens'.
 */
public class CcmScreenBinding extends ViewDataBinding {

    private final View[] views;
    @Nullable private Object mObservable;
    private boolean mDirty;

    public CcmScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private CcmScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            if (views[i] != null) {
                views[i].setTag(null);
            }
        }
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.observable || variableId == BR.viewObservable || variableId == BR.model) {
            mObservable = variable;
            invalidateAll();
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
        if (mObservable instanceof MyClaimsViewObservable) {
            button(1, ((MyClaimsViewObservable) mObservable).getHistoryButton());
        } else if (mObservable instanceof ClaimOptionsViewObservable) {
            ClaimOptionsViewObservable options = (ClaimOptionsViewObservable) mObservable;
            DhsLabelObservable name = options.getNameText();
            updateRegistration(0, name);
            ((TextView) views[1]).setText(name.getLabel());
            labelled(2, options.getClaimIdField());
            labelled(3, options.getStatusField());
            labelled(4, options.getStatusDateField());
            button(5, options.getViewButton());
            button(6, options.getWithdrawButton());
            button(7, options.getCancelButton());
            button(8, options.getResumeClaimButton());
        } else if (mObservable instanceof CcmDeclarationViewObservable) {
            CcmDeclarationViewObservable declaration = (CcmDeclarationViewObservable) mObservable;
            DhsMarkDownTextViewObservable text = declaration.getMarkDownText();
            updateRegistration(0, text);
            ((TextView) views[1]).setText(text.getText());
            ((TextView) views[1]).setMovementMethod(LinkMovementMethod.getInstance());
            button(2, declaration.getAcceptButton());
            button(3, declaration.getBackButton());
        }
    }

    private void button(int index, ButtonModel model) {
        updateRegistration(index - 1, model);
        Button button = (Button) views[index];
        button.setText(model.getLabel());
        button.setVisibility(model.getVisibility());
        button.setOnClickListener(v -> model.onClick());
    }

    /** A label and value row ("Status: Submitted"), in the row's colour when it has one. */
    private void labelled(int index, IconButtonModel model) {
        updateRegistration(index - 1, model);
        TextView text = (TextView) views[index];
        text.setText(model.getLabel().isEmpty() ? model.getValue() : model.getLabel() + ": " + model.getValue());
        text.setVisibility(model.getHiddenVisibility());
        if (model.getColour() != 0) {
            text.setTextColor(model.getColour());
        } else {
            TextViewCompat.setTextAppearance(text, au.gov.welsarix.centrelinkexpressplus.R.style.bt_body);
        }
    }
}

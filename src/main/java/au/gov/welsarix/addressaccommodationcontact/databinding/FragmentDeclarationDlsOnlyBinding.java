package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.modules.aac.BR;
import au.gov.welsarix.addressaccommodationcontact.views.declaration.DeclarationViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/fragment_declaration_dls_only (variable "aacViewData", the declaration's view
 * observable): the declaration text (binding_1) and the accept and decline buttons (binding_2, 3).
 */
public class FragmentDeclarationDlsOnlyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    public final Button accept;
    public final Button decline;
    @Nullable
    private DeclarationViewObservable mAacViewData;
    private boolean mDirty;

    public FragmentDeclarationDlsOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDeclarationDlsOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.text = (TextView) bindings[1];
        this.accept = (Button) bindings[2];
        this.decline = (Button) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setAacViewData(@Nullable DeclarationViewObservable aacViewData) {
        mAacViewData = aacViewData;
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
        if (variableId == BR.aacViewData) {
            setAacViewData((DeclarationViewObservable) variable);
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
        DeclarationViewObservable data = mAacViewData;
        DhsMarkDownTextViewObservable textObservable = data != null ? data.getTextObservable() : null;
        updateRegistration(0, textObservable);
        ButtonModel acceptButton = data != null ? data.getAcceptButton() : null;
        updateRegistration(1, acceptButton);
        ButtonModel declineButton = data != null ? data.getDeclineButton() : null;
        updateRegistration(2, declineButton);

        text.setText(textObservable != null ? textObservable.getText() : null);
        text.setVisibility(textObservable != null ? textObservable.getTextVisibility() : View.GONE);
        AacBindings.bindButton(accept, acceptButton);
        AacBindings.bindButton(decline, declineButton);
    }
}

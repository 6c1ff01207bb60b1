package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.declaration.DeclarationViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/rei_fragment_declaration (variable "viewObservable", the declaration's view
 * observable): the information text (binding_1) and the accept and decline buttons (binding_2, 3).
 */
public class ReiFragmentDeclarationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    public final Button accept;
    public final Button decline;
    @Nullable
    private DeclarationViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReiFragmentDeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

    public void setViewObservable(@Nullable DeclarationViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
            setViewObservable((DeclarationViewObservable) variable);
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
        DeclarationViewObservable data = mViewObservable;
        DhsMarkDownTextViewObservable markdown = data != null ? data.getMarkdownObservable() : null;
        updateRegistration(0, markdown);
        ButtonModel acceptButton = data != null ? data.getAcceptButtonObservable() : null;
        updateRegistration(1, acceptButton);
        ButtonModel declineButton = data != null ? data.getDeclineButtonObservable() : null;
        updateRegistration(2, declineButton);

        text.setText(markdown != null ? markdown.getText() : null);
        text.setVisibility(markdown != null ? markdown.getTextVisibility() : View.GONE);
        bindButton(accept, acceptButton);
        bindButton(decline, declineButton);
    }

    private static void bindButton(TextView view, ButtonModel button) {
        if (button == null) {
            view.setText(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }
}

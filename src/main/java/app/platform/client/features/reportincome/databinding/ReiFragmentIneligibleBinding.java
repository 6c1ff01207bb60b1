package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.ineligible.IneligibleViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/rei_fragment_ineligible (variable "viewObservable", the ineligible screen's
 * view observable): the message (binding_1) and the exit button (binding_2).
 */
public class ReiFragmentIneligibleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView message;
    public final Button exit;
    @Nullable
    private IneligibleViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentIneligibleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReiFragmentIneligibleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.message = (TextView) bindings[1];
        this.exit = (Button) bindings[2];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable IneligibleViewObservable viewObservable) {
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
            setViewObservable((IneligibleViewObservable) variable);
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
        IneligibleViewObservable data = mViewObservable;
        DhsMarkDownTextViewObservable markdown = data != null ? data.getMarkdownObservable() : null;
        updateRegistration(0, markdown);
        ButtonModel exitButton = data != null ? data.getExitButtonObservable() : null;
        updateRegistration(1, exitButton);

        message.setText(markdown != null ? markdown.getText() : null);
        message.setVisibility(markdown != null ? markdown.getTextVisibility() : View.GONE);
        bindButton(exit, exitButton);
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

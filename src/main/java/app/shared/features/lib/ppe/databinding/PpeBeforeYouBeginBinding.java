package app.shared.features.lib.ppe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.lib.ppe.BR;
import au.gov.welsarix.lib.ppe.ui.beforeyoubegin.BeforeYouBeginObservable;

/**
 * Binding of layout/ppe_fragment_before_you_begin: the help text (binding_1) and the next button
 * (binding_2).
 */
public class PpeBeforeYouBeginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView helpText;
    public final Button nextButton;
    @Nullable
    private BeforeYouBeginObservable mViewObservable;
    private boolean mDirty;

    public PpeBeforeYouBeginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PpeBeforeYouBeginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.helpText = (TextView) bindings[1];
        this.nextButton = (Button) bindings[2];
        this.helpText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable BeforeYouBeginObservable viewObservable) {
        mViewObservable = viewObservable;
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
        if (variableId == BR.viewObservable) {
            setViewObservable((BeforeYouBeginObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        BeforeYouBeginObservable observable = mViewObservable;
        updateRegistration(0, observable);
        ButtonModel button = observable != null ? observable.getNextButton() : null;
        updateRegistration(1, button);
        helpText.setText(observable != null ? observable.getHelpText() : null);
        if (button == null) {
            nextButton.setVisibility(View.GONE);
            nextButton.setOnClickListener(null);
            return;
        }
        nextButton.setText(button.getLabel());
        nextButton.setVisibility(button.getVisibility());
        nextButton.setOnClickListener(v -> button.onClick());
    }
}

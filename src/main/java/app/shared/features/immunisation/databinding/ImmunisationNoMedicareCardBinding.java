package app.shared.features.immunisation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.common.immunisation.ImmunisationBindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.immunisation.viewobservables.NoMedicareCardViewObservable;

/**
 * Binding of layout/immunisation_fragment_no_medicare_card: the reasons there is no card
 * (binding_1), the status text of the chosen reason (binding_2), Submit (binding_3) and Cancel
 * (binding_4).
 */
public class ImmunisationNoMedicareCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final IndexOptionsListView reasons;
    public final TextView status;
    public final Button submit;
    public final Button cancel;
    @Nullable
    private NoMedicareCardViewObservable mViewObservable;
    private boolean mDirty;

    public ImmunisationNoMedicareCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImmunisationNoMedicareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.reasons = (IndexOptionsListView) bindings[1];
        this.status = (TextView) bindings[2];
        this.submit = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable NoMedicareCardViewObservable viewObservable) {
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
        if (variableId == ImmunisationBindingIds.viewObservable) {
            setViewObservable((NoMedicareCardViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        NoMedicareCardViewObservable observable = mViewObservable;
        SelectionListModel selector = observable != null ? observable.getSelector() : null;
        updateRegistration(0, selector);
        DhsLabelObservable statusLabel = observable != null ? observable.getStatusLabel() : null;
        updateRegistration(1, statusLabel);
        ButtonModel submitButton = observable != null ? observable.getSubmitButton() : null;
        updateRegistration(2, submitButton);
        ButtonModel cancelButton = observable != null ? observable.getCancelButton() : null;
        updateRegistration(3, cancelButton);

        reasons.setChangeListener(selector);
        if (selector != null) {
            reasons.setValues(selector.getOptionItems());
        }
        status.setText(statusLabel != null ? statusLabel.getLabel() : null);
        status.setVisibility(statusLabel != null ? statusLabel.getVisibility() : View.GONE);
        bindButton(submit, submitButton);
        bindButton(cancel, cancelButton);
    }

    private static void bindButton(TextView view, @Nullable ButtonModel button) {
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

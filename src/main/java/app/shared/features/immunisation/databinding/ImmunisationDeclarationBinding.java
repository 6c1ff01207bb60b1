package app.shared.features.immunisation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.common.immunisation.ImmunisationBindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.immunisation.viewobservables.DeclarationViewObservable;

/**
 * Binding of layout/immunisation_fragment_declaration: the five declaration texts (binding_1 to
 * binding_5), Submit (binding_6) and Decline (binding_7).
 */
public class ImmunisationDeclarationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView infoIsCorrect;
    public final TextView misleadingOffence;
    public final TextView adviseDepartment;
    public final TextView useInformation;
    public final TextView haveRead;
    public final Button submit;
    public final Button decline;
    @Nullable
    private DeclarationViewObservable mViewObservable;
    private boolean mDirty;

    public ImmunisationDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ImmunisationDeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.infoIsCorrect = (TextView) bindings[1];
        this.misleadingOffence = (TextView) bindings[2];
        this.adviseDepartment = (TextView) bindings[3];
        this.useInformation = (TextView) bindings[4];
        this.haveRead = (TextView) bindings[5];
        this.submit = (Button) bindings[6];
        this.decline = (Button) bindings[7];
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
        if (variableId == ImmunisationBindingIds.viewObservable) {
            setViewObservable((DeclarationViewObservable) variable);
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
        DeclarationViewObservable observable = mViewObservable;
        ButtonModel submitButton = observable != null ? observable.getSubmitButton() : null;
        updateRegistration(0, submitButton);
        ButtonModel declineButton = observable != null ? observable.getDeclineButton() : null;
        updateRegistration(1, declineButton);

        infoIsCorrect.setText(observable != null ? observable.getInfoIsCorrectText() : null);
        misleadingOffence.setText(observable != null ? observable.getMisleadingOffenceText() : null);
        adviseDepartment.setText(observable != null ? observable.getAdviseDepartmentText() : null);
        useInformation.setText(observable != null ? observable.getUseInformationText() : null);
        haveRead.setText(observable != null ? observable.getHaveReadText() : null);
        bindButton(submit, submitButton);
        bindButton(decline, declineButton);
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

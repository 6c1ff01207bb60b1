package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import app.shared.core.ui.text.DhsTextHolder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployer.ConfirmEmployerViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/stp_fragment_confirm_employer (variable "viewObservable", the confirm employer
 * screen's view observable): the employer and its ABN (binding_1, 2), its other names (binding_3),
 * the question, its options and error (binding_4, 5, 6) and the next and cancel buttons (binding_7, 8).
 */
public class StpFragmentConfirmEmployerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView employer;
    public final TextView abn;
    public final TextView altNames;
    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private ConfirmEmployerViewObservable mData;
    private boolean mDirty;

    public StpFragmentConfirmEmployerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StpFragmentConfirmEmployerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.employer = (TextView) bindings[1];
        this.abn = (TextView) bindings[2];
        this.altNames = (TextView) bindings[3];
        this.label = (TextView) bindings[4];
        this.options = (RadioGroup) bindings[5];
        this.error = (TextView) bindings[6];
        this.next = (Button) bindings[7];
        this.cancel = (Button) bindings[8];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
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
        if (variableId == BindingIds.viewObservable) {
            mData = (ConfirmEmployerViewObservable) variable;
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
        ConfirmEmployerViewObservable data = mData;
        DhsTextHolder employerText = data != null ? data.getEmployerText() : null;
        updateRegistration(0, employerText);
        DhsTextHolder abnText = data != null ? data.getAbnText() : null;
        updateRegistration(1, abnText);
        DhsMarkDownTextViewObservable altNamesText = data != null ? data.getAltNamesText() : null;
        updateRegistration(2, altNamesText);
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(3, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(4, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(5, cancelButton);

        employer.setText(employerText != null ? employerText.getLabel() : null);
        abn.setText(abnText != null ? abnText.getLabel() : null);
        altNames.setText(altNamesText != null ? altNamesText.getText() : null);
        altNames.setVisibility(altNamesText != null ? altNamesText.getTextVisibility() : View.GONE);
        ReiFragmentSelectJobkeeperBinding.bindOptions(label, options, error, optionList);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

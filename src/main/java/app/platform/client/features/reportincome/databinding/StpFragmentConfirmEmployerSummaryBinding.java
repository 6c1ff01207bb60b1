package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import app.shared.core.ui.text.DhsTextHolder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployersummary.ConfirmEmployerSummaryViewObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/stp_fragment_confirm_employer_summary (variable "viewObservable", the confirm
 * employer summary's view observable): the title (binding_1), the heading and the employers
 * (binding_2, 3) and the next and cancel buttons (binding_4, 5).
 */
public class StpFragmentConfirmEmployerSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView title;
    public final TextView heading;
    public final TextView employers;
    public final Button next;
    public final Button cancel;
    @Nullable
    private ConfirmEmployerSummaryViewObservable mData;
    private boolean mDirty;

    public StpFragmentConfirmEmployerSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StpFragmentConfirmEmployerSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.title = (TextView) bindings[1];
        this.heading = (TextView) bindings[2];
        this.employers = (TextView) bindings[3];
        this.next = (Button) bindings[4];
        this.cancel = (Button) bindings[5];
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
            mData = (ConfirmEmployerSummaryViewObservable) variable;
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
        ConfirmEmployerSummaryViewObservable data = mData;
        DhsTextHolder titleText = data != null ? data.getTitleObservable() : null;
        updateRegistration(0, titleText);
        DhsMarkDownTextViewObservable headingText = data != null ? data.getHeadingText() : null;
        updateRegistration(1, headingText);
        DhsMarkDownTextViewObservable employerListText = data != null ? data.getEmployerListText() : null;
        updateRegistration(2, employerListText);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(3, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(4, cancelButton);

        title.setText(titleText != null ? titleText.getLabel() : null);
        heading.setText(headingText != null ? headingText.getText() : null);
        employers.setText(employerListText != null ? employerListText.getText() : null);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

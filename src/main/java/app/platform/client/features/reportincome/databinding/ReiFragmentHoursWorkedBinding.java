package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.common.module.resources.BindingIds;
import app.base.common.ui.components.AmountInputModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.hoursworked.HoursWorkedViewObservable;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked.RoadBlockHoursWorkedViewObservable;

/**
 * Binding of layout/rei_fragment_hours_worked (variable "viewObservable": the hours worked screen's
 * view observable, or the confirm-employment hours screen's, which has no employer or period): the employer
 * (binding_1), the period (binding_2), the hours field's label and error (binding_3, 4; the field
 * itself, R.id.tiet_hours_worked, is attached by the screen) and the next and cancel buttons
 * (binding_5, 6).
 */
public class ReiFragmentHoursWorkedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView employer;
    public final TextView period;
    public final TextView label;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private AbstractNextCancelViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentHoursWorkedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReiFragmentHoursWorkedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.employer = (TextView) bindings[1];
        this.period = (TextView) bindings[2];
        this.label = (TextView) bindings[3];
        this.error = (TextView) bindings[4];
        this.next = (Button) bindings[5];
        this.cancel = (Button) bindings[6];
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
            mViewObservable = (AbstractNextCancelViewObservable) variable;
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
        HoursWorkedViewObservable data = mViewObservable instanceof HoursWorkedViewObservable
                ? (HoursWorkedViewObservable) mViewObservable : null;
        LiveData<String> employerName = data != null ? data.getObservedEmployerName() : null;
        updateLiveDataRegistration(0, employerName);
        LiveData<String> hours = data != null ? data.getHoursWorked() : null;
        updateLiveDataRegistration(1, hours);
        AmountInputModel input = data != null ? data.getHoursInput()
                : mViewObservable instanceof RoadBlockHoursWorkedViewObservable
                ? ((RoadBlockHoursWorkedViewObservable) mViewObservable).getHoursWorked1() : null;
        updateRegistration(2, input);
        ButtonModel nextButton = mViewObservable != null ? mViewObservable.getNextButton() : null;
        updateRegistration(3, nextButton);
        ButtonModel cancelButton = mViewObservable != null ? mViewObservable.getCancelButton() : null;
        updateRegistration(4, cancelButton);

        employer.setText(employerName != null ? employerName.getValue() : null);
        employer.setVisibility(data != null ? View.VISIBLE : View.GONE);
        period.setText(hours != null ? hours.getValue() : null);
        period.setVisibility(data != null ? View.VISIBLE : View.GONE);
        label.setText(input != null ? input.getLabel() : null);
        bindError(error, input != null ? input.getError() : "");
        bindButton(next, nextButton);
        bindButton(cancel, cancelButton);
    }

    static void bindError(TextView view, String error) {
        view.setText(error);
        view.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
    }

    static void bindButton(TextView view, ButtonModel button) {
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

package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.common.ui.components.AmountInputModel;
import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.week2.Week2ViewObservable;

/**
 * Binding of layout/cam_fragment_week_2 (variable "viewObservable", the second week's view
 * observable): the activity and the week (binding_1, 2), the hours and minutes fields' labels and
 * errors (binding_3-10; the fields themselves are attached by the screen) and the next and cancel
 * buttons (binding_11, 12).
 */
public class CamFragmentWeek2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView activity;
    public final TextView week;
    public final TextView workHoursLabel;
    public final TextView workHoursError;
    public final TextView workMinutesLabel;
    public final TextView workMinutesError;
    public final TextView travelHoursLabel;
    public final TextView travelHoursError;
    public final TextView travelMinutesLabel;
    public final TextView travelMinutesError;
    public final Button next;
    public final Button cancel;
    @Nullable
    private Week2ViewObservable mData;
    private boolean mDirty;

    public CamFragmentWeek2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CamFragmentWeek2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        this.activity = (TextView) bindings[1];
        this.week = (TextView) bindings[2];
        this.workHoursLabel = (TextView) bindings[3];
        this.workHoursError = (TextView) bindings[4];
        this.workMinutesLabel = (TextView) bindings[5];
        this.workMinutesError = (TextView) bindings[6];
        this.travelHoursLabel = (TextView) bindings[7];
        this.travelHoursError = (TextView) bindings[8];
        this.travelMinutesLabel = (TextView) bindings[9];
        this.travelMinutesError = (TextView) bindings[10];
        this.next = (Button) bindings[11];
        this.cancel = (Button) bindings[12];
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
            mData = (Week2ViewObservable) variable;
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
        Week2ViewObservable data = mData;
        LiveData<String> activityName = data != null ? data.getActivityNameData() : null;
        updateLiveDataRegistration(0, activityName);
        LiveData<String> dateRange = data != null ? data.getDateRangeData() : null;
        updateLiveDataRegistration(1, dateRange);
        AmountInputModel workHours = data != null ? data.getWorkHoursInput() : null;
        updateRegistration(2, workHours);
        AmountInputModel workMinutes = data != null ? data.getWorkMinutesInput() : null;
        updateRegistration(3, workMinutes);
        AmountInputModel travelHours = data != null ? data.getTravelHoursInput() : null;
        updateRegistration(4, travelHours);
        AmountInputModel travelMinutes = data != null ? data.getTravelMinutesInput() : null;
        updateRegistration(5, travelMinutes);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(6, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(7, cancelButton);

        activity.setText(activityName != null ? activityName.getValue() : null);
        week.setText(dateRange != null ? dateRange.getValue() : null);
        workHoursLabel.setText(workHours != null ? workHours.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(workHoursError, workHours != null ? workHours.getError() : "");
        workMinutesLabel.setText(workMinutes != null ? workMinutes.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(workMinutesError, workMinutes != null ? workMinutes.getError() : "");
        travelHoursLabel.setText(travelHours != null ? travelHours.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(travelHoursError, travelHours != null ? travelHours.getError() : "");
        travelMinutesLabel.setText(travelMinutes != null ? travelMinutes.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(travelMinutesError, travelMinutes != null ? travelMinutes.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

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
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.weeklyhours.WeeklyHoursViewObservable;

/**
 * Binding of layout/cam_fragment_notification_weekly_hours (variable "viewObservable", the weekly hours screen's view observable): the fields' labels and errors and the next
 * and cancel buttons (binding_12, 13). The fields themselves are attached by the screen.
 */
public class CamFragmentNotificationWeeklyHoursBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView activity;
    public final TextView week;
    public final TextView summary;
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
    private WeeklyHoursViewObservable mData;
    private boolean mDirty;

    public CamFragmentNotificationWeeklyHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CamFragmentNotificationWeeklyHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9);
        this.activity = (TextView) bindings[1];
        this.week = (TextView) bindings[2];
        this.summary = (TextView) bindings[3];
        this.workHoursLabel = (TextView) bindings[4];
        this.workHoursError = (TextView) bindings[5];
        this.workMinutesLabel = (TextView) bindings[6];
        this.workMinutesError = (TextView) bindings[7];
        this.travelHoursLabel = (TextView) bindings[8];
        this.travelHoursError = (TextView) bindings[9];
        this.travelMinutesLabel = (TextView) bindings[10];
        this.travelMinutesError = (TextView) bindings[11];
        this.next = (Button) bindings[12];
        this.cancel = (Button) bindings[13];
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
            mData = (WeeklyHoursViewObservable) variable;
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
        WeeklyHoursViewObservable data = mData;
        LiveData<String> activityName = data != null ? data.getActivityNameData() : null;
        updateLiveDataRegistration(0, activityName);
        LiveData<String> weekRange = data != null ? data.getWeekRangeData() : null;
        updateLiveDataRegistration(1, weekRange);
        LiveData<String> summaryText = data != null ? data.getSummaryTextData() : null;
        updateLiveDataRegistration(2, summaryText);
        AmountInputModel workHours = data != null ? data.getWorkHoursInput() : null;
        updateRegistration(3, workHours);
        AmountInputModel workMinutes = data != null ? data.getWorkMinutesInput() : null;
        updateRegistration(4, workMinutes);
        AmountInputModel travelHours = data != null ? data.getTravelHoursInput() : null;
        updateRegistration(5, travelHours);
        AmountInputModel travelMinutes = data != null ? data.getTravelMinutesInput() : null;
        updateRegistration(6, travelMinutes);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(7, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(8, cancelButton);

        activity.setText(activityName != null ? activityName.getValue() : null);
        week.setText(weekRange != null ? weekRange.getValue() : null);
        summary.setText(summaryText != null ? summaryText.getValue() : null);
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

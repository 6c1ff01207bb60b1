package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.myactivity.MyActivitiesViewObservable;

/**
 * Binding of layout/cam_fragment_my_activities (variable "viewObservable", the my activities
 * screen's view observable): the activity, its ABN (gone when it has none), its type and detail
 * (binding_1-4), the first and second weeks' dates (binding_5-8; the second week's gone when it is
 * hidden) and the edit, delete and next buttons (binding_9, 10, 11).
 */
public class CamFragmentMyActivitiesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView activity;
    public final TextView abnLine;
    public final TextView type;
    public final TextView typeDetail;
    public final TextView week1Start;
    public final TextView week1End;
    public final TextView week2Start;
    public final TextView week2End;
    public final Button edit;
    public final Button delete;
    public final Button next;
    @Nullable
    private MyActivitiesViewObservable mData;
    private boolean mDirty;

    public CamFragmentMyActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CamFragmentMyActivitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13);
        this.activity = (TextView) bindings[1];
        this.abnLine = (TextView) bindings[2];
        this.type = (TextView) bindings[3];
        this.typeDetail = (TextView) bindings[4];
        this.week1Start = (TextView) bindings[5];
        this.week1End = (TextView) bindings[6];
        this.week2Start = (TextView) bindings[7];
        this.week2End = (TextView) bindings[8];
        this.edit = (Button) bindings[9];
        this.delete = (Button) bindings[10];
        this.next = (Button) bindings[11];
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
            mData = (MyActivitiesViewObservable) variable;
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
        MyActivitiesViewObservable data = mData;
        LiveData<String> activityNameText = data != null ? data.getActivityName() : null;
        updateLiveDataRegistration(0, activityNameText);
        LiveData<String> abnText = data != null ? data.getAbn() : null;
        updateLiveDataRegistration(1, abnText);
        LiveData<String> activityTypeText = data != null ? data.getActivityType() : null;
        updateLiveDataRegistration(2, activityTypeText);
        LiveData<String> activityTypeDetailText = data != null ? data.getActivityTypeDetail() : null;
        updateLiveDataRegistration(3, activityTypeDetailText);
        LiveData<String> week1StartDateText = data != null ? data.getWeek1StartDate() : null;
        updateLiveDataRegistration(4, week1StartDateText);
        LiveData<String> week1EndDateText = data != null ? data.getWeek1EndDate() : null;
        updateLiveDataRegistration(5, week1EndDateText);
        LiveData<String> week2StartDateText = data != null ? data.getWeek2StartDate() : null;
        updateLiveDataRegistration(6, week2StartDateText);
        LiveData<String> week2EndDateText = data != null ? data.getWeek2EndDate() : null;
        updateLiveDataRegistration(7, week2EndDateText);
        LiveData<Boolean> abnMissing = data != null ? data.getAbnMissing() : null;
        updateLiveDataRegistration(8, abnMissing);
        LiveData<Boolean> week2Hidden = data != null ? data.getWeek2Hidden() : null;
        updateLiveDataRegistration(9, week2Hidden);
        ButtonModel editButton = data != null ? data.getEditButton() : null;
        updateRegistration(10, editButton);
        ButtonModel deleteButton = data != null ? data.getDeleteButton() : null;
        updateRegistration(11, deleteButton);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(12, nextButton);

        activity.setText(activityNameText != null ? activityNameText.getValue() : null);
        abnLine.setText(abnText != null ? abnText.getValue() : null);
        type.setText(activityTypeText != null ? activityTypeText.getValue() : null);
        typeDetail.setText(activityTypeDetailText != null ? activityTypeDetailText.getValue() : null);
        week1Start.setText(week1StartDateText != null ? week1StartDateText.getValue() : null);
        week1End.setText(week1EndDateText != null ? week1EndDateText.getValue() : null);
        week2Start.setText(week2StartDateText != null ? week2StartDateText.getValue() : null);
        week2End.setText(week2EndDateText != null ? week2EndDateText.getValue() : null);
        abnLine.setVisibility(abnMissing != null && Boolean.TRUE.equals(abnMissing.getValue()) ? View.GONE : View.VISIBLE);
        int week2 = week2Hidden != null && Boolean.TRUE.equals(week2Hidden.getValue()) ? View.GONE : View.VISIBLE;
        week2Start.setVisibility(week2);
        week2End.setVisibility(week2);
        ReiFragmentHoursWorkedBinding.bindButton(edit, editButton);
        ReiFragmentHoursWorkedBinding.bindButton(delete, deleteButton);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
    }
}

package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.common.ui.components.AmountInputModel;
import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.workhours.WorkHoursViewObservable;

/**
 * Binding of layout/cam_fragment_notifications_work_hours (variable "viewObservable", the work hours screen's view observable): the fields' labels and errors and the next
 * and cancel buttons (binding_3, 4). The fields themselves are attached by the screen.
 */
public class CamFragmentNotificationsWorkHoursBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView hoursLabel;
    public final TextView hoursError;
    public final Button next;
    public final Button cancel;
    @Nullable
    private WorkHoursViewObservable mData;
    private boolean mDirty;

    public CamFragmentNotificationsWorkHoursBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CamFragmentNotificationsWorkHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.hoursLabel = (TextView) bindings[1];
        this.hoursError = (TextView) bindings[2];
        this.next = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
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
            mData = (WorkHoursViewObservable) variable;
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
        WorkHoursViewObservable data = mData;
        AmountInputModel hours = data != null ? data.getTextInput() : null;
        updateRegistration(0, hours);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);

        hoursLabel.setText(hours != null ? hours.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(hoursError, hours != null ? hours.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

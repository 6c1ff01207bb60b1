package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.myhours.MyHoursViewObservable;

/**
 * Binding of layout/cam_fragment_myhours_summary (variable "observable", the hours summary's view
 * observable): the employer (binding_1), its ABN, gone when it has none (binding_2), the hours
 * (binding_3) and the edit, delete and next buttons (binding_4, 5, 6).
 */
public class CamFragmentMyhoursSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView employer;
    public final TextView abn;
    public final TextView hours;
    public final Button edit;
    public final Button delete;
    public final Button next;
    @Nullable
    private MyHoursViewObservable mObservable;
    private boolean mDirty;

    public CamFragmentMyhoursSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CamFragmentMyhoursSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.employer = (TextView) bindings[1];
        this.abn = (TextView) bindings[2];
        this.hours = (TextView) bindings[3];
        this.edit = (Button) bindings[4];
        this.delete = (Button) bindings[5];
        this.next = (Button) bindings[6];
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
        if (variableId == BindingIds.observable) {
            mObservable = (MyHoursViewObservable) variable;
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
        MyHoursViewObservable data = mObservable;
        LiveData<String> employerName = data != null ? data.getEmployerName() : null;
        updateLiveDataRegistration(0, employerName);
        LiveData<String> abnText = data != null ? data.getAbnText() : null;
        updateLiveDataRegistration(1, abnText);
        LiveData<Boolean> abnEmpty = data != null ? data.getAbnEmpty() : null;
        updateLiveDataRegistration(2, abnEmpty);
        LiveData<String> hoursText = data != null ? data.getHoursText() : null;
        updateLiveDataRegistration(3, hoursText);
        ButtonModel editButton = data != null ? data.getEditAction() : null;
        updateRegistration(4, editButton);
        ButtonModel deleteButton = data != null ? data.getDeleteAction() : null;
        updateRegistration(5, deleteButton);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(6, nextButton);

        employer.setText(employerName != null ? employerName.getValue() : null);
        abn.setText(abnText != null ? abnText.getValue() : null);
        abn.setVisibility(abnEmpty != null && Boolean.FALSE.equals(abnEmpty.getValue()) ? View.VISIBLE : View.GONE);
        hours.setText(hoursText != null ? hoursText.getValue() : null);
        ReiFragmentHoursWorkedBinding.bindButton(edit, editButton);
        ReiFragmentHoursWorkedBinding.bindButton(delete, deleteButton);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
    }
}

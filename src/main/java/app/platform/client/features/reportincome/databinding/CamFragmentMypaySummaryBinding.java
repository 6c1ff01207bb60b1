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
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.mypay.MyPaySummaryViewObservable;

/**
 * Binding of layout/cam_fragment_mypay_summary (variable "observable", the pay summary's view
 * observable): the employer (binding_1), its ABN (binding_2), the amount paid (binding_3), the
 * date paid (binding_7), the pay period and the back pay, each shown when there is one
 * (binding_8, 9), and the edit, delete and next buttons (binding_4, 5, 6).
 */
public class CamFragmentMypaySummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView employer;
    public final TextView abn;
    public final TextView amount;
    public final Button edit;
    public final Button delete;
    public final Button next;
    public final TextView date;
    public final TextView period;
    public final TextView backPays;
    @Nullable
    private MyPaySummaryViewObservable mObservable;
    private boolean mDirty;

    public CamFragmentMypaySummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CamFragmentMypaySummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12);
        this.employer = (TextView) bindings[1];
        this.abn = (TextView) bindings[2];
        this.amount = (TextView) bindings[3];
        this.edit = (Button) bindings[4];
        this.delete = (Button) bindings[5];
        this.next = (Button) bindings[6];
        this.date = (TextView) bindings[7];
        this.period = (TextView) bindings[8];
        this.backPays = (TextView) bindings[9];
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
            mObservable = (MyPaySummaryViewObservable) variable;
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
        MyPaySummaryViewObservable data = mObservable;
        LiveData<String> employerName = data != null ? data.getEmployerNameLive() : null;
        updateLiveDataRegistration(0, employerName);
        LiveData<String> abnText = data != null ? data.getAbnTextLive() : null;
        updateLiveDataRegistration(1, abnText);
        LiveData<Boolean> abnVisible = data != null ? data.getAbnVisibleLive() : null;
        updateLiveDataRegistration(2, abnVisible);
        LiveData<String> paidAmount = data != null ? data.getPaidAmountLive() : null;
        updateLiveDataRegistration(3, paidAmount);
        LiveData<String> paidDate = data != null ? data.getPaidDateLive() : null;
        updateLiveDataRegistration(4, paidDate);
        LiveData<String> paidPeriod = data != null ? data.getPaidPeriodLive() : null;
        updateLiveDataRegistration(5, paidPeriod);
        LiveData<Boolean> paidPeriodVisible = data != null ? data.getPaidPeriodVisibleLive() : null;
        updateLiveDataRegistration(6, paidPeriodVisible);
        LiveData<String> backPayRows = data != null ? data.getBackPayRowsLive() : null;
        updateLiveDataRegistration(7, backPayRows);
        LiveData<Boolean> backPaysVisible = data != null ? data.getBackPaysVisibleLive() : null;
        updateLiveDataRegistration(8, backPaysVisible);
        ButtonModel editButton = data != null ? data.getEditHandler() : null;
        updateRegistration(9, editButton);
        ButtonModel deleteButton = data != null ? data.getDeleteHandler() : null;
        updateRegistration(10, deleteButton);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(11, nextButton);

        employer.setText(employerName != null ? employerName.getValue() : null);
        abn.setText(abnText != null ? abnText.getValue() : null);
        abn.setVisibility(shown(abnVisible));
        amount.setText(paidAmount != null ? paidAmount.getValue() : null);
        date.setText(paidDate != null ? paidDate.getValue() : null);
        period.setText(paidPeriod != null ? paidPeriod.getValue() : null);
        period.setVisibility(shown(paidPeriodVisible));
        backPays.setText(backPayRows != null ? backPayRows.getValue() : null);
        backPays.setVisibility(shown(backPaysVisible));
        ReiFragmentHoursWorkedBinding.bindButton(edit, editButton);
        ReiFragmentHoursWorkedBinding.bindButton(delete, deleteButton);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
    }

    private static int shown(LiveData<Boolean> visible) {
        return visible != null && Boolean.TRUE.equals(visible.getValue()) ? View.VISIBLE : View.GONE;
    }
}

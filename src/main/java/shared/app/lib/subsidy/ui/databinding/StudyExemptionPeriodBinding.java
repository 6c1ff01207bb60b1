package shared.app.lib.subsidy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.core.lib.childcare.databinding.AddChildDateBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.lib.sellanor.addchild.studyexemptionperiod.StudyExemptionPeriodViewObservable;

/**
 * Binding of ccs_add_child_fragment_study_exemption_period: the child's name (binding_1) and the
 * start and end dates (binding_2, binding_3; a tap picks one) follow the view observable; next
 * and cancel are found by id.
 */
public class StudyExemptionPeriodBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public final TextView childName;
    public final TextView startDate;
    public final TextView endDate;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private StudyExemptionPeriodViewObservable mViewObservable;
    private boolean mDirty;

    public StudyExemptionPeriodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StudyExemptionPeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.childName = (TextView) bindings[1];
        this.startDate = (TextView) bindings[2];
        this.endDate = (TextView) bindings[3];
        this.btnNext = (Button) bindings[4];
        this.btnCancel = (Button) bindings[5];
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        startDate.setOnClickListener(view -> {
            if (mViewObservable != null) {
                AddChildDateBinding.pickDate(startDate, mViewObservable.getStartDate());
            }
        });
        endDate.setOnClickListener(view -> {
            if (mViewObservable != null) {
                AddChildDateBinding.pickDate(endDate, mViewObservable.getEndDate());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public StudyExemptionPeriodViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable StudyExemptionPeriodViewObservable viewObservable) {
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
        StudyExemptionPeriodViewObservable period = mViewObservable;
        LiveData<String> name = period == null ? null : period.getChildName();
        updateLiveDataRegistration(0, name);
        childName.setText(name == null ? null : name.getValue());
        DatePickerModel start = period == null ? null : period.getStartDate();
        updateRegistration(1, start);
        startDate.setText(start == null ? null : start.getValue());
        DatePickerModel end = period == null ? null : period.getEndDate();
        updateRegistration(2, end);
        endDate.setText(end == null ? null : end.getValue());
    }
}

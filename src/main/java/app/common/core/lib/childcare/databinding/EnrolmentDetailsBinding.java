package app.common.core.lib.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.enrolmentdetails.EnrolmentDetailsViewObservable;

/**
 * Binding of ccs_add_child_fragment_enrolment_details: the enrolment's centre name (binding_2),
 * regular educator (binding_3, shown while named), address (binding_4), start and end dates
 * (binding_5, binding_6) and care type (binding_7) follow the view observable, and the "is this
 * correct" options (binding_1) its list; next and cancel are found by id.
 */
public class EnrolmentDetailsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }

    public final IndexOptionsListView options;
    public final TextView centreName;
    public final TextView regularEducatorName;
    public final TextView address;
    public final TextView startDate;
    public final TextView endDate;
    public final TextView childCareType;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private EnrolmentDetailsViewObservable mViewObservable;
    private boolean mDirty;

    public EnrolmentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EnrolmentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        this.options = (IndexOptionsListView) bindings[1];
        this.centreName = (TextView) bindings[2];
        this.regularEducatorName = (TextView) bindings[3];
        this.address = (TextView) bindings[4];
        this.startDate = (TextView) bindings[5];
        this.endDate = (TextView) bindings[6];
        this.childCareType = (TextView) bindings[7];
        this.btnNext = (Button) bindings[8];
        this.btnCancel = (Button) bindings[9];
        for (int i = 0; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public EnrolmentDetailsViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable EnrolmentDetailsViewObservable viewObservable) {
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
        EnrolmentDetailsViewObservable details = mViewObservable;
        SelectionListModel question = details == null ? null : details.isThisCorrectAction();
        updateRegistration(0, question);
        options.setChangeListener(question);
        if (question != null) {
            options.setValues(question.getOptionItems());
        }
        bindText(1, centreName, details == null ? null : details.getCentreNameLiveData());
        bindText(2, regularEducatorName, details == null ? null : details.getRegularEducatorNameLiveData());
        bindText(3, address, details == null ? null : details.getAddressLiveData());
        bindText(4, startDate, details == null ? null : details.getStartDateLiveData());
        bindText(5, endDate, details == null ? null : details.getEndDateLiveData());
        bindText(6, childCareType, details == null ? null : details.getChildCareTypeLiveData());
        LiveData<Integer> visibility = details == null ? null : details.getRegularEducatorNameVisibilityLiveData();
        updateLiveDataRegistration(7, visibility);
        Integer shown = visibility == null ? null : visibility.getValue();
        regularEducatorName.setVisibility(shown == null ? View.GONE : shown);
    }

    private void bindText(int localFieldId, TextView view, @Nullable LiveData<String> text) {
        updateLiveDataRegistration(localFieldId, text);
        view.setText(text == null ? null : text.getValue());
    }
}

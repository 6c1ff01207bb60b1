package shared.app.lib.subsidy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.addchild.studyexemptionreason.StudyExemptionReasonViewObservable;

/**
 * Binding of ccs_add_child_fragment_study_exemption_reason: the reason field, next and cancel are
 * found by id; the view observable ties the reason field to its text field model itself.
 */
public class StudyExemptionReasonBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tiet_text_field_id, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public final EditText reason;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private StudyExemptionReasonViewObservable mViewObservable;

    public StudyExemptionReasonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StudyExemptionReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.reason = (EditText) bindings[1];
        this.btnNext = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public StudyExemptionReasonViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable StudyExemptionReasonViewObservable viewObservable) {
        mViewObservable = viewObservable;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

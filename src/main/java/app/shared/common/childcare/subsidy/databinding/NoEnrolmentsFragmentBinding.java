package app.shared.common.childcare.subsidy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.addchild.noenrolments.NoEnrolmentsViewObservable;

/**
 * Binding of ccs_add_child_fragment_no_enrolments: the paragraph (binding_1) and the two dot
 * points (binding_2, binding_3) follow the view observable's texts; next and cancel are found by
 * id.
 */
public class NoEnrolmentsFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public final TextView paragraph;
    public final TextView dot1;
    public final TextView dot2;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private NoEnrolmentsViewObservable mViewObservable;
    private boolean mDirty;

    public NoEnrolmentsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NoEnrolmentsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.paragraph = (TextView) bindings[1];
        this.dot1 = (TextView) bindings[2];
        this.dot2 = (TextView) bindings[3];
        this.btnNext = (Button) bindings[4];
        this.btnCancel = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.paragraph.setTag(null);
        this.dot1.setTag(null);
        this.dot2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public NoEnrolmentsViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable NoEnrolmentsViewObservable viewObservable) {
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
        NoEnrolmentsViewObservable viewObservable = mViewObservable;
        bindText(0, paragraph, viewObservable == null ? null : viewObservable.getParagraphData());
        bindText(1, dot1, viewObservable == null ? null : viewObservable.getDot1Data());
        bindText(2, dot2, viewObservable == null ? null : viewObservable.getDot2Data());
    }

    private void bindText(int localFieldId, TextView view, @Nullable LiveData<String> text) {
        updateLiveDataRegistration(localFieldId, text);
        view.setText(text == null ? null : text.getValue());
    }
}

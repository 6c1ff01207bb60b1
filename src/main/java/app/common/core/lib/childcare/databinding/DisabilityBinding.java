package app.common.core.lib.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.disability.DisabilityViewObservable;

/**
 * Binding of ccs_add_child_fragment_disability: the yes/no question's options (binding_1) follow
 * the view observable's question model, and a pick goes back to that model; next and cancel are
 * found by id.
 */
public class DisabilityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public final IndexOptionsListView options;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private DisabilityViewObservable mViewObservable;
    private boolean mDirty;

    public DisabilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DisabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.options = (IndexOptionsListView) bindings[1];
        this.btnNext = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.options.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public DisabilityViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable DisabilityViewObservable viewObservable) {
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
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SelectionListModel question = mViewObservable == null ? null : mViewObservable.getYesOrNoQuestionAction();
        updateRegistration(0, question);
        options.setChangeListener(question);
        if (question != null) {
            options.setValues(question.getOptionItems());
        }
    }
}

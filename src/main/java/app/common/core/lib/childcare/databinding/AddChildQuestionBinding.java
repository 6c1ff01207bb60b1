package app.common.core.lib.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;

/**
 * Binding of an add-child question screen: the question's options (binding_1) follow the view
 * observable's option list model, and a pick goes back to that model; the question's label shows
 * in binding_4 where the layout has it; next and cancel are found by id.
 */
public abstract class AddChildQuestionBinding<T> extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public final IndexOptionsListView options;
    @Nullable
    public final TextView label;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private T mViewObservable;
    private boolean mDirty;

    protected AddChildQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AddChildQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.options = (IndexOptionsListView) bindings[1];
        this.btnNext = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        this.label = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.options.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The option list model of the screen's question. */
    protected abstract SelectionListModel question(T viewObservable);

    @Nullable
    public T getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable T viewObservable) {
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
        SelectionListModel question = mViewObservable == null ? null : question(mViewObservable);
        updateRegistration(0, question);
        options.setChangeListener(question);
        if (question != null) {
            options.setValues(question.getOptionItems());
        }
        if (label != null) {
            label.setText(question == null ? null : question.getLabel());
        }
    }
}

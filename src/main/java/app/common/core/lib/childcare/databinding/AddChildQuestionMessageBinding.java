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

/**
 * Binding of an add-child question screen with a message: the question's options (binding_1)
 * follow the view observable's option list model, and the message (binding_2) its text and
 * visibility where the screen has them; the question's label shows in binding_5 where the layout
 * has it; next and cancel are found by id.
 */
public abstract class AddChildQuestionMessageBinding<T> extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    public final IndexOptionsListView options;
    public final TextView message;
    @Nullable
    public final TextView label;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private T mViewObservable;
    private boolean mDirty;

    protected AddChildQuestionMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AddChildQuestionMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.options = (IndexOptionsListView) bindings[1];
        this.message = (TextView) bindings[2];
        this.btnNext = (Button) bindings[3];
        this.btnCancel = (Button) bindings[4];
        this.label = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.options.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The option list model of the screen's question. */
    protected abstract SelectionListModel question(T viewObservable);

    /** The message's text, or null where the layout gives it. */
    @Nullable
    protected LiveData<? extends CharSequence> messageText(T viewObservable) {
        return null;
    }

    /** The message's visibility, or null where it always shows. */
    @Nullable
    protected LiveData<Integer> messageVisibility(T viewObservable) {
        return null;
    }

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
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        T viewObservable = mViewObservable;
        SelectionListModel question = viewObservable == null ? null : question(viewObservable);
        updateRegistration(0, question);
        options.setChangeListener(question);
        if (question != null) {
            options.setValues(question.getOptionItems());
        }
        if (label != null) {
            label.setText(question == null ? null : question.getLabel());
        }
        LiveData<? extends CharSequence> text = viewObservable == null ? null : messageText(viewObservable);
        updateLiveDataRegistration(1, text);
        if (text != null) {
            message.setText(text.getValue());
        }
        LiveData<Integer> visibility = viewObservable == null ? null : messageVisibility(viewObservable);
        updateLiveDataRegistration(2, visibility);
        if (visibility != null) {
            Integer shown = visibility.getValue();
            message.setVisibility(shown == null ? View.GONE : shown);
        }
    }
}

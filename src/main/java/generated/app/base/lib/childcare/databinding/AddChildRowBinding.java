package generated.app.base.lib.childcare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of the add-child list rows: each row binds one variable (given by its id)
 * onto its views, found by their binding_N tags; an observable the row registers redraws it.
 */
public abstract class AddChildRowBinding extends ViewDataBinding {

    private final int variableId;
    protected final Object[] views;
    @Nullable
    protected Object variable;
    private boolean mDirty;

    protected AddChildRowBinding(DataBindingComponent bindingComponent, View root, int viewCount, int variableId) {
        super(bindingComponent, root, 1);
        this.variableId = variableId;
        this.views = mapBindings(bindingComponent, root, viewCount, null, null);
        for (Object view : views) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    /** Shows the row's variable (null until it is set). */
    protected abstract void bind(@Nullable Object variable);

    protected void text(int index, @Nullable CharSequence text) {
        ((TextView) views[index]).setText(text);
    }

    protected void click(int index, View.OnClickListener listener) {
        ((View) views[index]).setOnClickListener(listener);
    }

    protected void observe(@Nullable Observable observable) {
        updateRegistration(0, observable);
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
        if (this.variableId != variableId) {
            return false;
        }
        this.variable = variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        bind(variable);
    }
}

package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.claims.res.BR;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/**
 * Base of the claim screens' bindings: each takes its screen's view observable, registers the
 * observables it draws and draws them again when one changes.
 */
public abstract class ClaimsScreenBinding<T> extends ViewDataBinding {

    @Nullable
    private T viewObservable;
    private boolean dirty;

    protected ClaimsScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        setRootTag(root);
    }

    /** Registers the view observable's observables. */
    protected abstract void register(T viewObservable);

    /** Draws the view observable. */
    protected abstract void draw(T viewObservable);

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewObservable) {
            return false;
        }
        setViewObservable((T) variable);
        return true;
    }

    @Nullable
    public T getViewObservable() {
        return viewObservable;
    }

    public void setViewObservable(@Nullable T viewObservable) {
        this.viewObservable = viewObservable;
        if (viewObservable != null) {
            register(viewObservable);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (viewObservable != null) {
            draw(viewObservable);
        }
    }

    protected static void text(TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected static void button(Button view, ButtonModel model) {
        view.setText(model.getLabel());
        view.setVisibility(model.getVisibility());
        view.setOnClickListener(v -> model.onClick());
    }
}

package app.shared.features.lib.ppe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.ppe.BR;
import au.gov.welsarix.lib.ppe.ui.unabletoupdate.UnableToUpdateViewObservable;

/**
 * Binding of layout/ppe_fragment_unable_to_update: the message box (binding_1) and its text
 * (binding_2) show the observable's message.
 */
public class PpeUnableToUpdateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final View messageView;
    public final TextView messageText;
    @Nullable
    private UnableToUpdateViewObservable mViewObservable;
    private boolean mDirty;

    public PpeUnableToUpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PpeUnableToUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.messageView = (View) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable UnableToUpdateViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
        if (variableId == BR.viewObservable) {
            setViewObservable((UnableToUpdateViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        UnableToUpdateViewObservable observable = mViewObservable;
        updateRegistration(0, observable != null ? observable.getMessageViewItem() : null);
        PpeMessageBoxBinding.bindMessage(messageView, messageText, observable != null ? observable.getMessageViewItem() : null);
    }
}

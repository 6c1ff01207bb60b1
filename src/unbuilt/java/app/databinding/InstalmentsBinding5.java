/*
 * Connects an instalment row's edit and delete areas to an InstalmentsPresentationModel. Both
 * areas use one ClickListener type that reports a numeric id to handleClick, which looks up the
 * current model and calls its edit or delete handler. The model is neither observed nor read
 * during binding. Setting it only stores it and marks a bit, and the only view work, attaching the
 * two listeners, happens on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.InstalmentsPresentationModel;
import app.listeners.ClickListener;

public class InstalmentsBinding5 extends InstalmentsBinding4 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    public static final android.util.SparseIntArray SPARSE_INT_VALUES = null;

    @NonNull
    public final android.widget.LinearLayout summaryLayout;
    @NonNull
    public final android.widget.LinearLayout editLayout;
    /**
     * Built from slot 4 only when that view exists in the inflated layout; otherwise it is null.
     */
    @Nullable
    public final NumbItemBinding secondaryBinding;
    @NonNull
    public final android.widget.LinearLayout deleteLayout;
    @Nullable
    public final NumberRowBinding actionBarBinding;
    /**
     * Created once in the constructor with callback id 1; deleteClickListener uses id 2, and
     * handleClick tells the two areas apart by that id.
     */
    @NonNull
    public final android.view.View.OnClickListener editClickListener;
    @NonNull
    public final android.view.View.OnClickListener deleteClickListener;
    /**
     * Uses two bits: 0x1 marks a new model and 0x2 a full rebind. Only 0x2 changes any view.
     */
    public long dirtyFlags = -1L;

    public InstalmentsBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, SPARSE_INT_VALUES));
    }

    public InstalmentsBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observable slots, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final android.widget.LinearLayout bindingLocal0 = (android.widget.LinearLayout) bindings[0];
        summaryLayout = bindingLocal0;
        summaryLayout.setTag(null);
        final android.widget.LinearLayout bindingLocal1 = (android.widget.LinearLayout) bindings[1];
        editLayout = bindingLocal1;
        editLayout.setTag(null);
        final Object actionBarBindingView = bindings[3];
        // The included row is bound directly with NumberRowBinding.bind rather than registered as
        // a contained binding, so executeBindings here does not run its pass.
        this.actionBarBinding = actionBarBindingView != null ? NumberRowBinding.bind((View) actionBarBindingView) : null;
        final android.widget.LinearLayout bindingLocal2 = (android.widget.LinearLayout) bindings[2];
        deleteLayout = bindingLocal2;
        deleteLayout.setTag(null);
        final Object secondaryBindingView = bindings[4];
        this.secondaryBinding = secondaryBindingView != null ? NumbItemBinding.bind((View) secondaryBindingView) : null;
        setRootTag(root);
        editClickListener = new ClickListener(this, 1);
        deleteClickListener = new ClickListener(this, 2);
        // Sets 0x2 so that the first pass attaches both click listeners.
        invalidateAll();
    }

    public void setInstalmentsModel(@Nullable InstalmentsPresentationModel InstalmentsModel) {
        this.presentationModel = InstalmentsModel;
        synchronized (this) {
            // executeBindings acts only on 0x2. Because handleClick reads presentationModel when
            // the click happens, a new model takes effect without any view update.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after construction dirtyFlags is 0x2, so both listeners are attached. A later
        // setInstalmentsModel leaves only 0x1, which fails this test and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.editLayout.setOnClickListener(editClickListener);
            this.deleteLayout.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setInstalmentsModel((InstalmentsPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Callback id 1 comes from the edit layout, id 2 from the delete layout.
    @Override
    public final void handleClick(int callbackId, View plusClicked) {
        // A click before any model is set, or after it is set to null, is ignored, and any
        // callback id other than 1 or 2 does nothing.
        switch (callbackId) {
            case 1: {
                InstalmentsPresentationModel model = presentationModel;
                if (model != null) {
                    model.onEditClicked();
                }
                break;
            }
            case 2: {
                InstalmentsPresentationModel model = presentationModel;
                if (model != null) {
                    model.onDeleteClicked();
                }
                break;
            }
        }
    }

}

/*
 * Binds a single Button to a ButtonModel: the button text follows the model's label and a click is
 * passed to the model's onClick. Changes come in through setModel or setVariable and through
 * field-change callbacks from the observed model. Each of these ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the instance lock and
 * writes only the affected view properties. The click listener is attached only on a full rebind,
 * which the constructor triggers through invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public class ActionButtonBinding extends WidgetModelBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final Button actionButton;
    public final View.OnClickListener clickListener;
    // 0x1: model, 0x2: label, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed-field slot, which setModel uses for the model.
        super(bindingComponent, root, 1);
        this.actionButton = (Button) bindings[0];
        this.actionButton.setTag(null);
        setRootTag(root);
        // The listener is given this handler and the id 1; handleClick does not look at the id.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are replaced by 0x4.
            // executeBindings' 0x7 mask still treats that bit as covering every binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((ButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Field id 0 sets the model bit and 270 sets the label bit. Either way the text is refreshed,
     * because executeBindings tests both bits with the same 0x7 mask. Any other id returns false,
     * meaning the change was not handled.
     */
    public final boolean onLabelModelChanged(ButtonModel buttonModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLabelModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public void setModel(@Nullable ButtonModel buttonModel) {
        // Moves observation to the new model at local slot 0, so its changes arrive at
        // onFieldChange case 0; with null, nothing stays observed.
        updateRegistration(0, buttonModel);
        this.model = buttonModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonModelLabel = null;
        ButtonModel buttonModel = this.model;
        // The label is read only when a bit is set and a model exists. With a null model the text
        // is set to null, which clears the button.
        if ((dirtyFlags & 0x7L) != 0 && buttonModel != null) {
            buttonModelLabel = buttonModel.getLabel();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind, since the same listener object serves every model.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonModelLabel);
        }
    }

    @Override
    public final void handleClick(int __sourceType, View view) {
        ButtonModel model = this.model;
        // A click while no model is set is ignored.
        final boolean activeState = model != null;
        if (activeState) {
            model.onClick();
        }
    }
}

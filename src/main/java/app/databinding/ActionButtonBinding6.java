/*
 * Binds a ButtonModel to one Button, setting its label, its visibility and a click handler.
 * setModel and property callbacks from the registered model OR bits into dirtyFlags.
 * executeBindings later takes those bits, clears them and pushes only the affected values to the
 * button. Bit 0x1 means the whole model changed, 0x2 and 0x4 mean single properties, and 0x8 means
 * a full invalidate that also attaches the click listener. Clicks pass through ClickListener to
 * handleClick, which calls onClick on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import app.listeners.ClickListener;

public class ActionButtonBinding6 extends BaseActionButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final Button button;
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. Reads and
     * writes happen while holding this object's monitor.
     */
    public long dirtyFlags = -1L;

    public ActionButtonBinding6(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    public ActionButtonBinding6(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model registered in setModel.
        super(bindingComponent, root, 1
        );
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x8,
                // so the full pass covers any bits it discards.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (307 == variableId) {
            setModel((ButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable final ButtonModel Model) {
        // Moves the property listener from the previous model to this one, or removes it when the
        // model is null.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means any property may have changed, so it marks the same bit as a new model. Ids
     * not listed return false and schedule nothing.
     */
    public final boolean onModelChanged(ButtonModel Model, int fieldId) {
        // field ids come from the generated BR class
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonModel model = this.model;
        int modelVisibility = 0;
        java.lang.String modelLabel = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb is 0x8|0x2|0x1, so a full invalidate, a new model or field 270 refreshes the
                // label. With a null model the label stays null and the text is cleared.
                if ((dirtyFlags & 0xbL) != 0 && model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
                // 0xd is 0x8|0x4|0x1, so field 545 refreshes only the visibility. A null model
                // gives 0, which is View.VISIBLE.
                if ((dirtyFlags & 0xdL) != 0 && model != null) {
                    // read model.visibility
                    modelVisibility = model.getVisibility();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full invalidate because it never changes; it
            // reads the model when the click happens.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.button, modelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.button.setVisibility(modelVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ButtonModel model = this.model;

        // A click while no model is set does nothing.
        if (model != null) {
            model.onClick();
        }
    }
}

/*
 * Binds an IconButtonModel to a status row made of a container, a coloured background view, a
 * label and a markdown value view. setModel and property callbacks OR bits into dirtyFlags.
 * executeBindings then re-reads only the properties whose bits are set and writes them to their
 * views. Bit 0x1 means a new model and 0x20 means a full invalidate. Fields 545, 97, 270 and 539
 * map to 0x2, 0x4, 0x8 and 0x10, which in turn drive the container visibility, background colour,
 * label and value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;

public class StatusTextBinding extends BaseStatusTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final DhsMarkdownTextView valueView;

    /**
     * All bits are set until the constructor's invalidateAll sets exactly 0x20.
     */
    public long dirtyFlags = -1L;

    public StatusTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public StatusTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes the base class's label view and slot 1 its background view.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (View) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.valueView = (DhsMarkdownTextView) bindings[3];
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits is enough because every mask in executeBindings includes
                // 0x20.
                dirtyFlags = 0x20L;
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
        // Variable id 307 carries the model, and any other id returns false.
        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable final IconButtonModel Model) {
        // Moves observation to the new model; null just stops observing.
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
                return onModelChanged((IconButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to one bit. fieldId 0 marks the whole model as changed, and ids not
     * listed return false.
     */
    public final boolean onModelChanged(IconButtonModel Model, int fieldId) {
        // field ids come from the generated BR class
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps changes made during binding for a later pass.
            this.dirtyFlags = 0;
        }
        IconButtonModel model = this.model;
        java.lang.String modelLabel = null;
        int modelColour = 0;
        int modelHiddenVisibility = 0;
        java.lang.String modelValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x29 is 0x20|0x8|0x1, so field 270 refreshes only the label.
                if ((dirtyFlags & 0x29L) != 0 && model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
                // 0x31 is 0x20|0x10|0x1, which is field 539 for the value.
                if ((dirtyFlags & 0x31L) != 0 && model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
                // 0x23 is 0x20|0x2|0x1, which is field 545. A null model gives 0, so the row stays
                // visible.
                if ((dirtyFlags & 0x23L) != 0 && model != null) {
                    // read model.hiddenVisibility
                    modelHiddenVisibility = model.getHiddenVisibility();
                }
                // 0x25 is 0x20|0x4|0x1, which is field 97 for the colour.
                if ((dirtyFlags & 0x25L) != 0 && model != null) {
                    // read model.colour
                    modelColour = model.getColour();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Visibility is applied to the whole container, so hiding it removes the label and
            // value with it.
            this.container.setVisibility(modelHiddenVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, modelValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, modelLabel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null model leaves the colour at 0, which becomes a fully transparent background
            // drawable.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(modelColour));
        }
    }
}

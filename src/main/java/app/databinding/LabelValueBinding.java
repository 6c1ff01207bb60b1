/*
 * Binds an IconButtonModel, held in the inherited labelModel field, to a row layout. The model's
 * hidden visibility sets the whole row's visibility, its label fills titleText and its value fills
 * valueText. Each model property has its own dirty bit, so a single property change rewrites only
 * its own view on the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public class LabelValueBinding extends LabelBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    /**
     * The bits are 0x1 for a replaced model or field 0, 0x2 for field 545, 0x4 for field 270, 0x8
     * for field 539, and 0x10 for a full refresh from invalidateAll.
     */
    public long dirtyFlags = -1;

    public LabelValueBinding(DataBindingComponent component, View root) {
        // mapBindings gathers three views: bindings[0] is the root LinearLayout, and the TextViews
        // at indices 1 and 2 go to the superclass.
        this(component, root, mapBindings(component, root, 3, includedLayouts, viewsWithIds));
    }

    public LabelValueBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 gives the binding the single observable slot 0 that setModel
        // registers the model in.
        super(component, root, 1
                , (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IconButtonModel model) {
        // Slot 0 must match the case handled in onFieldChange; registering a new model replaces
        // the old one's registration.
        updateRegistration(0, model);
        this.labelModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((IconButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(IconButtonModel model, int fieldId) {
        // Field id 0 reports every property as changed and sets 0x1, which all three masks
        // include, so the whole row is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int labelModelVisibility = 0;
        String labelModelLabel = null;
        String labelModelValue = null;
        IconButtonModel labelModel = this.labelModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask pairs one view with its property bit plus 0x10 and 0x1: 0x13 for
            // visibility, 0x15 for the title and 0x19 for the value. For example, field 539 sets
            // 0x8, and only 0x8 & 0x19 is nonzero, so only valueText changes.
            if ((dirtyFlags & 0x13L) != 0) {

                // A null model leaves visibility at 0 (View.VISIBLE) and both texts null, so the
                // row stays shown with empty text.
                if (labelModel != null) {
                    // read model.getVisibility()
                    labelModelVisibility = labelModel.getHiddenVisibility();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (labelModel != null) {
                    // read model.getLabel()
                    labelModelLabel = labelModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (labelModel != null) {
                    // read model.getValue()
                    labelModelValue = labelModel.getValue();
                }
            }
        }
        // Visibility is applied to rootLayout rather than to a text view, so the title and value
        // are hidden or shown together.
        if ((dirtyFlags & 0x13L) != 0) {
            this.rootLayout.setVisibility(labelModelVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, labelModelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, labelModelValue);
        }
    }
}

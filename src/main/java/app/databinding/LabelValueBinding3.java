/*
 * Binds a label, a value and a container visibility from an IconButtonModel onto a LinearLayout
 * holding two TextViews. Setters and model change callbacks only set bits in dirtyFlags and
 * request a rebind; executeBindings later takes and clears the bits in one synchronized step and
 * updates just the views whose bits are set. Bit 0x1 means the model was replaced or reported
 * field id 0, bits 0x2, 0x4 and 0x8 each map to one model field id, and 0x10 means invalidate
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public class LabelValueBinding3 extends ObservableItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    public final LinearLayout container;
    public final TextView labelView;
    public final TextView valueView;
    // One bit per binding expression that still has to be evaluated
    public long dirtyFlags = -1L;

    public LabelValueBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three bound views into an array indexed 0 to 2, which the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    /**
     * Turns a field id reported by the model in slot 0 into a dirty bit; an id not listed returns
     * false and no rebind follows. For example, id 270 sets 0x4, which only the label mask 0x15
     * includes.
     */
    public final boolean onModelChanged(IconButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= (long) 0x2;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                dirtyFlags |= (long) 0x8;
            }
            return true;
        }
        return false;
    }

    public void setModel(IconButtonModel model) {
        // Slot 0 holds the observed model; registering a new one replaces the previous
        // registration, so changes from the old model stop reaching onFieldChange.
        updateRegistration(0, model);
        this.observable = model;
        synchronized (this) {
            dirtyFlags |= (long) 0x1;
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
        IconButtonModel model = this.observable;
        String modelLabel = null;
        String modelValue = null;
        // With a null model, the label and value stay null and visibility stays 0, which is
        // View.VISIBLE.
        int modelHiddenVisibility = 0;

        // 0x1f is the union of all five bits; each inner mask combines 0x1 and 0x10 with one field
        // bit: 0x15 adds 0x4 for the label, 0x19 adds 0x8 for the value and 0x13 adds 0x2 for
        // visibility.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (((dirtyFlags & 0x15L) != 0)) {
                        if (model != null) {
                            modelLabel = model.getLabel();
                        }
                }
                if (((dirtyFlags & 0x19L) != 0)) {
                        if (model != null) {
                            modelValue = model.getValue();
                        }
                }
                if (((dirtyFlags & 0x13L) != 0)) {
                        if (model != null) {
                            modelHiddenVisibility = model.getHiddenVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.container.setVisibility(modelHiddenVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, modelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, modelValue);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here because 0x10 is already in every mask,
            // so all three views are updated on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((IconButtonModel) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public LabelValueBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the model. Each view's tag is cleared once it has
        // been captured, and invalidateAll forces the first evaluation of every expression.
        super(bindingComponent, root, 1
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

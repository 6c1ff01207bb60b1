/*
 * Binds an IconButtonModel to a row layout: the model's hidden visibility drives the root
 * LinearLayout, and its label and value fill two TextViews. Changes arrive through setModel or
 * setVariable and through property callbacks from the observed model, and each sets a bit in
 * dirtyFlags. executeBindings takes and clears those bits under the lock and touches only the
 * views whose bits are set. invalidateAll sets the full-rebind bit 0x10, which every mask
 * includes, so the first pass after construction updates all three views.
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

public class LabelValueBinding2 extends ModelBinding  {
    /**
     * Null because the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no extra views are looked up by id; all three come from tags.
     */
    public static final SparseIntArray viewIds = null;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final TextView labelText;
    public final TextView valueText;

    public LabelValueBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the layout's 3 tagged views into an array, indexed 0 to 2, for the
        // other constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    public LabelValueBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot, slot 0, is reserved for observing the model.
        super(bindingComponent, view,1
        );
        rootLayout = (LinearLayout) bindings[0];
        // The tags served only to find the views, so each is cleared once the view is held in a
        // field.
        rootLayout.setTag(null);
        labelText = (TextView) bindings[1];
        labelText.setTag(null);
        valueText = (TextView) bindings[2];
        valueText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered in setModel, is observed, so any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((IconButtonModel) object, fieldId);
        }
        return false;
    }
    // 0 is the whole model; 545, 270 and 539 are its visibility, label and value properties
    public final boolean onModelChanged(IconButtonModel Model, int fieldId) {
        // Each known field id sets its own bit, 0x1 for the whole model and 0x2, 0x4 and 0x8 for
        // the three properties; returning true lets the framework schedule a rebind.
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
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids leave dirtyFlags untouched and return false, so no rebind follows.
        return false;
    }

    public void setModel(IconButtonModel Model) {
        // Moves observation in slot 0 to the new model, so its property changes reach
        // onFieldChange; passing null just drops the old listener.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under id 307, the same id setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while the views are being
        // written stay for the next pass.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults are used when the model is null, and they are still written to the views
        // below: visibility 0 and null text.
        int modelHiddenVisibility = 0;
        java.lang.String modelLabel = null;
        java.lang.String modelValue = null;
        IconButtonModel model = this.model;

        // 0x13 is 0x10 plus 0x1 plus the visibility bit 0x2; for example a visibility change gives
        // 0x2 & 0x13 = 0x2 and reads it, while a label change gives 0x4 & 0x13 = 0 and skips the
        // read.
        if ((dirtyFlagsLocal & 0x13L) != 0) {

                if (model != null) {
                    // read Model.hiddenVisibility
                    modelHiddenVisibility = model.getHiddenVisibility();
                }
        }
        // 0x15 is 0x10 plus 0x1 plus the label bit 0x4.
        if ((dirtyFlagsLocal & 0x15L) != 0) {

                if (model != null) {
                    // read Model.label
                    modelLabel = model.getLabel();
                }
        }
        // 0x19 is 0x10 plus 0x1 plus the value bit 0x8.
        if ((dirtyFlagsLocal & 0x19L) != 0) {

                if (model != null) {
                    // read Model.value
                    modelValue = model.getValue();
                }
        }
        // Each write uses the same mask as its read, so a view is written only with a value read
        // in this pass.
        if ((dirtyFlagsLocal & 0x13L) != 0) {

            this.rootLayout.setVisibility(modelHiddenVisibility);
        }
        if ((dirtyFlagsLocal & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, modelLabel);
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because it holds no nested bindings.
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
            // The bit is assigned rather than ORed in, because 0x10 alone already selects every
            // view in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

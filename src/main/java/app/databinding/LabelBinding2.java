/*
 * Shows the label of a LabelTileModel in a single TextView that is the layout root. setItem stores
 * the model, observes it in slot 0 and marks it dirty, and property changes on the model arrive
 * through onFieldChange. executeBindings then reads getLabel() and writes it to the view. Every
 * dirty bit leads to the same single update, so any change re-reads the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.LabelTileModel;

public class LabelBinding2 extends ProgressBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIdsMap = null;

    public final TextView labelView;

    /**
     * 0x1 means the model was replaced or fully changed, 0x2 that field 270 changed, and 0x4 a
     * full rebind.
     */
    public long dirtyFlags = -1;

    public LabelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    public LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1
        );

        // The only mapped view, at index 0, is the root TextView itself.
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Variable 307 is the only one supported; any other id returns false.
        if (307 == variableId) {
            setItem((LabelTileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(LabelTileModel Item) {
        updateRegistration(0, Item);
        // The model is kept in the inherited progressModel field, which executeBindings reads.
        this.progressModel = Item;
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
                return onChangeItem((LabelTileModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(LabelTileModel Item, int fieldId) {
        // Returning true reports the change as handled. Unknown field ids return false and leave
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemLabel = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelTileModel Item = progressModel;

        // 0x7 covers all three bits, so whichever bit is set the label is re-read. With a null
        // model itemLabel stays null, and null is passed to the text adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            if (Item != null) {
                // read Item.label
                itemLabel = Item.getLabel();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
    }
}

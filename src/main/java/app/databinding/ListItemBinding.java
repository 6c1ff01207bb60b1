/*
 * Binds a TappableLabelModel, held in the inherited itemModel field, to a ConstraintLayout row.
 * The tap visibility goes to titleText, the label goes to valueText, and a click on titleText
 * calls the model's onTap. The model is stored without an observable registration, and
 * onFieldChange returns false for every notification. As a result, the views refresh only after
 * setModel or invalidateAll schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel;

public class ListItemBinding extends ItemBinding10 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * The bits are 0x1, set by setModel, and 0x2, set by invalidateAll for a full refresh.
     */
    public long dirtyFlags = -1;

    /**
     * Stores the model and schedules a rebind; setting null later blanks valueText and makes
     * titleText visible, since visibility falls back to 0.
     */
    public void setModel(TappableLabelModel value) {
        this.itemModel = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public ListItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, includedLayouts, viewsWithIds));
    }

    public ListItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields means there is no observable slot, which matches setModel registering
        // nothing.
        super(component, root, 0
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
            setModel((TappableLabelModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemModelTapVisibility = 0;
        String itemModelLabel = null;
        TappableLabelModel itemModel = this.itemModel;

        // 0x3 covers both bits, so either a new model or a full refresh rereads both properties
        // together; there is no per-property bit.
        if ((dirtyFlags & 0x3L) != 0) {


            if (itemModel != null) {
                // read model.getTapVisibility()
                itemModelTapVisibility = itemModel.getTapVisibility();
                // read model.getLabel()
                itemModelLabel = itemModel.getLabel();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full refresh attaches the listener, and the same listener object serves every
            // model set later.
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setVisibility(itemModelTapVisibility);
            TextViewBindingAdapter.setText(this.valueText, itemModelLabel);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int _id, android.view.View callbackArg_0) {

        // Reading itemModel at click time sends the tap to the model set now; with no model set,
        // the click is ignored.
        TappableLabelModel model = this.itemModel;
        boolean modelNotNull = false;
        // model != null
        modelNotNull = (model != null);
        if (modelNotNull) {
            model.onTap();
        }
    }

}

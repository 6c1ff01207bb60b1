/*
 * Binds a TappableLabelModel to a row of two text views. The label goes into secondText, the
 * label-visibility value is applied to the whole row root, and the tap-visibility value to
 * firstText, whose clicks call the model's onTap. Views refresh when setItem (bit 0x1) or
 * invalidateAll (bit 0x2) requests a rebind. Changes inside the item are not tracked, since
 * onFieldChange always returns false; executeBindings then applies all three values together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel;

public class ItemVisibilityBinding extends ModelTextPairBinding implements callback.OnClickListener.Listener {

    public static final IncludedLayouts includes = null;
    /**
     * No id map is used; slot 0 is the root and slots 1 and 2 are the two text views.
     */
    public static final SparseIntArray viewsWithIds = null;

    // views
    public final ConstraintLayout root;
    // click listener forwarding to onCallbackClick
    public final View.OnClickListener clickCallback;

    public ItemVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing inside the item is registered for change events.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Built in the constructor, so bit 0x2 from invalidateAll can attach it on the first pass.
        this.clickCallback = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit: it re-applies the item values and also attaches the
            // click listener.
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
            setItem((TappableLabelModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TappableLabelModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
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
        TappableLabelModel item = this.item;
        int itemTapVisibility = 0;
        int itemLabelVisibility = 0;
        java.lang.String itemLabel = null;

        // Any set bit reads all three values at once. With a null item they stay 0, 0 and null, so
        // the row and firstText get visibility 0 (View.VISIBLE) and secondText gets null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.tapVisibility
                itemTapVisibility = item.getTapVisibility();
            }
            if (item != null) {
                // read item.label
                itemLabel = item.getLabel();
            }
            if (item != null) {
                // read item.labelVisibility
                itemLabelVisibility = item.getLabelVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setVisibility(itemLabelVisibility);
            this.firstText.setVisibility(itemTapVisibility);
            TextViewBindingAdapter.setText(this.secondText, itemLabel);
        }
        // Only a full refresh attaches the listener; setItem alone does not attach it again. The
        // listener reads this.item when tapped, so it acts on whichever item is current.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstText.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onCallbackClick(int sourceView, View view) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // With no item set the tap is ignored.
        TappableLabelModel item = this.item;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onTap();

        }
    }

    // pending rebind flags
    public long dirtyFlags = -1L;

    public ItemVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
}

/*
 * Binds a row, a ConstraintLayout container holding a label TextView, to a BottomSheetItem kept in
 * the inherited mWidgetData field. The label shows the item's label, and a tap anywhere on the
 * container calls the item's onClick. setModel or setVariable stores the item, registers it for
 * change callbacks and marks it dirty. Later callbacks from the item set the model or label bit
 * through onFieldChange. executeBindings takes and clears the flags under the lock, then rewrites
 * the label text and, on a full rebind only, attaches the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BottomSheetItem;

public class ActionRowBinding extends WidgetDataBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView labelView;
    public final View.OnClickListener clickListener;
    // 0x1: model, 0x2: label, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ActionRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the container and index 1 the label, as the next
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local slot, used by setModel to observe the item.
        super(bindingComponent, root, 1);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first
        // executeBindings attaches the listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setModel((BottomSheetItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Field id 0 marks the model bit and 270 marks the label bit. Both lead to the same text
     * refresh under the 0x7 mask. Other ids return false.
     */
    public final boolean onLabelModelChanged(BottomSheetItem bottomSheetItem, int fieldId) {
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
                // Slot 0 is the only registered slot, so other slots fall through to false.
                return onLabelModelChanged((BottomSheetItem) object, fieldId);
        }
        return false;
    }

    public void setModel(@Nullable BottomSheetItem bottomSheetItem) {
        // Re-registering at slot 0 stops callbacks from the previous item. A null item leaves
        // nothing observed.
        updateRegistration(0, bottomSheetItem);
        // The item is kept in the inherited mWidgetData, which executeBindings and handleClick
        // read back.
        this.mWidgetData = bottomSheetItem;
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
        String bottomSheetItemLabel = null;
        BottomSheetItem bottomSheetItem = this.mWidgetData;
        // With a null item the label stays null, and the TextView is cleared.
        if ((dirtyFlags & 0x7L) != 0 && bottomSheetItem != null) {
            bottomSheetItemLabel = bottomSheetItem.getLabel();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the container, not the label, so the whole row takes the tap.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, bottomSheetItemLabel);
        }
    }

    @Override
    public final void handleClick(int __sourceType, View view) {
        BottomSheetItem model = this.mWidgetData;
        final boolean activeState = model != null;
        // A tap with no item set does nothing.
        if (activeState) {
            model.onClick();
        }
    }
}

/*
 * Passes the content of an ActionTileItem, held in the inherited observable field, to a single
 * tile view through its setContent method. The item is stored without a change registration, and
 * onFieldChange returns false for every notification. The tile is therefore refreshed only when
 * setModel or invalidateAll schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import j4.ActionTileItem;

public class ActionTileBinding extends ObservableBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final DhsActionTile tile;
    /**
     * The bits are 0x1, set by setModel, and 0x2, set by invalidateAll; the mask 0x3 in
     * executeBindings accepts either.
     */
    public long dirtyFlags = -1;

    public ActionTileBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, includedLayouts, viewsWithIds));
    }

    public ActionTileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields means there is no observable slot, which matches setModel registering
        // nothing.
        super(component, root, 0
        );
        this.tile = (DhsActionTile) bindings[0];
        this.tile.setTag(null);
        setRootTag(root);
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
            setModel((ActionTileItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ActionTileItem model) {
        // Because the item is stored unobserved, changes inside the same item reach the tile only
        // after another setModel call or invalidateAll.
        this.observable = model;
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
        DhsActionTileViewModel modelContent = null;
        ActionTileItem model = this.observable;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, the tile receives null content.
            if (model != null) {
                // read model.getContent()
                modelContent = model.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tile.setContent(modelContent);
        }
    }
}

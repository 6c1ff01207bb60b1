package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.claims.res.BR;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;

/** A summary's card (claims_view_item_employer): the tile shows its item. */
public class ClaimsEmployerItemBinding extends ViewDataBinding {

    private final DhsActionTile tile;
    private boolean dirty;
    @Nullable
    private DhsActionTileViewModel item;

    public ClaimsEmployerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tile = (DhsActionTile) root;
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        item = (DhsActionTileViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        tile.setContent(item);
    }
}

/*
 * Binds a ProviderActionTileViewModel to one action tile inside a frame root. setVariable routes
 * variable id 307 to setViewModel, which stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and passes the result of
 * the model's b() to the tile's setContent. No observable fields are watched, so the tile
 * refreshes only when a model is set or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderActionTileViewModel;

public class ProviderActionTileBindingImpl extends ProviderActionTileBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final FrameLayout rootLayout;
    public final DhsActionTile actionTile;
    // dirty bits: 0x1 view model set, 0x2 full rebind
    public long dirtyFlags = -1;

    public ProviderActionTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the frame root at index 0 and the tile at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProviderActionTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionTile = (DhsActionTile) bindings[1];
        this.actionTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing any earlier bits; that is enough
                // because executeBindings tests both bits together.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (307 == variableId) {
            setViewModel((ProviderActionTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ProviderActionTileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ProviderActionTileViewModel providerActionTile = this.mViewModel;
        // Stays null when the model is null, so a null model results in setContent(null).
        DhsActionTileViewModel providerActionTileBGetContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (providerActionTile != null) {
                    // read providerActionTile.b()
                    providerActionTileBGetContent = providerActionTile.b();
                }
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so setContent
        // runs; with flags 0 the tile is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionTile.setContent(providerActionTileBGetContent);
        }
    }
}

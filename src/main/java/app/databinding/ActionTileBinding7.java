/*
 * Binds a view model onto a frame that holds an action tile. setViewModel stores the model and
 * sets a dirty bit, and executeBindings later hands the model to the tile's setContent.
 * mDirtyFlags is guarded by this object's monitor: bit 0x1 means a new model and bit 0x2 means a
 * full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActionTileBinding7 extends ActionTileBinding6  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = null;

    public final android.widget.FrameLayout frameLayout;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile actionTile;

    public ActionTileBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots from the root: slot 0 is the frame and slot 1 is the tile,
        // matching the two casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    public ActionTileBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, so nothing is observed and onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
                );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.actionTile = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile) bindings[1];
        this.actionTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel ViewModel) {
            this.mActionTileViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel mActionTileViewModel = this.mActionTileViewModel;
        // Mask 0x3 covers both bits, so either a new model or a full refresh pushes the current
        // model into the tile, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionTile.setContent(mActionTileViewModel);
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll runs after this
     * initializer and narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives a landing-page section made of a heading TextView, an action tile and a progress bar from
 * three LiveData on a LandingPageViewObservable. A Spanned label feeds the heading, a tile view
 * model feeds the tile, and a loading flag picks what is shown. setViewObservable sets bit 0x8 and
 * requests a rebind. executeBindings reads, registers and applies each LiveData whose own bit, the
 * observable bit or the full-rebind bit 0x10 is set. The loading flag decides which of the tile
 * and the progress bar is visible, so both visibilities are always written together.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;

public class LandingPageBinding extends LandingPageTileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DhsActionTile actionTile;
    @NonNull
    public final ProgressBar progressBar;
    // 0x1-0x4: observed LiveData, 0x8: observable, 0x10: full rebind
    public long mDirtyFlags = -1L;

    public LandingPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, indexes 0 to 3, as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LandingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots, for the label, tile and loading LiveData. The view at index 1 is
        // handed to the superclass, which owns headingText.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionTile = (DhsActionTile) bindings[2];
        this.actionTile.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.headingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            setViewObservable((LandingPageViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the label LiveData; bit 0x1 leads to a new heading text.
     */
    public final boolean onLabelChanged(LiveData<Spanned> LandingPageViewObservable$Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is the tile LiveData; bit 0x2 leads to actionTile.setContent.
     */
    public final boolean onTileChanged(LiveData<DhsActionTileViewModel> LandingPageViewObservable$Tile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is the loading LiveData; bit 0x4 re-applies both visibilities.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> LandingPageViewObservable$Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
                return onLabelChanged((LiveData<Spanned>) object, fieldId);
            case 1:
                return onTileChanged((LiveData<DhsActionTileViewModel>) object, fieldId);
            case 2:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewObservable(@Nullable LandingPageViewObservable viewObservable) {
        // Nothing is registered here; the three LiveData are fetched and registered in
        // executeBindings when bit 0x8 is seen.
        this.viewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        Spanned viewObservableLabelGetValue = null;
        int progressBarVisibilityGetValue = 0;
        DhsActionTileViewModel viewObservableTileGetValue = null;
        int actionTileVisibilityGetValue = 0;
        LandingPageViewObservable viewObservable = this.viewObservable;
        // The inner masks each combine one LiveData bit with 0x18, the observable and full-rebind
        // bits: 0x19 for the label, 0x1a for the tile and 0x1c for loading.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                final LiveData<Spanned> viewObservableLabel = viewObservable != null ? viewObservable.getLabel() : null;
                updateLiveDataRegistration(0, viewObservableLabel);
                // The label is not unboxed, so a missing observable, LiveData or value leaves the
                // heading text null.
                viewObservableLabelGetValue = viewObservableLabel != null ? viewObservableLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                final LiveData<DhsActionTileViewModel> viewObservableTile = viewObservable != null ? viewObservable.getTile() : null;
                updateLiveDataRegistration(1, viewObservableTile);
                // A null tile model is passed to setContent as it is.
                viewObservableTileGetValue = viewObservableTile != null ? viewObservableTile.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                final LiveData<Boolean> viewObservableLoading = viewObservable != null ? viewObservable.getLoading() : null;
                updateLiveDataRegistration(2, viewObservableLoading);
                // A null loading value unboxes to false. In that case, or with false, the tile is
                // VISIBLE and the progress bar GONE; true gives the reverse.
                final boolean viewObservableLoadingGetValue = safeUnbox(viewObservableLoading != null ? viewObservableLoading.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewObservableLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // While loading, the progress bar replaces the tile
                progressBarVisibilityGetValue = viewObservableLoadingGetValue ? View.VISIBLE : View.GONE;
                actionTileVisibilityGetValue = viewObservableLoadingGetValue ? View.GONE : View.VISIBLE;
            }
        }
        // Both visibilities are written under one mask, so the tile and the progress bar cannot
        // reflect different loading values.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.actionTile.setVisibility(actionTileVisibilityGetValue);
            this.progressBar.setVisibility(progressBarVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.actionTile.setContent(viewObservableTileGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The Spanned value is set as it is, so its spans reach the heading.
            TextViewBindingAdapter.setText(this.headingText, viewObservableLabelGetValue);
        }
    }
}

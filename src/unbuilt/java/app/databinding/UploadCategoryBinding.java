/*
 * Binds a DLSPresentationModel to an upload-category screen. It sets a background drawable on the
 * container, sets the visibility of a loading layout and passes the same model to an included
 * action-bar binding. The model is observed in slot 0, and its change ids pick the dirty bits: 0
 * gives bit 1, 79 gives bit 2 and 286 gives bit 4, with bit 8 for a full refresh. executeBindings
 * masks these bits so that each property change redraws only what depends on it, then runs the
 * action-bar child.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class UploadCategoryBinding extends DlsListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final RelativeLayout uploadRoot;
    public final LinearLayout containerLayout;
    public final DlsActionBarBinding actionBarBinding;
    public final LinearLayout loadingLayout;
    public long dirtyFlags;

    public UploadCategoryBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: 0 the root, 1 the container, 2 the loading layout, 3 the included action bar
        // and 4 the category list taken from viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    public UploadCategoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[4]);
        this.dirtyFlags = -1L;
        this.uploadRoot = (RelativeLayout) objArr[0];
        this.uploadRoot.setTag(null);
        this.containerLayout = (LinearLayout) objArr[1];
        this.containerLayout.setTag(null);
        this.actionBarBinding = (DlsActionBarBinding) objArr[3];
        setContainedBinding(this.actionBarBinding);
        this.loadingLayout = (LinearLayout) objArr[2];
        this.loadingLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated too, so a full refresh here also redraws the action bar.
            this.dirtyFlags = 8L;
        }
        this.actionBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onModelChanged((DLSPresentationModel) obj, i2);
            default:
                return false;
        }
    }

    public final boolean onModelChanged(DLSPresentationModel dLSPresentationModel, int i) {
        // Any change id other than 0, 79 or 286 returns false and sets no bit.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 79) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i != 286) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (307 != i) {
            return false;
        }
        setPresentationModel((DLSPresentationModel) obj);
        return true;
    }

    /**
     * Registering in slot 0 moves the listener to the new model; bit 1 then refreshes the
     * background, the loading layout and the action bar together.
     */
    public void setPresentationModel(DLSPresentationModel dLSPresentationModel) {
        updateRegistration(0, dLSPresentationModel);
        this.model = dLSPresentationModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        Drawable drawable;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DLSPresentationModel dLSPresentationModel = this.model;
        boolean z = false;
        int i2 = 0;
        // Mask 15 skips every model read when no bit is set. Example: change id 286 gives j = 4.
        // Both 15 & 4 and 13 & 4 are non-zero, so loading is read and the visibility updated. Both
        // 11 & 4 and 9 & 4 are zero, so the background and the action bar are left alone.
        if ((15 & j) != 0) {
            Drawable categoryListBackgroundColour = ((j & 11) == 0 || dLSPresentationModel == null) ? null : dLSPresentationModel.getCategoryListBackgroundColour();
            if (((j & 13) != 0) && dLSPresentationModel != null) {
                z = dLSPresentationModel.getLoading();
            }
            if ((j & 13) != 0) {
                j |= z ? 32 : 16;
                // Visibility is 0 (View.VISIBLE) while loading and 8 (View.GONE) otherwise; a null
                // model counts as not loading, so the layout is hidden.
                if (!z) {
                    i2 = 8;
                }
            }
            drawable = categoryListBackgroundColour;
        } else {
            drawable = null;
        }
        // Mask 11 is bits 1, 2 and 8; with a null model the drawable is null, so the background is
        // cleared.
        if ((j & 11) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, drawable);
        }
        // Mask 9 is bits 1 and 8 only, so the action bar receives the model when it is replaced or
        // fully refreshed, not when a single property changes.
        if ((9 & j) != 0) {
            this.actionBarBinding.setPresentationModel(dLSPresentationModel);
        }
        if ((13 & j) != 0) {
            this.loadingLayout.setVisibility(i2);
        }
        // Runs the child's pending work in this same pass, after the child has received the model.
        ViewDataBinding.executeBindingsOn(this.actionBarBinding);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        // Layout index 1, the container, includes the action-bar layout in slot 3; this static
        // block runs before any constructor reads these tables.
        includedLayouts2.setIncludes(1, new String[]{"dls_actionbar_close_back_done"}, new int[]{3}, new int[]{R.layout.dls_actionbar_close_back_done});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.uploadCategoryList, 4);
    }
}

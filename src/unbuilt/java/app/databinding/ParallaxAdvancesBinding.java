/*
 * Binds a single ParallaxLayoutBindable to a ViewAdvancesPresentationModel. Setting the model sets
 * bit 0x1 and schedules a rebind, and executeBindings then passes the current model, or null, to
 * ParallaxLayoutBinder.bindPresentationModel. invalidateAll sets bit 0x2, and the mask 0x3
 * includes both bits, so either one leads to that call. Nothing inside the model is watched.
 * Changes within it reach the layout only when the model is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.ParallaxLayoutBindable;

public class ParallaxAdvancesBinding extends ViewAdvancesDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ParallaxLayoutBindable parallaxLayout;
    // bind state
    public long mDirtyFlags = -1L;

    public ParallaxAdvancesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Maps one slot, the parallax layout at index 0, with no includes and no views found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ParallaxAdvancesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                    @NonNull final Object[] bindings) {
        // Zero watched local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0);
        this.parallaxLayout = (ParallaxLayoutBindable) bindings[0];
        this.parallaxLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; the constructor calls this, so the first pass
            // always binds the layout.
            mDirtyFlags = 2L;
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
    public boolean setVariable(@NonNull             final             int variableId, @Nullable             final             Object variable)  {
        boolean variableSet = true;
        // Any id other than 307 returns false and leaves the variable unapplied.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(@Nullable final au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 307, then schedules a rebind rather than binding at once.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a model set while binding starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel = this.presentationModel;


        // Example: after setPresentationModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // binder runs with the new model.
        if ((dirtyFlags & 0x3L) != 0) {

                    au.gov.welsarix.elvinor.expressplus.libs.binders.ParallaxLayoutBinder.bindPresentationModel(this.parallaxLayout, presentationModel);
        }
    }
}

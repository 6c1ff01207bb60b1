/*
 * Binds a layout made of a ConstraintLayout root, a heading and an action tile to a
 * PaymentChoicesViewObservable. Setting the observable sets bit 0x1 and schedules a rebind.
 * executeBindings then reads a DhsActionTileViewModel from the observable and gives it to the
 * tile's setContent. invalidateAll sets bit 0x2, and the mask 0x3 accepts either bit. The tile
 * model is not watched, so the tile refreshes only when the observable is set again or the binding
 * is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PaymentChoicesBinding2 extends PaymentChoicesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The heading is found by R.id.tv_heading and goes into slot 2 of the bindings array,
        // after the root at 0 and the tile at 1.
        sViewsWithIds.put(R.id.tv_heading, 2);
    }
    // views
    @NonNull
    public final DhsActionTile actionTile;
    @NonNull
    public final ConstraintLayout rootLayout;
    // bind state
    public long mDirtyFlags = -1L;

    public PaymentChoicesBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: root, action tile and heading.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PaymentChoicesBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                   @NonNull final Object[] bindings) {
        // Zero watched local fields; the heading found by id is handed to the parent constructor
        // as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and tile once mapBindings has found them.
        this.rootLayout.setTag(null);
        this.actionTile = (DhsActionTile) bindings[1];
        this.actionTile.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills the tile.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.PaymentChoicesViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable final au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.PaymentChoicesViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x1 is enough, since the mask 0x3 in executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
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
            // Takes and clears the flags under the lock, so a change made during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.PaymentChoicesViewObservable viewObservable = this.viewObservable;
        DhsActionTileViewModel tileModel = null;


        if ((dirtyFlags & 0x3L) != 0) {

                    // With no observable, tileModel stays null and setContent receives null.
                    if (viewObservable != null) {
                        // read viewObservable.f()
                        tileModel = viewObservable.f();
                    }


                    this.actionTile.setContent(tileModel);
        }
    }
}

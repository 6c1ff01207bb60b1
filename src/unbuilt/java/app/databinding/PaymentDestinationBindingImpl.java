/*
 * Binds a PaymentDestinationViewObservable to two text views, their enclosing ConstraintLayout and
 * a DhsActionTile. Four LiveData values (secondary text, its visibility, primary text, tile
 * visibility) are observed in slots 0 to 3, each with its own dirty bit, while the tile's content
 * model is a plain getter read only when the observable is replaced (0x10) or everything is
 * invalidated (0x20). setObservable and LiveData callbacks only set bits and request a rebind;
 * executeBindings snapshots the bits, re-reads and re-registers the matching groups, then updates
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;

public class PaymentDestinationBindingImpl extends PaymentDestinationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final DhsActionTile actionTile;
    
    public long mDirtyFlags = -1L;

    public PaymentDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped and the other constructor reserves four observation slots; the
        // TextViews at indices 1 and 2 are handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PaymentDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionTile = (DhsActionTile) bindings[3];
        this.actionTile.setTag(null);
        // primaryText and secondaryText are inherited fields; their tags are cleared here like
        // those of the two views assigned in this class.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Sets 0x20, so the first pass reads everything, including the tile model, even if no
        // observable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so assigning it forces all five groups to run.
                mDirtyFlags = 0x20L;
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

    /**
     * Only id 307 is accepted and cast to PaymentDestinationViewObservable; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.PaymentDestinationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.PaymentDestinationViewObservable Observable) {
        // Stores the inherited viewObservable field; bit 0x10 is in all five masks, so a new
        // observable re-reads every getter and moves each LiveData slot to the new object's
        // LiveData.
        this.viewObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextA((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisibilityB((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTextB((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets a bit and returns true, which asks for a rebind; other ids are ignored,
     * and the three handlers below follow the same rule.
     */
    public final boolean onChangeTextA(androidx.lifecycle.LiveData<java.lang.String> observableSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the 0x32 group, which resets secondaryText's visibility.
     */
    public final boolean onChangeVisibilityB(androidx.lifecycle.LiveData<java.lang.Integer> observableSecondaryTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs only the 0x34 group, the primary text.
     */
    public final boolean onChangeTextB(androidx.lifecycle.LiveData<java.lang.String> observablePrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs the 0x38 group, the tile's visibility, and leaves the tile content as it is.
     */
    public final boolean onChangeVisibility(androidx.lifecycle.LiveData<java.lang.Integer> observableActionTileVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared in one locked step, so a LiveData change during this pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> observableActionTileVisibility = null;
        DhsActionTileViewModel observableActionTileModel = null;
        // The local copy keeps this whole pass on one observable even if setObservable runs
        // meanwhile.
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.PaymentDestinationViewObservable observable = this.viewObservable;
        androidx.lifecycle.LiveData<java.lang.String> observableSecondaryText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> observableSecondaryTextVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> observablePrimaryText = null;
        int observableSecondaryTextVisibilityValueInt = 0;
        java.lang.String observableSecondaryTextValue = null;
        java.lang.Integer observableActionTileVisibilityValue = null;
        int observableActionTileVisibilityValueInt = 0;
        java.lang.String observablePrimaryTextValue = null;
        java.lang.Integer observableSecondaryTextVisibilityValue = null;

        // 0x31 = 0x20 | 0x10 | 0x1: secondary text from slot 0; with a null observable, null is
        // registered, clearing the old observation, and the text becomes null.
        if ((dirtyFlags & 0x31L) != 0) {


                if (observable != null) {
                    // read observable.getSecondaryText()
                    observableSecondaryText = observable.getSecondaryText();
                }
            updateLiveDataRegistration(0, observableSecondaryText);


            if (observableSecondaryText != null) {
                // read observable.secondaryText.getValue()
                observableSecondaryTextValue = observableSecondaryText.getValue();
            }
        }
        // 0x30 holds no LiveData bit: getActionTileModel isn't observed, so a new tile model
        // inside the same observable appears only after setObservable or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {


                if (observable != null) {
                    // read observable.getActionTileModel()
                    observableActionTileModel = observable.getActionTileModel();
                }
        }
        // Secondary text visibility from slot 1; safeUnbox turns a null value into 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {


                if (observable != null) {
                    // read observable.getSecondaryTextVisibility()
                    observableSecondaryTextVisibility = observable.getSecondaryTextVisibility();
                }
            updateLiveDataRegistration(1, observableSecondaryTextVisibility);


            if (observableSecondaryTextVisibility != null) {
                // read observable.secondaryTextVisibility.getValue()
                observableSecondaryTextVisibilityValue = observableSecondaryTextVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(observable.secondaryTextVisibility.getValue())
            observableSecondaryTextVisibilityValueInt = androidx.databinding.ViewDataBinding.safeUnbox(observableSecondaryTextVisibilityValue);
        }
        // Primary text from slot 2, re-read on 0x4 or on either shared bit.
        if ((dirtyFlags & 0x34L) != 0) {


                if (observable != null) {
                    // read observable.getPrimaryText()
                    observablePrimaryText = observable.getPrimaryText();
                }
            updateLiveDataRegistration(2, observablePrimaryText);


            if (observablePrimaryText != null) {
                // read observable.primaryText.getValue()
                observablePrimaryTextValue = observablePrimaryText.getValue();
            }
        }
        // Tile visibility from slot 3; a null value also unboxes to 0 and leaves the tile visible.
        if ((dirtyFlags & 0x38L) != 0) {


                if (observable != null) {
                    // read observable.getActionTileVisibility()
                    observableActionTileVisibility = observable.getActionTileVisibility();
                }
            updateLiveDataRegistration(3, observableActionTileVisibility);


            if (observableActionTileVisibility != null) {
                // read observable.actionTileVisibility.getValue()
                observableActionTileVisibilityValue = observableActionTileVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(observable.actionTileVisibility.getValue())
            observableActionTileVisibilityValueInt = androidx.databinding.ViewDataBinding.safeUnbox(observableActionTileVisibilityValue);
        }
        // Views change only after all reads. Example: secondaryTextVisibility posts a value,
        // onChangeVisibilityB sets 0x2, and of the five masks only 0x32 matches, so only
        // secondaryText.setVisibility runs.
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionTile.setVisibility(observableActionTileVisibilityValueInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes the tile model straight to the tile; it is null whenever the observable is
            // null.
            this.actionTile.setContent(observableActionTileModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The LiveData's current value, not the LiveData itself, is set as text, and a null
            // value is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, observablePrimaryTextValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, observableSecondaryTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.secondaryText.setVisibility(observableSecondaryTextVisibilityValueInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): observable.secondaryText
        flag 1 (0x2L): observable.secondaryTextVisibility
        flag 2 (0x4L): observable.primaryText
        flag 3 (0x8L): observable.actionTileVisibility
        flag 4 (0x10L): viewObservable
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds two text views to the primary and secondary text LiveData of an INMPresentationModel.
 * setModel, or a change in either LiveData, sets a dirtyFlags bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * affected LiveData in slot 0 or 1, and sets the matching text. Bit 0x1 is primary, 0x2 secondary,
 * 0x4 a new model and 0x8 everything.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class InmDetailBinding extends InmBinding5  {

    /**
     * There are no included layouts and no views found by id; mapBindings returns three tagged
     * views: rootLayout, secondaryText and primaryText, in that order.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsIds = null;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView primaryText;

    // OnDirty Flags
    public long dirtyFlags = -1L;

    public InmDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsIds));
    }

    public InmDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the registration slots for the primary and the secondary LiveData.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[1];
        this.secondaryText.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[2];
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks of executeBindings, so the pass after construction
                // fills both texts.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 307 sets the model; other ids return false.
            if (307 == variableId) {
                setModel((INMPresentationModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(INMPresentationModel Model) {
        // Kept in the superclass field that executeBindings reads. Bit 0x4 is in both masks, so a
        // new model re-reads both LiveData and moves both registrations to it.
        this.presentationModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the primary text LiveData and slot 1 the secondary; only fieldId 0 marks a
        // bit, and other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onPrimaryChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryChanged(androidx.lifecycle.LiveData<java.lang.String> primaryTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryChanged(androidx.lifecycle.LiveData<java.lang.String> secondaryTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String primaryTextValue = null;
        java.lang.String secondaryTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> primaryTextData = null;
        androidx.lifecycle.LiveData<java.lang.String> secondaryTextData = null;
        INMPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1: the primary text is redone on invalidation, on a new model
            // or on its own LiveData change. Example: if only the secondary LiveData changed, the
            // flags are 0x2, this block is skipped and primaryText keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (presentationModel != null) {
                        // read PresentationModel.getPrimaryText()
                        primaryTextData = presentationModel.getPrimaryText();
                    }
                    // A null model leaves primaryTextData null; registering null clears slot 0,
                    // and the text is set to null below.
                    updateLiveDataRegistration(0, primaryTextData);

                    if (primaryTextData != null) {
                        // read PresentationModel.getPrimaryText().getValue()
                        primaryTextValue = primaryTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (presentationModel != null) {
                        // read PresentationModel.getSecondaryText()
                        secondaryTextData = presentationModel.getSecondaryText();
                    }
                    updateLiveDataRegistration(1, secondaryTextData);

                    if (secondaryTextData != null) {
                        // read PresentationModel.getSecondaryText().getValue()
                        secondaryTextValue = secondaryTextData.getValue();
                    }
            }
        }
        // Views are written only under the same masks used for reading, so a value left unread
        // never overwrites a view.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
        }
    }
}

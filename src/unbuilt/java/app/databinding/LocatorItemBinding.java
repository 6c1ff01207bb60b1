/*
 * Binds a SuburbViewModel to a row of four TextViews under a ConstraintLayout root. The
 * constructor hands the four text views to LocatorBinding3 and clears their tags.
 * setLocatorObservable and property notifications set dirty bits, and executeBindings rereads only
 * the getters whose bits are set and writes each result to its view. There are no includes, so
 * both layout tables are null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.SuburbViewModel;

  public class LocatorItemBinding extends LocatorBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
      sIncludes = null;
      sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 observable replaced, 0x2 title, 0x4 description, 0x8 postcode, 0x10 id, and 0x20
     * full rebind. The -1 start value is overwritten by invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public LocatorItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0 and the four text views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LocatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with slot 0 being the observable.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in all four masks in executeBindings, so a full rebind rereads every
                // getter and rewrites every text view.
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
        // There are no includes, so only this binding's own flags decide whether work is pending.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the binding variable id of the observable
        if (307 == variableId) {
            setLocatorObservable((SuburbViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocatorObservable(SuburbViewModel LocatorObservable) {
        // Moves the local-field-0 observation to the new observable, so its notifications reach
        // onViewObservableChanged.
        updateRegistration(0, LocatorObservable);
        this.mLocatorObservable = LocatorObservable;
        synchronized(this) {
            // 0x1 is in all four masks, so the next pass reads all four getters from the new
            // object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewObservableChanged((SuburbViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 is treated like a new observable, and each other recognised id sets one bit. For
     * example, 137 sets 0x4, which only the mask 0x25 contains, so the next pass rereads only
     * getDescription and rewrites nameText.
     */
    public final boolean onViewObservableChanged(SuburbViewModel ViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognised ids leave the flags alone and return false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null when its getter is skipped or the observable is null, so a null
        // observable writes null into every view whose bit is set.
        String viewObservableDescription = null;
        String viewObservableId = null;
        SuburbViewModel locatorObservable = mLocatorObservable;
        String viewObservablePostcode = null;
        String viewObservableTitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x23L) != 0)) {
                    if (locatorObservable != null) {
                        viewObservableTitle = locatorObservable.getTitle();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (locatorObservable != null) {
                        viewObservableDescription = locatorObservable.getDescription();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (locatorObservable != null) {
                        viewObservablePostcode = locatorObservable.getPostcode();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (locatorObservable != null) {
                        viewObservableId = locatorObservable.getId();
                    }
            }
        }
        // Each text view shows one getter, gated by the mask that fed its value: nameText shows
        // the description, addressText the postcode, phoneText the id and distanceText the title.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewObservableDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewObservablePostcode);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, viewObservableId);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, viewObservableTitle);
        }
    }
}

/*
 * Binds a map-marker title layout: a frame holding a title TextView and an index TextView, both
 * filled from one observed marker view model. setViewObservable registers the model as local field
 * 0 and marks bit 0x1. Later property changes on the model arrive through onFieldChange and
 * onViewObservableChanged, which set one bit per property. executeBindings then rereads and sets
 * only the texts whose bits are set, so a title change leaves the index view alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel;

public class LocatorTitleBinding extends LocatorBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;

    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public LocatorTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public LocatorTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has one local field: the marker model, registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.indexText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel ViewObservable) {
        // updateRegistration moves the change listener from any previous model to this one, or
        // only removes it when the new model is null. Property changes then keep reaching
        // onFieldChange with local id 0.
        updateRegistration(0, ViewObservable);
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewObservableChanged((MarkerViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewObservableChanged(MarkerViewModel ViewObservable, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole-model bit. Both the title mask 0xb and the index mask 0xd
            // include that bit, so both texts are reread.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: a field-522 change sets 0x2. 0x2 & 0xb is nonzero and 0x2 & 0xd is zero, so
            // only the title text is reset. Field 284 works the same way for the index through
            // 0x4.
            case 522: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other field id sets no bits and returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewObservableIndex = null;
        java.lang.String viewObservableTitle = null;
        au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel viewObservable = this.viewObservable;

        // 0xf covers all four bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1: a full invalidate, a title change or a new model. With a null
            // model the title stays null.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewObservable != null) {
                        // read viewObservable.title
                        viewObservableTitle = viewObservable.getTitle();
                    }
            }
            // 0xd = 0x8 | 0x4 | 0x1: a full invalidate, an index change or a new model.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewObservable != null) {
                        // read viewObservable.index
                        viewObservableIndex = viewObservable.getIndex();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.indexText, viewObservableIndex);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewObservableTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): viewObservable.title
        flag 2 (0x4L): viewObservable.index
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

/*
 * Binds a DhsLabelObservable to a single text view, pushing its label, visibility and text style.
 * The setter registers the observable as field 0 and requests a rebind. Each observed property
 * change sets its own bit in mDirtyFlags, and executeBindings clears those bits and updates only
 * the matching view property. A whole-object change, a new observable or invalidateAll refreshes
 * all three.
 */
package app.databinding;

import android.view.View;

import adapters.LabelVisibilityAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;

public class LabelTextBinding extends DhsTextBinding4 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public LabelTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One binding slot: the root view, which is itself the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LabelTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and appears in every update mask below.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLabelObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
        }
        return false;
    }

    /**
     * 270 sets 0x2 (label), 274 sets 0x4 (visibility), 516 sets 0x8 (text style); field id 0 sets
     * 0x1, which all three masks contain.
     */
    public final boolean onLabelObservableChanged(DhsLabelObservable LabelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 516) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable viewObservable = this.viewObservable;
        // These defaults apply when the observable is null; visibility 0 equals View.VISIBLE, so
        // with no observable the view stays shown with a null label.
        int viewObservableVisibility = 0;
        java.lang.String viewObservableLabel = null;
        int viewObservableTextStyle = 0;



        // Example: field 274 sets 0x4; 0x4 & 0x13 and 0x4 & 0x19 are zero while 0x4 & 0x15 is not,
        // so only visibility is read and applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewObservable.label
            if((dirtyFlags & 0x13L) != 0) {

                    if(viewObservable != null) {
                        // read viewObservable.getLabel()
                        viewObservableLabel = viewObservable.getLabel();
                    }
            }
            // read viewObservable.visibility
            if((dirtyFlags & 0x15L) != 0) {

                    if(viewObservable != null) {
                        // read viewObservable.getVisibility()
                        viewObservableVisibility = viewObservable.getVisibility();
                    }
            }
            // read viewObservable.textStyle
            if((dirtyFlags & 0x19L) != 0) {

                    if(viewObservable != null) {
                        // read viewObservable.getTextStyle()
                        viewObservableTextStyle = viewObservable.getTextStyle();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewObservableLabel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.textView.setVisibility(viewObservableVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter receives 0 as the style when there is no observable.
            LabelVisibilityAdapter.setTextStyle(this.textView, viewObservableTextStyle);
        }
    }
    // Setter Stubs
    @Override
    public void setViewObservable(DhsLabelObservable ViewObservable) {
        // Registering before storing routes the new observable's notifications to
        // onLabelObservableChanged; bit 0x1 then refreshes all three properties.
        updateRegistration(0, ViewObservable);
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

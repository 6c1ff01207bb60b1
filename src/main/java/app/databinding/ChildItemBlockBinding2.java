/*
 * Binds a ChildItemBlockViewObservable to a ConstraintLayout root and three text views, showing
 * its icon, label and sublabel, and hiding the root when the observable reports hidden. Setting
 * the observable, or a change event from it, raises bits in mDirtyFlags under a lock and asks for
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * mask they touch. Each view's mask holds its own bit plus the whole-object bit 0x1 and the
 * full-refresh bit 0x20.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable;

public class ChildItemBlockBinding2 extends ChildItemBlockBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    public ChildItemBlockBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout and slots 1 to
        // 3 are the text views handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ChildItemBlockBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show a defined state before any observable
        // is set: all three texts null and the root visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns false for any other id, so the caller can tell the variable does not belong
            // to this layout.
            if (307 == variableId) {
                setChildItemBlock((au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setChildItemBlock(@Nullable au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable childItemBlock) {
        // Registering in local slot 0 routes the observable's property change events to
        // onFieldChange with localFieldId 0, matching the single local field given to the parent
        // constructor.
        updateRegistration(0, childItemBlock);
        this.viewObservable = childItemBlock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 307 is reported to property listeners; the rebind then runs with bit 0x1,
        // which lies in all four masks.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable ChildItemBlock, int fieldId) {
        // Field id 0 raises 0x1, the same bit a new observable raises, so all four properties are
        // reread; an id not listed returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hidden
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // icon
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // label
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // sublabel
        else if (fieldId == 485) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during this
            // pass raises fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childItemBlockSublabel = null;
        int childItemBlockHiddenViewGoneViewVisible = 0;
        au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable childItemBlock = viewObservable;
        boolean childItemBlockHidden = false;
        java.lang.String childItemBlockLabel = null;
        java.lang.String childItemBlockIcon = null;

        // Worked case: a label event sets 0x8. 0x8 & 0x29 is nonzero, but 0x8 & 0x31, 0x25 and
        // 0x23 are all zero, so only getLabel is read and only secondTextView is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (childItemBlock != null) {
                        // read childItemBlock.sublabel
                        childItemBlockSublabel = childItemBlock.getSublabel();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (childItemBlock != null) {
                        // read childItemBlock.icon
                        childItemBlockIcon = childItemBlock.getIcon();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (childItemBlock != null) {
                        // read childItemBlock.hidden
                        childItemBlockHidden = childItemBlock.getHidden();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(childItemBlockHidden) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read childItemBlock.hidden ? View.GONE : View.VISIBLE
                        childItemBlockHiddenViewGoneViewVisible = ((childItemBlockHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (childItemBlock != null) {
                        // read childItemBlock.label
                        childItemBlockLabel = childItemBlock.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView0.setVisibility(childItemBlockHiddenViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.firstTextView, childItemBlockIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, childItemBlockLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.thirdTextView, childItemBlockSublabel);
        }
    }
}

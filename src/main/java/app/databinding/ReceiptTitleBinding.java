/*
 * Holds three strings (content, title, subtitle) and writes them into three text views of a layout
 * that has a ConstraintLayout root. Each setter stores its value in a superclass field, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes the bits and rewrites only
 * the views whose bit, or the invalidate-all bit, is set. No observable fields are watched, so new
 * values arrive only through the setters or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReceiptTitleBinding extends BaseTextBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id alone, so
     * mapBindings finds the views only by their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // binding flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReceiptTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots are mapped from the root: slot 0 is the ConstraintLayout and slots 1
        // to 3 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReceiptTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass gets the text views found in slots 2, 3 and 1, in that order, and a count
        // of zero observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that the views carried only so they could
        // be found during mapping.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Every view must be written on the first pass, so all bindings are marked dirty before
        // the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask in executeBindings includes it, so
                // all three texts are rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id changes
        // nothing and returns false.
        if (104 == variableId) {
            setContent((String) variable);
        }
        else if (522 == variableId) {
            setTitle((String) variable);
        }
        else if (162 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its string, which may be null, sets its own bit under the lock, notifies
     * listeners and schedules a rebind.
     */
    public void setContent(@Nullable String content) {
        this.secondaryText = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.primaryText = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.tertiaryText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no change can arrive and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a setter that runs during the view
            // writes sets a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewSecondaryText = this.secondaryText;
        java.lang.String viewPrimaryText = this.primaryText;
        java.lang.String TertiaryText = this.tertiaryText;

        // Each mask pairs one value bit with the invalidate bit. After only setTitle the flags are
        // 0x2: 0x2 & 0xa is non-zero, while 0x2 & 0x9 and 0x2 & 0xc are zero, so only
        // thirdTextView is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            // firstTextView shows secondaryText, which setContent assigns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewSecondaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // secondTextView shows tertiaryText, which setSubtitle assigns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, TertiaryText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, viewPrimaryText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): view.secondaryText
        flag 1 (0x2L): view.primaryText
        flag 2 (0x4L): view.tertiaryText
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

/*
 * Shows a header string in a list row's text view and hides the view when the string is null or
 * empty. setModel stores the string, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, computes the length (0 for null), and writes the text and
 * VISIBLE or GONE. There are no observable slots, since a String sends no change notifications.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemReviewHeaderBindingImpl extends CcrListItemReviewHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flags: 0x1L model, 0x2L everything, 0x4L/0x8L header visibility
    private long mDirtyFlags = -1L;

    public CcrListItemReviewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: index 0 the root ConstraintLayout and index 1 the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemReviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so nothing is registered for notifications.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit, covered by the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Any non-String value for model throws ClassCastException from the cast; other ids return
        // false.
        if (BR.model == variableId) {
            setModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable java.lang.String Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setModel during this pass schedules another one.
            mDirtyFlags = 0;
        }
        java.lang.String model = mModel;
        int javaLangStringModelLength = 0;
        boolean modelJavaLangStringLengthGt0 = false;
        int modelJavaLangStringLengthGt0ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The length stays 0 for a null model, so null and "" both end up GONE. Example:
                // "Review" has length 6 > 0, so the view is VISIBLE.
                if (model != null) {
                    // read model.length()
                    javaLangStringModelLength = model.length();
                }


                // read model.length() > 0
                modelJavaLangStringLengthGt0 = (javaLangStringModelLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelJavaLangStringLengthGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (model.length() > 0) ? View.VISIBLE : View.GONE
                modelJavaLangStringLengthGt0ViewGONEViewVISIBLE = ((modelJavaLangStringLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written even when the view is being hidden; with a null model it is set
            // to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model);
            this.mboundView1.setVisibility(modelJavaLangStringLengthGt0ViewGONEViewVISIBLE);
        }
    }
}

/*
 * Concrete binding for a review layout that looks up its root scroll view and four id-mapped
 * views, passes four of them to the superclass and keeps a dirty-flag word. Only the full rebind
 * bit 0x2 is ever set, by invalidateAll, and executeBindings clears it. Setting the review
 * observable only stores it in the inherited field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.lib.sellanor.addchild.review.ReviewViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewInformationBinding extends ChildCareReviewBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root scroll view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_paragraph_1, 1);
        sViewsWithIds.put(R.id.sd_fragment_review_information_view, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }
    // dirty bits: 0x2 full rebind
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;


    public ReviewInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a five-slot array using the id table; there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ReviewInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding registers no observables. Slots 4, 3, 2 and 1 go
        // to the superclass in that order.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (ReviewInformationView) bindings[2]
            , (TextView) bindings[1]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 alone marks a full rebind.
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
        // Only variable id 307 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (307 == variableId) {
            setReviewObservable((ReviewViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewObservable(@Nullable ReviewViewObservable ReviewObservable) {
        this.mReviewObservable = ReviewObservable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending work under the lock, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}

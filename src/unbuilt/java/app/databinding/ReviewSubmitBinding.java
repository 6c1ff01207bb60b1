/*
 * Binds the review-and-submit screen to its view observable, feeding the observable's review
 * heading and edit button model into an included heading item binding. A recycler view is passed
 * to the superclass. The observable is registered as local field 0 and the edit button model as
 * local field 1. Their changes set dirty bits, which executeBindings turns into setter calls on
 * the included binding before running that binding's own pass. Invalidation, pending-binding
 * checks and the lifecycle owner are forwarded to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit.ReviewSubmitViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewSubmitBinding extends BaseReviewSubmitBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The heading item is included directly under the root at index 0 and fills slot 1; the
        // recycler view is found by ID at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"ucd_review_heading_item"},
            new int[] {1},
            new int[] {R.layout.ucd_review_heading_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // bit 0: observable, bit 1: edit button model, bit 2: review heading, bit 3: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ReviewHeadingItemBinding headingBinding;
    public final LinearLayout rootLayout;

    public ReviewSubmitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReviewSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: one for the observable and one for the edit button model.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        this.headingBinding = (ReviewHeadingItemBinding) bindings[1];
        // Marking the heading binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.headingBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind here redraws the heading.
        headingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts, because it only runs through executeBindingsOn at the
        // end of this binding's pass.
        if (headingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headingBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((ReviewSubmitViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(ReviewSubmitViewObservable viewObservable) {
        // Slot 0 moves to the new observable; the edit button registration in slot 1 is refreshed
        // on the next pass.
        updateRegistration(0, viewObservable);
        this.mViewObservable = viewObservable;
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
                return onChangeViewObservable((ReviewSubmitViewObservable) object, fieldId);
            case 1 :
                return onChangeHeadingBindingModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservable(ReviewSubmitViewObservable ViewObservable, int fieldId) {
        // Field 0 counts as replacing the observable. Field 423 marks the heading bit 0x4, and
        // field 163 marks the edit-button bit 0x2, the same bit a change inside the edit button
        // model sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 423) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeadingBindingModel(ButtonModel HeadingBindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String observableReviewHeading = null;
        ButtonModel headingBindingModel = null;
        ReviewSubmitViewObservable observable = mViewObservable;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xb is full rebind, new observable or edit button change. The model read
                // here, or null, is registered in slot 1 in place of the previous one.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (observable != null) {
                            // read observable.editButton
                            headingBindingModel = observable.getEditButton();
                        }
                        updateRegistration(1, headingBindingModel);
                }
                // Mask 0xd covers the heading. With no observable the heading stays null and is
                // still passed to the child below.
                if ((dirtyFlags & 0xdL) != 0 && observable != null) {
                    // read observable.reviewHeading
                    observableReviewHeading = observable.getReviewHeading();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both values are set on the child before its own pass runs at the end, so that pass
            // sees them.
            this.headingBinding.setReviewHeading(observableReviewHeading);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.headingBinding.setEditButton(headingBindingModel);
        }
        // Runs the heading binding's pending bindings inside this pass.
        executeBindingsOn(headingBinding);
    }
}

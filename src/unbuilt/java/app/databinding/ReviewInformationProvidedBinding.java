/*
 * Binds the review information screen to a ReviewInformationProvidedViewObservable. It reads the
 * observable's course info and passes it, with its edit visibility, to the edit course include. No
 * observable slots are registered, so only setting a new observable or calling invalidateAll
 * triggers a rebind. Changes inside the course info are not picked up until one of those happens.
 * Each pass ends by running the include's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.tortaren.CourseInfo;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReviewInformationProvidedViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewInformationProvidedBinding extends ReviewInformationBinding6  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots. The LinearLayout in slot 1 contains the edit course include in slot 2.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"sd_edit_course_details"},
                new int[] {2},
                new int[] {R.layout.sd_edit_course_details});
        // The review information view is found by id and placed in slot 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sd_fragment_review_information_view, 3);
    }

    // views
    @NonNull
    public final LinearLayout reviewRoot;

    public void setReviewInformationProvidedViewObservable(@Nullable ReviewInformationProvidedViewObservable reviewInformationProvidedViewObservable) {
        this.reviewObservable = reviewInformationProvidedViewObservable;
        synchronized(this) {
            // Flag 0 is covered by mask 0x3 in executeBindings, so setting the observable re-reads
            // the course info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Held only here, not in the superclass, so this class attaches it as a contained binding
     * itself.
     */
    public final AdultSupervisionBinding2 editCourseBinding;

    public ReviewInformationProvidedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public ReviewInformationProvidedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ReviewInformationView) bindings[3]
                , (ScrollView) bindings[0]
                );
        // Clears the binding tag on the container view.
        this.reviewRoot = (LinearLayout) bindings[1];
        this.reviewRoot.setTag(null);
        this.editCourseBinding = (AdultSupervisionBinding2) bindings[2];
        setContainedBinding(this.editCourseBinding);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1, also covered by mask 0x3, makes the next pass rebind the include.
                mDirtyFlags = 0x2L;
        }
        editCourseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editCourseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setReviewInformationProvidedViewObservable((ReviewInformationProvidedViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editCourseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No models are registered, so no field change ever needs handling here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock that the setter uses.
            mDirtyFlags = 0;
        }
        ReviewInformationProvidedViewObservable reviewInformationProvidedViewObservable = reviewObservable;
        int reviewInformationProvidedViewObservableCourseInfoEditInfoVisibility = 0;
        CourseInfo reviewInformationProvidedViewObservableCourseInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (reviewInformationProvidedViewObservable != null) {
                    reviewInformationProvidedViewObservableCourseInfo = reviewInformationProvidedViewObservable.getCourseInfo();
                }

                // If there is no course info, the visibility stays 0, which is View.VISIBLE. The
                // include is shown and gets a null view model.
                reviewInformationProvidedViewObservableCourseInfoEditInfoVisibility = (reviewInformationProvidedViewObservableCourseInfo != null) ? reviewInformationProvidedViewObservableCourseInfo.getEditInfoVisibility() : 0;
        }
        // Uses the same mask as the read above, so visibility and view model are always set
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.editCourseBinding.getRoot().setVisibility(reviewInformationProvidedViewObservableCourseInfoEditInfoVisibility);
            this.editCourseBinding.setViewModel(reviewInformationProvidedViewObservableCourseInfo);
        }
        // Runs the include's bindings last so the view model set above takes effect in this pass.
        executeBindingsOn(editCourseBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewInformationProvidedViewObservable
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

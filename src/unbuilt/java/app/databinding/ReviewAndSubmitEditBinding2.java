/*
 * Binds an edit step of a review-and-submit screen: a scroll view around a container holding a
 * course-details include, a text include used as a footer and a next/cancel include, plus a label
 * and a review information view found by id. setViewObservable stores the screen observable.
 * executeBindings reads its course info and selection observable, gives the course info to the
 * course-details include, the whole screen observable to the next/cancel include and the selection
 * observable to the footer, then runs all three includes. Dirty bits decide which of these feeds
 * run, and invalidation, pending checks and the lifecycle owner are forwarded to the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.tortaren.CourseInfo;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReviewAndSubmitEditViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewAndSubmitEditBinding2 extends ReviewAndSubmitEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The container at index 1 holds includes at slots 2, 3 and 4,
        // while sViewsWithIds maps two view ids to slots 5 and 6, so mapBindings finds those two
        // views by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[] {"sd_edit_course_details", "dhs_text_view_bindable", "sd_next_cancel"},
                new int[] {2, 3, 4},
                new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.sd_edit_course_details, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable, au.gov.welsarix.centrelinkexpressplus.R.layout.sd_next_cancel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dhs_bt_textView, 5);
        sViewsWithIds.put(R.id.sd_fragment_review_information_view, 6);
    }
    // views
    public final LinearLayout courseDetailsContainer;
    public final SdEditCourseDetailsBinding courseDetailsEditBinding;
    public final NextCancelBindingBase nextCancelBinding;

    public ReviewAndSubmitEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ReviewAndSubmitEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local field slots: 0 for the footer binding and 1 for the selection
        // observable, per onFieldChange. The entries at slots 5, 6, 0 and 3 go to the parent
        // constructor, which owns the scrollView and includedFooter fields used below.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (ReviewInformationView) bindings[6]
            , (ScrollView) bindings[0]
            , (DhsTextBinding4) bindings[3]
        );
        this.courseDetailsContainer = (LinearLayout) bindings[1];
        this.courseDetailsContainer.setTag(null);
        this.courseDetailsEditBinding = (SdEditCourseDetailsBinding) bindings[2];
        setContainedBinding(this.courseDetailsEditBinding);
        this.nextCancelBinding = (NextCancelBindingBase) bindings[4];
        setContainedBinding(this.nextCancelBinding);
        this.scrollView.setTag(null);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; on its own it satisfies both the 0xc and 0xe
                // checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        courseDetailsEditBinding.invalidateAll();
        includedFooter.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work keeps this binding pending too, because the includes are
        // only executed from this binding's executeBindings.
        if (courseDetailsEditBinding.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled.
        if (307 == variableId) {
            setViewObservable((ReviewAndSubmitEditViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(ReviewAndSubmitEditViewObservable ViewObservable) {
        // No callback is registered on the screen observable. Its replacement reaches
        // executeBindings only through this setter's 0x4 bit.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives each include the same lifecycle for any LiveData it
        // observes.
        super.setLifecycleOwner(lifecycleOwner);
        courseDetailsEditBinding.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextObservable((DhsTextBinding4) object, fieldId);
            case 1 :
                return onChangeSelectionObservable((DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the footer binding, and any change to it sets 0x1. None of the masks in
     * executeBindings (0xc, 0xe) tests 0x1, so this bit triggers a pass but rewrites nothing
     * there.
     */
    public final boolean onChangeTextObservable(DhsTextBinding4 TextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change inside the selection observable sets 0x2, which matches only the 0xe checks. The
     * footer is fed again without touching the course-details or next/cancel includes.
     */
    public final boolean onChangeSelectionObservable(DhsLabelObservable SelectionObservable, int fieldId) {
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
        CourseInfo courseInfo = null;
        ReviewAndSubmitEditViewObservable viewObservable = this.viewObservable;
        DhsLabelObservable selectionObservable = null;
        // Mask 0xe covers a changed selection observable (0x2), a replaced screen observable (0x4)
        // and a full rebind (0x8); mask 0xc leaves out the 0x2 case. For example, with only 0x2
        // set, courseInfo stays null, and that null is never used because the 0xc block below is
        // skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.courseInfo
                        courseInfo = viewObservable.getCourseInfo();
                    }
            }
            // For every 0xe case, including a change inside the selection observable, this reads
            // it again and re-registers it in slot 1, so the registration follows the current
            // instance. A null result drops the old observer.
            if (viewObservable != null) {
                // read viewObservable.selectionObservable
                selectionObservable = viewObservable.getSelectionObservable();
            }
            updateRegistration(1, selectionObservable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.courseDetailsEditBinding.setViewModel(courseInfo);
            // The next/cancel include receives the whole screen observable rather than one of its
            // parts.
            this.nextCancelBinding.setObservable(viewObservable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.includedFooter.setViewObservable(selectionObservable);
        }
        // All three includes run in this pass, after the values above have been set on them.
        executeBindingsOn(courseDetailsEditBinding);
        executeBindingsOn(includedFooter);
        executeBindingsOn(nextCancelBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): includedFooter
        flag 1 (0x2L): viewObservable.selectionObservable
        flag 2 (0x4L): viewObservable
        flag 3 (0x8L): null
    flag mapping end*/
}

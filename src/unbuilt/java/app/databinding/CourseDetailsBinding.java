/*
 * Binds a CurrentCourseViewObservable to a scrollable course-details layout: the observable's
 * button model is handed to an included ValueInputBinding and watched for changes. Setting the
 * observable, calling invalidateAll, or a change in the watched button model each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits, fetches the
 * button model again, re-registers its listener and pushes it to the child before running the
 * child's bindings. invalidateAll, lifecycle owner and pending-binding checks also reach the
 * included binding.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.summary.CurrentCourseViewObservable;

public class CourseDetailsBinding extends CourseDetailsBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final app.databinding.ValueInputBinding mboundView1;

    static {
        // Slots: 0 is the ScrollView root, 1 the ConstraintLayout, 2 the button include placed
        // inside slot 1, and 3 the list view found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_bt_button_primary"},
            new int[] {2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.ltlv_course_details, 3);
    }

    public CourseDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        // mboundView0 is slot 1, not the root; its tag and the ScrollView's are cleared after
        // mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.databinding.ValueInputBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, which mask 0x7 still matches, so the next
                // pass is a full one.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setCurrentCourse((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.summary.CurrentCourseViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentCourse(au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.summary.CurrentCourseViewObservable CurrentCourse) {
        this.viewObservable = CurrentCourse;
        synchronized(this) {
            // Set under the lock before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Local field 0 is the ButtonModel registered in executeBindings; only its field id 0
            // sets 0x1 and returns true, which asks for a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes arriving mid-pass set fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrentCourseViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModel = null;

        // 0x7 covers a button model change (0x1), a new observable (0x2) or invalidate (0x4); e.g.
        // flags 0x2 give 0x2 & 0x7 = 0x2, non-zero. A null observable leaves viewModel null, and
        // registering null drops the old listener.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewObservable != null) {
                    viewModel = viewObservable.getButtonModel();
                }
                updateRegistration(0, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setViewModel(viewModel);
        }
        // The child runs after it has received its view model.
        executeBindingsOn(mboundView1);
    }
    // Pending-change bits; all set so the first rebind applies every binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}

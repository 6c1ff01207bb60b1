/*
 * Binds a landing page that includes three child layouts and shares one LandingPageViewObservable
 * among them. Setting the observable marks a dirty bit. executeBindings then passes the observable
 * to two children and its task list presentation model to the third, and always flushes each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to all three children, so the parent and its children refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskListPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Bit 0x1 marks paymentsState, 0x2 the observable and 0x4 a full refresh.
 */
public class LandingPageBinding3 extends LandingPageBinding {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            // The view in slot 1 contains three included layouts, placed in binding slots 3, 4 and
            // 5 in the same order as the names.
            sIncludes = new ViewDataBinding.IncludedLayouts(9);
                        sIncludes.setIncludes(1, 
                            new String[] {"bm_landing_page_payments", "bm_list_view_tasks", "bm_landing_page_frequents"},
                            new int[] {3, 4, 5},
                            new int[] {R.layout.bm_landing_page_payments,
                                R.layout.bm_list_view_tasks,
                                R.layout.bm_landing_page_frequents});
        
                // Views found by id alone take slots 6 to 8. Together with slots 0 to 5 they fill
                // the 9-slot array that mapBindings builds.
                sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.landing_page_holder, 6);
                        sViewsWithIds.put(R.id.landing_scroller, 7);
            sViewsWithIds.put(R.id.fl_appointments, 8);
        }
    // views
    @Nullable
    public final LinearLayoutBinding headerBinding;
    @NonNull
    public final LinearLayout contentLayout2;
    @NonNull
    public final TaskListItemBindingBase tasksBinding;
    @NonNull
    public final LandingPageBinding7 frequentsBinding;

    public LandingPageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LandingPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields and matches the single case in onFieldChange.
        // Slot 3, the first included layout, becomes toolbarBinding.
        super(bindingComponent, root
            , 1
            , (LandingPageBinding8) bindings[3]
            , (FrameLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[7]
            );
        // Each included child is registered as a contained binding of this parent, as is done
        // below for slots 4 and 5.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        // Slot 2 can be empty, leaving headerBinding null.
        this.headerBinding = (bindings[2] != null) ? LinearLayoutBinding.bind((View) bindings[2]) : null;
        this.contentLayout2 = (LinearLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.tasksBinding = (TaskListItemBindingBase) bindings[4];
        setContainedBinding(this.tasksBinding);
        this.frequentsBinding = (LandingPageBinding7) bindings[5];
        setContainedBinding(this.frequentsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Every child is invalidated as well, so the next pass rebinds the whole tree, not just
        // this level.
        toolbarBinding.invalidateAll();
        tasksBinding.invalidateAll();
        frequentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the page; checking stops at the first
        // one found.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (tasksBinding.hasPendingBindings()) {
            return true;
        }
        if (frequentsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setViewObservable((LandingPageViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which mask 0x6 in executeBindings matches, so the new observable reaches all
     * three children on the next pass.
     */
    public void setViewObservable(@Nullable LandingPageViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same lifecycle owner so their LiveData observers start and stop along
        // with the page.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        tasksBinding.setLifecycleOwner(lifecycleOwner);
        frequentsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentsStateChanged((LandingPageBinding8) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside mask 0x6, so this change re-runs executeBindings without pushing the
     * observable again. For example, 0x1 & 0x6 = 0. Only the child flushes at the end do work.
     */
    public final boolean onPaymentsStateChanged(LandingPageBinding8 PaymentsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // With a null observable the task list model is also null, and null is what all three
        // children receive.
        TaskListPresentationModel viewObservableTaskyFab = null;
        LandingPageViewObservable viewObservable = mViewObservable;

        // 0x6L
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewObservable.getTaskListPresentationModel()
                viewObservableTaskyFab = ((viewObservable) != null) ? viewObservable.getTaskListPresentationModel() : null;
        }
        // 0x6L
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setViewObservable(viewObservable);
            this.tasksBinding.setPresentationModel(viewObservableTaskyFab);
            this.frequentsBinding.setViewObservable(viewObservable);
        }
        // Children are flushed on every pass, even when no bit of this binding was set, so their
        // pending changes are applied in the same frame as the parent's.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(tasksBinding);
        executeBindingsOn(frequentsBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentsState
        flag 1 (0x2L): viewObservable
        flag 2 (0x4L): null
    flag mapping end*/
}

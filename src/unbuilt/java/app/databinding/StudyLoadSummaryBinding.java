/*
 * Binds a study-period detail screen: a root ConstraintLayout holding a RecyclerView, a text view
 * found by id and an included next button. setViewObservable stores the screen observable.
 * executeBindings reads the observable's load-state ButtonModel and its loadingData LiveData,
 * registers both, passes the model to the button include, and hides the list while loadingData
 * holds true. Dirty bits record which inputs changed. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the button include, and the lifecycle owner also governs how
 * the LiveData is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.studyload.StudyPeriodDetailViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyLoadSummaryBinding extends StudyPeriodDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots. The root at index 0 holds the next-button include at slot 2, the
        // text view with that id fills slot 3, and slot 1 is the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"dhs_search_next_button_temp"},
                new int[] {2},
                new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_search_next_button_temp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty_current_study_load, 3);
    }
    // views
    public final ConstraintLayout rootLayout;

    public StudyLoadSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StudyLoadSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local field slots: 0 for the load-state model, 1 for the loadingData
        // LiveData and 2 for the next-button binding, per onFieldChange. The button include, the
        // list and the text view go to the parent constructor, which owns the nextButtonBinding
        // and recyclerView fields used below.
        super(bindingComponent, root, 3
            , (ButtonBaseBinding) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.nextButtonBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit; on its own it satisfies the 0x19, 0x1a and 0x1b
                // checks.
                mDirtyFlags = 0x10L;
        }
        nextButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The button include's pending work counts here because it is executed at the end of this
        // binding's executeBindings.
        if (nextButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            // Only variable id 307 is handled; any other id returns false.
            setViewObservable((StudyPeriodDetailViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(StudyPeriodDetailViewObservable ViewObservable) {
        // The screen observable itself is not observed. Replacing it is picked up only through the
        // 0x8 bit set here.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that any LiveData it observes follows this screen's
        // lifecycle.
        nextButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadStateModel((ButtonModel) object, fieldId);
            case 1 :
                // Slot 1 is registered through updateLiveDataRegistration, so new LiveData values
                // arrive here too. The unchecked cast relies on slot 1 only ever holding that
                // LiveData.
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeNextButtonBinding((ButtonBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadStateModel(ButtonModel LoadStateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value from loadingData sets 0x2, which matches only 0x1a, so the list's visibility is
     * recomputed without feeding the button include again.
     */
    public final boolean onChangeLoadingData(LiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x4, so a change here marks pending work but rewrites
     * nothing in this binding's own pass.
     */
    public final boolean onChangeNextButtonBinding(ButtonBaseBinding NextButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ButtonModel loadStateModel = null;
        int viewObservableLoadingDataGetValueViewGONEViewVISIBLE = 0;
        Boolean viewObservableLoadingDataGetValue = null;
        StudyPeriodDetailViewObservable viewObservable = this.viewObservable;
        LiveData<Boolean> viewObservableLoadingData = null;

        // Mask 0x1b covers a changed load state (0x1), a changed loadingData (0x2), a replaced
        // screen observable (0x8) and a full rebind (0x10). Masks 0x19 and 0x1a narrow it to the
        // load-state part and the loading part respectively.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.loadState
                        loadStateModel = viewObservable.getLoadState();
                    }
                    // Re-registering slot 0 on each read makes changes in the new model arrive
                    // through onChangeLoadStateModel. A null model drops the old observer.
                    updateRegistration(0, loadStateModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.loadingData
                        viewObservableLoadingData = viewObservable.getLoadingData();
                    }
                    // The LiveData is observed with the lifecycle owner set through
                    // setLifecycleOwner, and its value changes come back through
                    // onChangeLoadingData.
                    updateLiveDataRegistration(1, viewObservableLoadingData);


                    if (viewObservableLoadingData != null) {
                        // read viewObservable.loadingData.getValue()
                        viewObservableLoadingDataGetValue = viewObservableLoadingData.getValue();
                    }

                    // safeUnbox turns a null LiveData or a null value into false. For example, a
                    // value of true gives View.GONE, hiding the list; false or null gives
                    // View.VISIBLE.
                    boolean loadingDataValue = ViewDataBinding.safeUnbox(viewObservableLoadingDataGetValue);
                    dirtyFlags |= loadingDataValue ? 0x40L : 0x20L;

                    // read ViewObservable.loadingData.getValue() ? View.GONE : View.VISIBLE
                    viewObservableLoadingDataGetValueViewGONEViewVISIBLE = (loadingDataValue ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.nextButtonBinding.setModel(loadStateModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // This uses the same 0x1a mask as the computation above, so the visibility is only
            // written in passes that recomputed it.
            this.recyclerView.setVisibility(viewObservableLoadingDataGetValueViewGONEViewVISIBLE);
        }
        // Runs the button include in this same pass, so it picks up the model set above.
        executeBindingsOn(nextButtonBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewObservable.loadState
        flag 1 (0x2L): viewObservable.loadingData
        flag 2 (0x4L): nextButtonBinding
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): null
        flag 5 (0x20L): viewObservable.loadingData.getValue()?View.GONE:View.VISIBLE
        flag 6 (0x40L): viewObservable.loadingData.getValue()?View.GONE:View.VISIBLE
    flag mapping end*/
}

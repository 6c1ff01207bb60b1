/*
 * Binds a SummaryViewObservable to the visibility of a recycler view inside a frame root.
 * setSummary stores the observable and marks bit 0x2. executeBindings gets a LiveData from n(),
 * registers it in observer slot 0 and applies its current Integer as the list's visibility.
 * Changes to that LiveData reach onFieldChange slot 0 and onVisibilityChanged, which set bit 0x1
 * so that the next pass reads the new value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryViewObservable;

public class SummaryBindingImpl3 extends SummaryBindingImpl2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final FrameLayout rootLayout;
    // dirty bits: 0x1 visibility LiveData changed, 0x2 summary set, 0x4 full rebind
    public long dirtyFlags = -1;

    public SummaryBindingImpl3(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the frame root at index 0 and the recycler list at index 1, which
        // goes to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SummaryBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the visibility LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for a full pass because executeBindings tests the
                // 0x7 mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the stored summary unchanged.
        if (307 == variableId) {
            setSummary((SummaryViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(SummaryViewObservable summary) {
        this.mSummary = summary;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id is ignored and causes no rebind.
     */
    public final boolean onVisibilityChanged(LiveData<Integer> Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        SummaryViewObservable summary = this.mSummary;
        LiveData<Integer> summaryN = null;
        Integer summaryNGetValue = null;
        int summaryNGetValueSafeUnboxVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (summary != null) {
                    // read summary.n()
                    summaryN = summary.n();
                }
                // Registering on each pass moves the observer to the current summary's LiveData,
                // or passes null when there is no summary.
                updateLiveDataRegistration(0, summaryN);

                if (summaryN != null) {
                    // read summary.n().getValue()
                    summaryNGetValue = summaryN.getValue();
                }

                // A null summary or an unset LiveData unboxes to 0, the value of View.VISIBLE, so
                // the list is shown.
                summaryNGetValueSafeUnboxVisibility = ViewDataBinding.safeUnbox(summaryNGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the LiveData is set to View.GONE, bit 0x1 triggers the pass, and
            // setVisibility hides the list.
            this.summaryList.setVisibility(summaryNGetValueSafeUnboxVisibility);
        }
    }
}

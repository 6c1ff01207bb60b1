/*
 * Binds a review screen to a view observable. The observable's status label observable goes to an
 * included text binding, and the whole observable goes to an included next/cancel binding. Setting
 * the observable, or a change in the status observable, sets dirtyFlags bits and requests a
 * rebind. executeBindings then refreshes only the affected includes before running both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.ReviewAndSubmitBaseViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReviewAndSubmitIntentViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import android.util.SparseIntArray;

public class ReviewAndSubmitBinding2 extends ReviewAndSubmitIntentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Five slots. The root layout at slot 1 holds the includes at slots 2 and 3. The review
        // information view has no expression of its own, so it is found by its id and placed at
        // slot 4.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_LAYOUTS.setIncludes(
                        1,
                        new String[] {"dhs_text_view_bindable", "sd_next_cancel"},
                        new int[] {2, 3},
                        new int[] {R.layout.dhs_text_view_bindable, R.layout.sd_next_cancel});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sd_fragment_review_information_view, 4);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public final LinearLayout rootLayout;
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public final NextCancelBindingBase nextCancelBinding;

    /**
     * Bits 0x1 and 0x2 follow local field slots 0 and 1, 0x4 means the view observable was set,
     * and 0x8 means invalidate all.
     */
    public long dirtyFlags = -1L;

    public ReviewAndSubmitBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    @SuppressWarnings("ConstantConditions")
    public ReviewAndSubmitBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 2 matches the two slots handled in onFieldChange. Slot 0 is the
        // scroll view and slot 4 the review information view.
        super(bindingComponent, view, 2, (ReviewInformationView) bindings[4], (ScrollView) bindings[0], (DhsTextBinding4) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);

        nextCancelBinding = (NextCancelBindingBase) bindings[3];
        setContainedBinding(nextCancelBinding);

        scrollView.setTag(null);
        // includedBinding comes from slot 2 through the superclass, so it can only be registered
        // as contained once super has returned.
        setContainedBinding(includedBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 307 is the binding id of the view observable variable
        if (307 == variableId) {
            setViewObservable((ReviewAndSubmitIntentViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable ReviewAndSubmitIntentViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized (this) {
            // 0x4 is in both masks, so the status observable is re-read and the next/cancel
            // binding receives the new observable.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change reported mid-pass for the next
            // pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ReviewAndSubmitBaseViewObservable viewObservable = this.viewObservable;
        DhsLabelObservable statusObservable = null;

        // Mask 0xe combines status 0x2, observable 0x4 and full 0x8. For example, a status change
        // at onFieldChange slot 1 sets 0x2: the label is re-read and rebound, while the 0xc block
        // for next/cancel is skipped.
        if ((dirtyFlagsLocal & 0xeL) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.getStatusObservable()
                    statusObservable = viewObservable.getStatusObservable();
                }
                // Routes the status observable's change notices to onFieldChange slot 1. With a
                // null view observable, the slot is registered with null.
                updateRegistration(1, statusObservable);
        }
        if ((dirtyFlagsLocal & 0xcL) != 0) {

            this.nextCancelBinding.setObservable(viewObservable);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {

            this.includedBinding.setLabelObservable(statusObservable);
        }
        // Includes run after getting their inputs, so they apply them in the same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(nextCancelBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in both masks, so the next pass refreshes everything, and both includes
                // are invalidated too.
                dirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unlisted slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderObservable((DhsTextBinding4) object, fieldId);
            case 1 :
                return onChangeStatusObservable((DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderObservable(DhsTextBinding4 Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, sets bit 0x2 and asks for a rebind.
     */
    public final boolean onChangeStatusObservable(DhsLabelObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so lifecycle-aware data in both includes follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }
}

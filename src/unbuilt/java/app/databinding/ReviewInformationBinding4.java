/*
 * Binds a review-and-submit screen to a ReviewAndSubmitRemoveViewObservable. The observable's
 * label observable goes to an included text layout and the whole observable to an included
 * next/cancel layout, while a ReviewInformationView is located and passed to the superclass. Dirty
 * bits record the cause: 0x8 for invalidate, 0x4 for a new observable, 0x2 for the label
 * observable and 0x1 for local field 0. executeBindings takes and clears them under the lock,
 * re-reads and re-registers the label observable when needed, sets the includes' inputs and then
 * runs their bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.ReviewAndSubmitBaseViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.ReviewAndSubmitRemoveViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewInformationBinding4 extends ReviewAndSubmitRemoveBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the LinearLayout, hosts the text and next/cancel includes at slots 2 and 3. The
        // review view is found by id into slot 4, giving five slots with the ScrollView at 0.
        INCLUDES.setIncludes(1,
                new String[] {"dhs_text_view_bindable", "sd_next_cancel"},
                new int[] {2, 3},
                new int[] {R.layout.dhs_text_view_bindable,
                R.layout.sd_next_cancel});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.sd_fragment_review_information_view, 4);
    }

    public final LinearLayout contentLayout;
    public final NextCancelBindingBase nextCancelBinding;

    /**
     * Overwritten with 0x8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ReviewInformationBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public ReviewInformationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange.
        super(bindingComponent, root, 2, (ReviewInformationView) bindings[4], (ScrollView) bindings[0]
                , (DhsTextBinding4) bindings[2]);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelBinding = (NextCancelBindingBase) bindings[3];
        setContainedBinding(nextCancelBinding);
        this.scrollView.setTag(null);
        setContainedBinding(reviewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in the 0xf, 0xe and 0xc masks, so a full invalidate re-reads the label
            // observable and rebinds both includes.
            dirtyFlags = 0x8L;
        }
        reviewBinding.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (reviewBinding.hasPendingBindings()) {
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
        // Only variable id 307 is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (307 == variableId) {
            setRemoveObservable((ReviewAndSubmitRemoveViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRemoveObservable(ReviewAndSubmitRemoveViewObservable ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both the 0xe and 0xc tests, so the new observable reaches both includes.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reviewBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id used in updateRegistration; a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((DhsTextBinding4) object, fieldId);
            case 1 :
                return onItemChanged((DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(DhsTextBinding4 binding, int fieldId) {
            // A change on slot 0 marks 0x1, which passes the outer 0xf test but neither inner
            // test, so such a pass only re-runs the includes.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onItemChanged(DhsLabelObservable ViewModel, int fieldId) {
            // A label-observable change marks 0x2; it passes 0xe but not 0xc, so only the text
            // include is set again.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
            }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes during binding wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DhsLabelObservable viewModelLabelObservable = null;
        ReviewAndSubmitBaseViewObservable viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // This mask equals the one on the block that applies the value, so the null
                // default is never pushed when the read was skipped.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLabelObservable()
                            viewModelLabelObservable = viewModel.getLabelObservable();
                        }

                        // Moves the slot-1 listener to the current label observable, or drops it
                        // when null, so its changes return through onItemChanged.
                        updateRegistration(1, viewModelLabelObservable);
                    }
            }
        if ((dirtyFlags & 0xcL) != 0) {

                this.nextCancelBinding.setObservable(viewModel);
            }
        if ((dirtyFlags & 0xeL) != 0) {

                this.reviewBinding.setViewObservable(viewModelLabelObservable);
            }
        // Runs both includes' pending bindings after their inputs were set.
        ViewDataBinding.executeBindingsOn(reviewBinding);
        ViewDataBinding.executeBindingsOn(nextCancelBinding);
    }
}

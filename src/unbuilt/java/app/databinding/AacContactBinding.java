/*
 * Binds an AbstractAacViewObservable to a scroll view whose content layout holds two included
 * layouts: a header option list and a next/cancel bar. Setting the observable, or a change to its
 * label style object, marks bits in mDirtyFlags and requests a rebind. executeBindings then reads
 * the label style, re-registers it as observed field 0 and passes it to the header. It also passes
 * the observable itself to the next/cancel binding and finally runs both child bindings.
 * invalidateAll and hasPendingBindings also fan out to the two children, so both must be assigned
 * before invalidateAll is first called.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AacContactBinding extends AacContentBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares four binding slots and places the two included layouts inside the view at slot
        // 1, filling slots 2 and 3 in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[] {"dhs_index_option_list_question_multi_text", "aac_next_cancel_btn"}
                , new int[] {2, 3}
                , new int[] {R.layout.dhs_index_option_list_question_multi_text, R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout contentLayout;
    public final AacViewBinding nextCancelBinding;

    public AacContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a four-entry array: 0 is the root ScrollView, 1 the
        // content LinearLayout, 2 and 3 the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AacContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (IndexOptionsListBinding2) bindings[2]
                , (android.widget.ScrollView) bindings[0]
        );
        setContainedBinding(this.header);
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelBinding = (AacViewBinding) bindings[3];
        setContainedBinding(this.nextCancelBinding);
        setRootTag(root);
        // Must come after both included bindings are assigned, because invalidateAll calls into
        // header and nextCancelBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-rebind bit; both masks in executeBindings contain it, so the
            // next pass refreshes the header and the next/cancel bar.
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel) object, fieldId);
            case 1:
                return onIncludedModelChanged((IndexOptionsListBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on the label style sets bit 0x1, which lies in the 0xd mask but not in 0xc, so
     * only the header gets a new value on the next pass.
     */
    public final boolean onObservableChanged(DhsOptionsListViewModel Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludedModelChanged(IndexOptionsListBinding2 Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable viewObservable = this.viewObservable;
        DhsOptionsListViewModel observableLabelStyle = null;
        // Mask 0xd covers a label-style change (0x1), a new observable (0x4) and a full rebind
        // (0x8). Example: setViewObservable sets 0x4; 0x4 & 0xd is non-zero, so the label style is
        // read again.
        long labelStyleFlags = dirtyFlags & 0xdL;

        if (labelStyleFlags != 0) {
            if (viewObservable != null) {
                // read viewObservable.getLabelStyle()
                observableLabelStyle = viewObservable.getLabelStyle();
            }
            // Moves the field-0 listener to the current label style, passing null when there is no
            // observable, so later changes on it reach onObservableChanged.
            updateRegistration(0, observableLabelStyle);
        }
        if (labelStyleFlags != 0) {
            header.setObservable(observableLabelStyle);
        }
        // Mask 0xc is only a new observable or a full rebind; a label-style change alone leaves
        // the next/cancel binding untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.nextCancelBinding.setObservable(viewObservable);
        }
        // Children run after their variables are set, so they apply the new values within this
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(nextCancelBinding);
    }
    // Setter Stubs
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so both included bindings observe with the same lifecycle as
        // this one.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Unlike the other setters, this does not register the observable itself for changes; only its
     * label style is observed, from executeBindings.
     */
    public void setViewObservable(AbstractAacViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

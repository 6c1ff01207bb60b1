/*
 * Binds a start-date screen: a StartDateViewModel supplies a description and a start date for two
 * text views, and a click on the title text calls selectStartDate on the bound fragment. Setters
 * and change callbacks only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes those bits and updates just the views whose masks match. The
 * constructor ends in invalidateAll, so the first pass sets every view and attaches the click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.TaxWhenToPayFragment;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.ha.generated.callback.OnClickListener;
import app.ddn.viewmodel.StartDateViewModel;

public class TaxWhenToPayBinding2 extends TaxWhenToPayBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the navigation pager has an id without a binding expression; slot 3 of the bindings
        // array holds it and is passed to the superclass.
        sViewsWithIds.put(R.id.navigationPager, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback1;

    public TaxWhenToPayBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TaxWhenToPayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (KeyboardAwareNavigationPager) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick; this class has only one callback, so
        // the id is not checked there.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x10 alone matches every mask in
                // executeBindings, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (307 == variableId) {
            setViewModel((StartDateViewModel) variable);
        }
        else if (198 == variableId) {
            setFragment((TaxWhenToPayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartDateViewModel ViewModel) {
        // Registers slot 0 on the new model so its property changes reach onFieldChange; passing
        // null drops the previous listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable TaxWhenToPayFragment Fragment) {
        // No observer is registered here, and no mask in executeBindings includes 0x2, so a new
        // fragment updates no view; the click handler reads the field when a click happens.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StartDateViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(StartDateViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets the same bit as setViewModel; 362 and
        // 467 mark only the description or only the start date, and any other id returns false so
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a change flagged during this pass for
        // the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartDateViewModel ViewModel = viewModel;
        String viewModelStartDate = null;
        String viewModelDescription = null;

        // 0x1d is the union of the two read masks below. Example: a change with field id 362
        // leaves 0x4; 0x4 & 0x15 is nonzero, so the description is read and shown, while 0x4 &
        // 0x19 is zero, so the title keeps its text.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                if (ViewModel != null) {
                    viewModelDescription = ViewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    viewModelStartDate = ViewModel.getStartDate();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelDescription);
        }
        // mCallback1 never changes, so the listener is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model, or a null or empty start date, shows the ddn_start_date string
            // resource instead.
            TextViewBindingAdapter.setText(this.titleText, viewModelStartDate == null || viewModelStartDate.isEmpty() ? getRoot().getContext().getString(R.string.ddn_start_date) : viewModelStartDate);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        TaxWhenToPayFragment fragment = this.fragment;
        // Clicks are ignored while no fragment is set.
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.selectStartDate();
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x10 before any
     * binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: viewModel
        0x2L: fragment
        0x4L: viewModel description
        0x8L: viewModel start date
        0x10L: full rebind
    */
}

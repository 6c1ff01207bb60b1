/*
 * Binds a DdnStartDateViewModel to the layout. Two of its strings fill the date text view and the
 * title view, and a click on the title view calls selectStartDate on the bound WhenToPayFragment.
 * Setters and onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates only the views whose bits are set. Bit 0x1 marks a new or
 * wholly changed view model, 0x4 and 0x8 mark single properties, and 0x2 marks a new fragment.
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

import app.listeners.ClickListener;
import app.ddn.viewmodel.DdnStartDateViewModel;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhenToPayFragment;
import au.gov.welsarix.centrelinkexpressplus.R;

public class WhenToPayBinding2 extends WhenToPayBinding  implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The navigation pager has no binding tag, so it is found by its id and stored at slot 3
        // of the bindings array.
        viewsWithIds.put(R.id.navigationPager, 3);
    }

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView dateText;
    public final View.OnClickListener clickListener;
    // One bit per bound source; 0x10 requests a full rebind.
    public long dirtyFlags = -1L;

    public WhenToPayBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the date text, 2 a TextView handed to the
        // base class, and 3 the pager found by id.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public WhenToPayBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local field ids; only id 0, the view model, is ever registered.
        super(bindingComponent, root, 1,
                (KeyboardAwareNavigationPager) bindings[3],
                (TextView) bindings[2]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // handleClick ignores the source id 1 given here, so every click from this listener leads
        // to the same call.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because 0x10 is in every mask that
            // executeBindings tests.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 for a new fragment, even though no view
            // reads the fragment.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((DdnStartDateViewModel) variable);
        } else if (198 == variableId) {
            setFragment((WhenToPayFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(@Nullable DdnStartDateViewModel Observable) {
        // Registers the new model as local field 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, Observable);
        this.observable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable WhenToPayFragment Fragment) {
        // The fragment is not registered for changes; handleClick reads this field when the click
        // happens.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DdnStartDateViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(
            DdnStartDateViewModel ViewModel,
            int fieldId) {
        // Field id 0 means every property changed, so both texts refresh. 362 refreshes only the
        // date text (bit 0x4), and 467 refreshes only the title view (bit 0x8).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 362) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 467) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during the view
            // updates sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DdnStartDateViewModel observable = this.observable;
        String observableServiceStartDateText = null;
        String observableStartDate = null;
        // Example: after field 362 changes, the flags are 0x4. 0x4 & 0x15 is nonzero, so the date
        // text is read and set. 0x4 & 0x19 is zero, so the title view is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0 && observable != null) {
                // read observable.serviceStartDateText
                observableServiceStartDateText = observable.getServiceStartDateText();
            }
            if ((dirtyFlags & 0x19L) != 0 && observable != null) {
                // read observable.startDate
                observableStartDate = observable.getStartDate();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter
                    .setText(this.dateText, observableServiceStartDateText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter
                    .setText(this.titleView, observableStartDate);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View viewCallback) {
        WhenToPayFragment fragment =
                this.fragment;

        // A click with no fragment bound does nothing.
        if (fragment != null) {

            fragment.selectStartDate();
        }
    }

}

/*
 * Binds a payment list screen to a PaymentListViewObservable. The observable's label fills the
 * heading, its hidden flag switches heading and list visibility in opposite directions, and its
 * search button model sets the floating action button's visibility. The search button model sits
 * in slot 0 and the observable in slot 1; both report changes through onFieldChange, which sets
 * dirtyFlags bits, and executeBindings updates only the views whose masks match. Tapping the
 * button calls dispatchFilterSelected on the observable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.listeners.ClickListener;

public class PaymentListBinding2 extends PaymentListBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout root;

    public final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 search button, 0x2 observable, 0x4 button hidden, 0x8 label, 0x10 hidden flag,
     * 0x20 full refresh; -1 keeps everything pending until invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id at binding index 4; indexes 0 to 3 are the tagged root,
        // heading, list and button.
        sViewsWithIds.put(R.id.v_divider, 4);
    }

    public PaymentListBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PaymentListBinding2(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, 0 for the search button model and 1 for the
        // observable.
        super(bindingComponent, root, 2
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (View) bindings[4]
        );
        this.fab.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.headingText.setTag(null);
        this.paymentList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings and is the only bit that attaches the click
            // listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 544 is the only accepted variable id; any other returns false.
        if (544 == variableId) {
            setViewObservable((PaymentListViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListViewObservable ViewObservable) {
        // Slot 1 now holds the new observable in place of any earlier one; bit 0x2 lies in 0x27,
        // 0x2a and 0x32, so the search button, label and hidden flag are all read again.
        updateRegistration(1, ViewObservable);
        this.viewObservable = ViewObservable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(544);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeViewObservable((PaymentListViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemModel(ButtonModel ItemModel, int fieldId) {
        // Field 0 and field 223 both cause the button's hidden flag to be read again, through bits
        // 0x1 and 0x4 in mask 0x27.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewObservable(PaymentListViewObservable ViewObservable, int fieldId) {
        // Field 324 refreshes the label through 0x8, 323 the hidden flag through 0x10, and 437
        // sets 0x1 so the search button model is fetched again and re-registered.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so changes made during binding wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewObservableGetLabel = null;
        int itemModelVisibility = 0;
        int viewObservablePaymentListListVisibility = 0;
        boolean viewObservableGetHidden = false;
        int viewObservableGetHiddenViewGONEViewVISIBLE = 0;
        au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel itemModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewObservable != null) {
                    // The search button is fetched on every pass of this branch and registered in
                    // slot 0, so a new button model replaces the old one's observer; a null
                    // observable registers null.
                    itemModel = viewObservable.getSearchButton();
                }
                updateRegistration(0, itemModel);
                boolean itemModelHidden = false;
                if (itemModel != null) {
                    itemModelHidden = itemModel.isHidden();
                }
                dirtyFlags |= itemModelHidden ? 0x200L : 0x100L;
                // A hidden button is GONE, not INVISIBLE, so it takes no layout space; a null
                // model counts as not hidden and leaves the button VISIBLE.
                itemModelVisibility = itemModelHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2aL) != 0 && viewObservable != null) {
                viewObservableGetLabel = viewObservable.getLabel();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewObservable != null) {
                    // Example: hidden true gives heading GONE and list VISIBLE; false, or a null
                    // observable, gives heading VISIBLE and list GONE.
                    viewObservableGetHidden = viewObservable.getHidden();
                }
                dirtyFlags |= viewObservableGetHidden ? 0x80L : 0x40L;
                viewObservableGetHiddenViewGONEViewVISIBLE = viewObservableGetHidden ? View.GONE : View.VISIBLE;
                // the list is shown only while the heading is hidden
                dirtyFlags |= !viewObservableGetHidden ? 0x800L : 0x400L;
                viewObservablePaymentListListVisibility = !viewObservableGetHidden ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is set only on a full refresh; it never changes after construction.
            this.fab.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.fab.setVisibility(itemModelVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.headingText, viewObservableGetLabel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.headingText.setVisibility(viewObservableGetHiddenViewGONEViewVISIBLE);
            this.paymentList.setVisibility(viewObservablePaymentListListVisibility);
        }
    }

    @Override
    public final void handleClick(int __internalCallbackId, android.view.View v) {
        au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListViewObservable viewObservable = this.viewObservable;
        // The callback id is not checked because the button is the only click target; with no
        // observable set, a tap does nothing.
        if (viewObservable != null) {
            viewObservable.dispatchFilterSelected();
        }
    }
}

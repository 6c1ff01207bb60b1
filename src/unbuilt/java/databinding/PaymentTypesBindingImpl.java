/*
 * Binds a payment-types screen. A root linear layout, a heading text view and a RecyclerView found
 * by id are mapped from the inflated root, and the heading text comes from the attached
 * PaymentTypesView. Setting the view, or a change notification from it with field id 0 or 216,
 * sets bits in mDirtyFlags under the instance lock and requests a rebind. executeBindings then
 * clears the flags and rewrites the heading.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.pch.types.PaymentTypesView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PaymentTypesBindingImpl extends PaymentTypesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The RecyclerView is found by id and goes into slot 2, which the constructor passes to
        // the superclass. Slots 0 and 1 are the root layout and the heading.
        INCLUDES = null;
        VIEW_IDS =
                new SparseIntArray();
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    @NonNull public final LinearLayout rootLayout;
    @NonNull
    public final TextView headingText;
    // dirty flag
    public long mDirtyFlags = -1;

    public PaymentTypesBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public PaymentTypesBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 is the number of observable slots: only slot 0, the PaymentTypesView, is registered.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingText = (TextView) bindings[1];
        this.headingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. 0x1 marks a new or wholly changed view, and 0x2 marks a
            // change reported with field id 216.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (542 == variableId) {
            setPaymentTypesView(
                    (au.gov.welsarix.elvinor.expressplus.services.pch.types.PaymentTypesView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentTypesView(
            @Nullable
            au.gov.welsarix.elvinor.expressplus.services.pch.types.PaymentTypesView paymentTypesView) {
        // Registering before storing replaces the previous view's listener in slot 0, so only the
        // new view's changes reach onFieldChange. Passing null just drops the old registration.
        updateRegistration(0, paymentTypesView);
        this.paymentTypesView = paymentTypesView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(
                        (au.gov.welsarix.elvinor.expressplus.services.pch.types.PaymentTypesView) object,
                        fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(
            PaymentTypesView PaymentTypesView, int fieldId) {
        // Both recognised field ids lead to the same work, since the mask 0x7 in executeBindings
        // covers 0x1, 0x2 and 0x4. Any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 216) {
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
            // Snapshot and clear under the lock, so flags raised after this point wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeading = null;
        au.gov.welsarix.elvinor.expressplus.services.pch.types.PaymentTypesView viewModel =
                this.paymentTypesView;

        // Every flag causes the heading to be re-read. Example: a change with field id 216 sets
        // 0x2, and 0x2 & 0x7 is nonzero, so getHeading() is called again. With no view attached,
        // the heading stays null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.heading
                viewModelHeading = viewModel.getHeading();
            }
        }
        // This uses the same mask as the read, so the text view is written exactly when the
        // heading was re-read, including to null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.headingText, viewModelHeading);
        }
    }
}

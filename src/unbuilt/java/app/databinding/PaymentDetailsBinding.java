/*
 * Binds a PaymentViewItem into a row with three TextViews and a chevron. It observes the item, so
 * a whole-object change notification from the item (field id 0) triggers a rebind. executeBindings
 * walks item, then payment, then the delivery date, net amount and type literal, stopping with
 * nulls wherever a link is missing. It pushes these to secondText, thirdText and fourthText. A
 * click on the root layout passes the item's payment to the item's onClick function when both
 * exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class PaymentDetailsBinding extends ItemDetailsBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // The chevron has no binding expression, so it is located by its resource id and stored in
        // slot 4 rather than found by a tag.
        viewIds = new SparseIntArray();
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.chevron, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener clickListener;

    public PaymentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are needed: the root and three texts are found by tag, and the chevron is
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public PaymentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setViewObservable fills with the current
        // item.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The chevron from slot 4 gets no setTag(null), because it was found by id and was never
        // tagged.
        this.secondText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // Clicks on the root layout reach handleClick with source id 1, and handleClick ignores
        // the id.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside both the 0x3 text mask and the 0x2 listener mask, so the first
                // pass fills the texts and attaches the click listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (543 == variableId) {
            setViewObservable((paymenthistory.PaymentViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(paymenthistory.PaymentViewItem ViewObservable) {
        // updateRegistration moves observation slot 0 to the new item, so later notifications from
        // it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewObservable);
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentModelChanged((paymenthistory.PaymentViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onPaymentModelChanged(paymenthistory.PaymentViewItem PaymentModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the row dirty; any other property
        // notification from the item returns false and leaves the views as they are.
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
        paymenthistory.PaymentViewItem viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.model.Payment viewObservablePayment = null;
        java.lang.String viewObservablePaymentPaymentTypeLiteral = null;
        java.lang.String viewObservablePaymentFormattedNetAmount = null;
        java.lang.String viewObservablePaymentDeliveryDate = null;

        // 0x3 covers a new or changed item (0x1) and a full invalidate (0x2), and both paths
        // re-read all three strings.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewObservable != null) {
                    // read viewObservable.payment
                    viewObservablePayment = viewObservable.getPayment();
                }


                // If the item is null or has no payment, all three strings stay null and the text
                // views are cleared.
                if (viewObservablePayment != null) {
                    // read viewObservable.payment.paymentTypeLiteral
                    viewObservablePaymentPaymentTypeLiteral = viewObservablePayment.getPaymentTypeLiteral();
                    // read viewObservable.payment.formattedNetAmount
                    viewObservablePaymentFormattedNetAmount = viewObservablePayment.getFormattedNetAmount();
                    // read viewObservable.payment.deliveryDate
                    viewObservablePaymentDeliveryDate = viewObservablePayment.getDeliveryDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewObservablePaymentDeliveryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewObservablePaymentFormattedNetAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewObservablePaymentPaymentTypeLiteral);
        }
        // The listener is attached only on a full invalidate; swapping the item keeps the same
        // listener, which reads this.viewObservable at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // viewObservable != null
        boolean viewObservableJavaLangObjectNull = false;
        paymenthistory.PaymentViewItem viewObservable = this.viewObservable;

        // viewObservable.onClick != null
        boolean viewObservableOnClickJavaLangObjectNull = false;
        kotlin.jvm.functions.Function1<au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.model.Payment, kotlin.Unit> viewObservableOnClick = null;



        viewObservableJavaLangObjectNull = (viewObservable) != (null);
        if (viewObservableJavaLangObjectNull) {




            // onClick is a Kotlin Function1 from Payment to Unit; it is read at click time, so the
            // handler set on the item when the user taps is the one that runs.
            viewObservableOnClick = viewObservable.getOnClick();

            viewObservableOnClickJavaLangObjectNull = (viewObservableOnClick) != (null);
            if (viewObservableOnClickJavaLangObjectNull) {


                // The payment is fetched again here and may be null even when onClick is set; the
                // function receives it unchecked.
                viewObservableOnClick.invoke(viewObservable.getPayment());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): null
    flag mapping end*/
}

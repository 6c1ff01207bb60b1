/*
 * Renders one payment option row, with an icon, a title, an amount and a status icon, from a
 * PaymentOptionItemPresentationModel. The model is not observed, so the row changes only when
 * setPaymentOption supplies a model or when invalidateAll runs. Either path makes executeBindings
 * read every value and write all five view properties together. Bit 1 marks a new model and bit 2
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.PaymentOptionItemPresentationModel;

public class PaymentOptionItemBinding2 extends PaymentOptionItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleText;
    public final IconTextView statusIcon;
    public final TextView amountText;

    public PaymentOptionItemBinding2(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root container, the icon, the title, the status icon and the
        // amount text, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public PaymentOptionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, so no change notifications arrive from the model.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.statusIcon = (IconTextView)bindings[3];
        this.statusIcon.setTag(null);
        this.amountText = (TextView)bindings[4];
        this.amountText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to react to, so every notification is
        // reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setPaymentOption((PaymentOptionItemPresentationModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPaymentOption(PaymentOptionItemPresentationModel paymentOption) {
        // The model is stored without registration, so changes inside the same model are not shown
        // until it is set again or the binding is invalidated.
        this.presentationModel = paymentOption;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaymentOptionItemPresentationModel paymentOption = this.presentationModel;
        int statusIconStatusIconVISIBLEVISIBLEGONE = 0;
        int iconViewIconViewSRCDR = 0;
        String amountTextText = null;
        String titleTextText = null;

        // Mask 3 = 1|2, so either a new model or a full invalidation re-reads all four values at
        // once.
        if ((dirtyFlags & 3L) != 0L) {
            if (paymentOption != null) {
                // Example: a null model leaves the visibility at 0 (View.VISIBLE), the icon
                // resource at 0 and both texts null, and these defaults are still written below.
                statusIconStatusIconVISIBLEVISIBLEGONE = paymentOption.getAmountVisibility();
                titleTextText = paymentOption.getTitle();
                iconViewIconViewSRCDR = paymentOption.getIconResource();
                amountTextText = paymentOption.getAmount();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.ImageViewBinders.setImageResource(this.iconView, iconViewIconViewSRCDR);
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            // One visibility value controls both the status icon and the amount text, so the two
            // are shown or hidden together.
            this.statusIcon.setVisibility(statusIconStatusIconVISIBLEVISIBLEGONE);
            TextViewBindingAdapter.setText(this.amountText, amountTextText);
            this.amountText.setVisibility(statusIconStatusIconVISIBLEVISIBLEGONE);
        }

    }

    static {
        includedLayouts = null;
        viewIdMap = null;
    }
}

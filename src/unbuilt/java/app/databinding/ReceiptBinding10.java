/*
 * Binds a receipt layout to a ReceiptPresentationModel: the title, amount, date, details and extra
 * texts, the visibility of the details and extra sections, and a title background colour chosen by
 * status. The model is read through plain getters and is not observed, so the views refresh only
 * when setReceipt is called again or the binding is invalidated. Three included view-holder
 * layouts are bound only when their views are present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.ReceiptPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBinding10 extends ReceiptBinding9  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Two bits are used: 0x1 for a new receipt and 0x2 for full invalidation. Both feed the single
     * 0x3 mask, so any pass re-reads every value.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView dateText;
    public final LinearLayout detailsLayout;
    public final ViewHolderBinding mboundView0;
    public final TextView detailsText;
    public final LinearLayout extraLayout;
    public final ViewHolderBinding mboundView01;
    public final TextView extraText;
    public final ViewHolderBinding mboundView02;

    public ReceiptBinding10(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 7 are the layouts and text views, and 8 to 10 are the optional
        // included view holders.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }
    public ReceiptBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so nothing is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 8 may be empty, in which case this included binding stays null; slots 9 and 10
        // follow the same rule.
        this.mboundView0 = (bindings[8] != null) ? ViewHolderBinding.bind((View) bindings[8]) : null;
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[4];
        this.detailsLayout.setTag(null);
        this.mboundView01 = (bindings[9] != null) ? ViewHolderBinding.bind((View) bindings[9]) : null;
        this.detailsText = (TextView) bindings[5];
        this.detailsText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[6];
        this.extraLayout.setTag(null);
        this.mboundView02 = (bindings[10] != null) ? ViewHolderBinding.bind((View) bindings[10]) : null;
        this.extraText = (TextView) bindings[7];
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setReceipt((ReceiptPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReceipt(ReceiptPresentationModel Receipt) {
        // mReceipt is the superclass field that executeBindings copies into a local before
        // reading.
        this.mReceipt = Receipt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setReceipt call during this
            // pass sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        ReceiptPresentationModel receipt = mReceipt;
        String receiptTitle = null;
        String receiptAmount = null;
        String receiptDate = null;
        String receiptDetails = null;
        String receiptExtra = null;
        int titleBackgroundColor = 0;
        int detailsVisibility = 0;
        int extraVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean detailsHidden = false;
            boolean extraHidden = false;
            boolean statusNormal = false;

                // With a null receipt the texts stay null and all three flags stay false, so both
                // sections are visible and the title uses the non-normal colour resource.
                if (receipt != null) {
                    receiptDetails = receipt.getDetails();
                    receiptTitle = receipt.getTitle();
                    detailsHidden = receipt.isDetailsHidden();
                    receiptExtra = receipt.getExtra();
                    extraHidden = receipt.isExtraHidden();
                    receiptAmount = receipt.getAmount();
                    receiptDate = receipt.getDate();
                    statusNormal = receipt.isStatusNormal();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= detailsHidden ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= extraHidden ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= statusNormal ? 0x80L : 0x40L;
            }
            // GONE removes a hidden section from the layout instead of leaving an empty gap.
            detailsVisibility = detailsHidden ? View.GONE : View.VISIBLE;
            extraVisibility = extraHidden ? View.GONE : View.VISIBLE;
            // title background is red unless the status is normal
            titleBackgroundColor = ViewDataBinding.getColorFromResource(titleText,
                    statusNormal ? R.color.navigation_normal : R.color.navigation_normal_red);
        }
        // All views are written together because every value shares the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(titleBackgroundColor));
            TextViewBindingAdapter.setText(this.titleText, receiptTitle);
            TextViewBindingAdapter.setText(this.amountText, receiptAmount);
            TextViewBindingAdapter.setText(this.dateText, receiptDate);
            this.detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.detailsText, receiptDetails);
            this.extraLayout.setVisibility(extraVisibility);
            TextViewBindingAdapter.setText(this.extraText, receiptExtra);
        }
    }
}

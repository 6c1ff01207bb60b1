/*
 * Fills a receipt summary screen from a ReceiptSummaryModel. The model's receipt supplies the
 * title, number, date, pending-review, general-info, entitlement and next-steps texts, and its
 * empty checks hide the matching text or section. Two objects are observed: the model in slot 0
 * and the receipt it holds in slot 1. Slot 1 is re-registered on each pass, so it follows
 * whichever receipt the model currently returns. A change to either object, or a full
 * invalidation, sets a bit inside mask 0x7, and executeBindings then rereads every receipt field
 * and rewrites all views together.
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

import app.fie.receipt.ReceiptSummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt;

public class ReceiptBinding5 extends DetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Null when mapBindings found no view for slot 11; otherwise bound from that view.
     */
    @Nullable
    public final ViewHolderBinding generalInfoBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nextStepsText;
    @NonNull
    public final TextView pendingReviewText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout generalInfoLayout;
    @Nullable
    public final ViewHolderBinding entitlementBinding;
    @NonNull
    public final TextView generalInfoMessageText;
    @NonNull
    public final LinearLayout entitlementLayout;
    @Nullable
    public final ViewHolderBinding nextStepsBinding;
    @NonNull
    public final TextView entitlementText;
    @NonNull
    public final LinearLayout nextStepsLayout;
    @Nullable
    public final ViewHolderBinding pendingReviewBinding;

    public ReceiptBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root layout, 1 to 10 are the texts and section layouts, and 11
        // to 14 are the four included row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ReceiptBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the model and its receipt.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each row binding is made only when its slot holds a view, so these four fields may be
        // null and need a check before use.
        this.generalInfoBinding = (bindings[11] != null) ? ViewHolderBinding.bind((android.view.View) bindings[11]) : null;
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.nextStepsText = (TextView) bindings[10];
        this.nextStepsText.setTag(null);
        this.pendingReviewText = (TextView) bindings[2];
        this.pendingReviewText.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.numberText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.generalInfoLayout = (LinearLayout) bindings[5];
        this.generalInfoLayout.setTag(null);
        this.entitlementBinding = (bindings[12] != null) ? ViewHolderBinding.bind((android.view.View) bindings[12]) : null;
        this.generalInfoMessageText = (TextView) bindings[6];
        this.generalInfoMessageText.setTag(null);
        this.entitlementLayout = (LinearLayout) bindings[7];
        this.entitlementLayout.setTag(null);
        this.nextStepsBinding = (bindings[13] != null) ? ViewHolderBinding.bind((android.view.View) bindings[13]) : null;
        this.entitlementText = (TextView) bindings[8];
        this.entitlementText.setTag(null);
        this.nextStepsLayout = (LinearLayout) bindings[9];
        this.nextStepsLayout.setTag(null);
        this.pendingReviewBinding = (bindings[14] != null) ? ViewHolderBinding.bind((android.view.View) bindings[14]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the only accepted variable id; its value must be a ReceiptSummaryModel, or the
        // cast throws.
        if (307 == variableId) {
            setViewModel((ReceiptSummaryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReceiptSummaryModel ViewModel) {
        updateRegistration(0, ViewModel);
        // The model is kept in the parent's detailItem field, which executeBindings reads back.
        this.detailItem = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReceiptSummaryModel) object, fieldId);
            // Slot 1 holds the receipt registered in executeBindings, so receipt changes arrive
            // here rather than through the model.
            case 1 :
                return onChangeReceipt((Receipt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ReceiptSummaryModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReceipt(Receipt Receipt, int fieldId) {
        // Only the receipt's whole-object id 0 is handled; any finer property id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets change callbacks mark new bits
            // during this pass; those bits are kept for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceiptSummaryModel viewModel = this.detailItem;
        java.lang.String viewModelPendingReviewMessage = null;
        java.lang.String viewModelNextSteps = null;
        boolean viewModelEntitlementMessageEmpty = false;
        java.lang.String viewModelTitle = null;
        int generalInfoLayoutAndroidVisibilityViewVISIBLEViewGONE = 0;
        int nextStepsLayoutAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelGeneralInfoMessageEmpty = false;
        java.lang.String viewModelNumber = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelPendingReviewMessageEmpty1 = false;
        int entitlementLayoutAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelNextStepsEmpty = false;
        java.lang.String viewModelGeneralInfoMessage = null;
        java.lang.String viewModelDate = null;
        boolean viewModelPendingReviewMessageEmpty = false;
        Receipt viewModelReceipt = null;
        int pendingReviewTextAndroidVisibilityViewGONE = 0;
        java.lang.String viewModelEntitlementMessages = null;

        // Model, receipt and invalidate-all all reach this block, and every value is computed
        // together, so a change to one receipt field refreshes every view.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receipt
                        viewModelReceipt = viewModel.getReceipt();
                    }


                    // Registering on every pass moves slot 1 to the receipt the model now returns;
                    // with a null model or receipt the slot is emptied.
                    updateRegistration(1, viewModelReceipt);


                // With no receipt, every text stays null and every empty flag stays false, so all
                // sections show, with no text.
                if (viewModelReceipt != null) {
                    // read viewModel.receipt.pendingReviewMessage
                    viewModelPendingReviewMessage = viewModelReceipt.getPendingReviewMessage();
                    // read viewModel.receipt.pendingReviewMessageEmpty
                    viewModelPendingReviewMessageEmpty = viewModelReceipt.isPendingReviewMessageEmpty();
                    // read viewModel.receipt.nextSteps
                    viewModelNextSteps = viewModelReceipt.getNextSteps();
                    // read viewModel.receipt.title
                    viewModelTitle = viewModelReceipt.getTitle();
                    // read viewModel.receipt.number
                    viewModelNumber = viewModelReceipt.getNumber();
                    // read viewModel.receipt.generalInfoMessageEmpty
                    viewModelGeneralInfoMessageEmpty = viewModelReceipt.isGeneralInfoMessageEmpty();
                    // read viewModel.receipt.generalInfoMessage
                    viewModelGeneralInfoMessage = viewModelReceipt.getGeneralInfoMessage();
                    // read viewModel.receipt.entitlementMessageEmpty
                    viewModelEntitlementMessageEmpty = viewModelReceipt.isEntitlementMessageEmpty();
                    // read viewModel.receipt.date
                    viewModelDate = viewModelReceipt.getDate();
                    // read viewModel.receipt.entitlementMessages
                    viewModelEntitlementMessages = viewModelReceipt.getEntitlementMessages();
                    // read viewModel.receipt.nextStepsEmpty
                    viewModelNextStepsEmpty = viewModelReceipt.isNextStepsEmpty();
                }
            // Example: a receipt whose general-info message is empty gives true here and, below,
            // GONE for generalInfoLayout; a non-empty one gives VISIBLE. The entitlement and
            // next-steps checks work the same way.
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelGeneralInfoMessageEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntitlementMessageEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelNextStepsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.receipt.pendingReviewMessageEmpty)
                    androidDatabindingViewDataBindingSafeUnboxViewModelPendingReviewMessageEmpty1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPendingReviewMessageEmpty);


                    // read !viewModel.receipt.generalInfoMessageEmpty ? View.VISIBLE : View.GONE
                    generalInfoLayoutAndroidVisibilityViewVISIBLEViewGONE = viewModelGeneralInfoMessageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read !viewModel.receipt.entitlementMessageEmpty ? View.VISIBLE : View.GONE
                    entitlementLayoutAndroidVisibilityViewVISIBLEViewGONE = viewModelEntitlementMessageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read !viewModel.receipt.nextStepsEmpty ? View.VISIBLE : View.GONE
                    nextStepsLayoutAndroidVisibilityViewVISIBLEViewGONE = viewModelNextStepsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // The pending-review flag is already a primitive boolean, so safeUnbox returns it
            // unchanged; true leads to GONE and false to VISIBLE.
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelPendingReviewMessageEmpty1) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.receipt.pendingReviewMessageEmpty) ? View.GONE : View.VISIBLE
                    pendingReviewTextAndroidVisibilityViewGONE = androidDatabindingViewDataBindingSafeUnboxViewModelPendingReviewMessageEmpty1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Every view is written on each pass under the same mask: sections by visibility and texts
        // through TextViewBindingAdapter.setText. The row bindings from slots 11 to 14 are not
        // touched here.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextStepsText, viewModelNextSteps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingReviewText, viewModelPendingReviewMessage);
            // Only the pending-review check hides a single text view; the other three hide whole
            // layouts along with their children.
            this.pendingReviewText.setVisibility(pendingReviewTextAndroidVisibilityViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDate);
            this.generalInfoLayout.setVisibility(generalInfoLayoutAndroidVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalInfoMessageText, viewModelGeneralInfoMessage);
            this.entitlementLayout.setVisibility(entitlementLayoutAndroidVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entitlementText, viewModelEntitlementMessages);
            this.nextStepsLayout.setVisibility(nextStepsLayoutAndroidVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.receipt
        0x4L: invalidate all
        0x8L / 0x10L: viewModel.receipt.entitlementMessageEmpty false / true
        0x20L / 0x40L: viewModel.receipt.generalInfoMessageEmpty false / true
        0x80L / 0x100L: viewModel.receipt.nextStepsEmpty false / true
        0x200L / 0x400L: viewModel.receipt.pendingReviewMessageEmpty false / true
    flag mapping end*/
}

/*
 * Binds a ReviewAndSubmitViewModel to a review screen with customer and partner activity sections,
 * collapsible total-hours rows and a receipt block whose heading colour follows the receipt's
 * success flag. Four objects are watched through listener slots: the view model (0), its receipt
 * (1), and its customer (2) and partner (3) TitleLabelValue objects. Slots 1 to 3 are
 * re-registered during executeBindings, so they follow whatever objects the view model currently
 * returns. Each change sets one bit, and executeBindings re-reads and rewrites only what the
 * matching masks select. Toggle clicks go through handleClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReceiptViewModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReviewAndSubmitViewModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.TitleLabelValue;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;

public class ReviewAndSubmitBindingImpl extends ReviewAndSubmitBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are reached by id rather than by tag; indexes 19 and 20 are passed to the
        // superclass as the heading text and the scroll view.
        sViewsWithIds.put(R.id.tv_review_and_submit_heading, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
    }
    /**
     * These are the click listeners for the customer toggle (source id 1) and the partner toggle
     * (source id 2); both route to handleClick with their id.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    // bit flags marking which bindings have to be re-run
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReviewAndSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots: index 0 is the root layout, 1 to 18 are tagged views, and 19 and
        // 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ReviewAndSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 listener slots: one each for the view model, its receipt and its two TitleLabelValue
        // objects.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        this.customerToggle.setTag(null);
        this.partnerToggle.setTag(null);
        this.customerCollapsedView.setTag(null);
        this.customerExpandedView.setTag(null);
        this.partnerCollapsedView.setTag(null);
        this.partnerExpandedView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.customerActivityGroup.setTag(null);
        this.partnerActivityGroup.setTag(null);
        this.customerTitleText.setTag(null);
        this.customerLabelValueView.setTag(null);
        this.partnerTitleView.setTag(null);
        this.partnerLabelValueView.setTag(null);
        this.receiptTimestamp.setTag(null);
        this.receiptDivider.setTag(null);
        this.receiptHeading.setTag(null);
        this.receiptText.setTag(null);
        this.receiptNumber.setTag(null);
        this.receiptFooter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Both callbacks already exist for this first pass, and only the 0x40000 bit it sets
        // attaches them to the toggles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40000 is in every mask below, so a full invalidation
                // recomputes every value and also re-attaches the click listeners.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the only accepted variable id; anything else returns false.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReviewAndSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReviewAndSubmitViewModel ViewModel) {
        // Only slot 0 moves here. Slots 1 to 3 move when executeBindings next reads the receipt
        // and the two total-hours objects from the new model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so a new view model re-reads all of its properties
            // and nested objects.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which object changed. This matters because the customer and
        // partner TitleLabelValue report the same field ids from different slots.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReviewAndSubmitViewModel) object, fieldId);
        case 1 :
            return onChangeViewModelReceipt((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReceiptViewModel) object, fieldId);
        case 2 :
            return onChangeViewModelCustomerTotalHours((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.TitleLabelValue) object, fieldId);
        case 3 :
            return onChangeViewModelPartnerTotalHours((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.TitleLabelValue) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReviewAndSubmitViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x1 and refreshes everything. 124 and 358 set 0x4 and 0x8, the same bits
        // those nested objects set for their own field 0, so the object is fetched again. 400 sets
        // 0x2, the receipt's whole-object bit. 118, 211, 352 and 401 each drive exactly one
        // visibility flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 400) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReceipt(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.ReceiptViewModel ViewModelReceipt, int fieldId) {
        // Field 0 sets 0x2, which every receipt mask contains. Each other id sets a bit that only
        // one write mask holds; for example, 404 sets 0x400, found in 0x40403, so only the
        // receiptNumber text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCustomerTotalHours(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.TitleLabelValue ViewModelCustomerTotalHours, int fieldId) {
        // The customer row bits are 522 for title (0x1000), 273 for labelValue (0x2000) and 186
        // for expanded (0x4000). Field 0 sets 0x4, which all three customer masks share.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPartnerTotalHours(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.TitleLabelValue ViewModelPartnerTotalHours, int fieldId) {
        // Same field ids as the customer row, but mapped to partner bits 0x8000, 0x10000 and
        // 0x20000, so one row's change never redraws the other.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set during the pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a nested object is
        // null: null texts and false flags.
        java.lang.String viewModelReceiptTimestamp = null;
        java.lang.String viewModelCustomerTotalHoursLabelValue = null;
        java.lang.String viewModelPartnerTotalHoursTitle = null;
        boolean viewModelReceiptSuccessful = false;
        boolean viewModelHasPartner = false;
        boolean viewModelPartnerActivityDataAvailable = false;
        boolean viewModelCustomerActivityDataAvailable = false;
        boolean viewModelReceiptAvailable = false;
        int receiptTimestampAndroidVisibleVie = 0;
        int receiptHeadingAndroidAttrSuccessfulReceiptBackgr = 0;
        int partnerToggleAndroidVisibleViewModelHasPa = 0;
        TitleLabelValue viewModelCustomerTotalHours = null;
        int customerCollapsedViewAndroidVisibleViewMo = 0;
        ReceiptViewModel viewModelReceipt = null;
        java.lang.String viewModelReceiptHeading = null;
        int customerExpandedViewAndroidVisibleViewMo = 0;
        java.lang.String viewModelCustomerTotalHoursTitle = null;
        int partnerExpandedViewAndroidVisibleViewMo = 0;
        int partnerActivityGroupAndroidVisibleViewModel = 0;
        TitleLabelValue viewModelPartnerTotalHours = null;
        int customerActivityGroupAndroidVisibleViewMo = 0;
        java.lang.String viewModelPartnerTotalHoursLabelValue = null;
        java.lang.String viewmodelReceiptReceiptText = null;
        int partnerCollapsedViewAndroidVisibleViewMo = 0;
        java.lang.String viewModelReceiptReceiptNumber = null;
        boolean viewModelCustomerTotalHoursExpanded = false;
        boolean viewModelPartnerTotalHoursExpanded = false;
        ReviewAndSubmitViewModel viewModel = this.viewModel;

        // 0x7ffff covers the nineteen bits that any setter, callback or invalidateAll can set.
        if ((dirtyFlags & 0x7ffffL) != 0) {


                // 0x40f03 joins the bits of every receipt-derived value, so the receipt is fetched
                // once whenever any of them is needed.
                if ((dirtyFlags & 0x40f03L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.receipt
                            viewModelReceipt = viewModel.getReceipt();
                        }
                        // Re-registering slot 1 on each fetch keeps the listener on the receipt
                        // the view model currently returns.
                        updateRegistration(1, viewModelReceipt);

                    // 0x40003 holds no bit for a receipt property, so the colour is recomputed
                    // only when the receipt or view model is replaced or on invalidateAll. For
                    // example, a successful receipt selects
                    // dhs_successful_receipt_heading_background, which is resolved against
                    // receiptHeading.
                    if ((dirtyFlags & 0x40003L) != 0) {



                            // read viewModel.receipt.successful
                            viewModelReceiptSuccessful = ((viewModelReceipt) != null) ? viewModelReceipt.isSuccessful() : false;
                        if((dirtyFlags & 0x40003L) != 0) {
                            if(viewModelReceiptSuccessful) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }


                            // read viewModel.receipt.successful ? R.color.dhs_successful_receipt_heading_background : R.color.dhs_unsuccessful_receipt_heading_background
                            receiptHeadingAndroidAttrSuccessfulReceiptBackgr = ViewDataBinding.getColorFromResource(this.receiptHeading, viewModelReceiptSuccessful ? R.color.dhs_successful_receipt_heading_background : R.color.dhs_unsuccessful_receipt_heading_background);
                    }
                    if ((dirtyFlags & 0x40103L) != 0) {



                            // read viewModel.receipt.heading
                            viewModelReceiptHeading = ((viewModelReceipt) != null) ? viewModelReceipt.getHeading() : null;
                    }
                    if ((dirtyFlags & 0x40203L) != 0) {



                            // read viewModel.receipt.receiptText
                            viewmodelReceiptReceiptText = ((viewModelReceipt) != null) ? viewModelReceipt.getReceiptText() : null;
                    }
                    if ((dirtyFlags & 0x40403L) != 0) {



                            // read viewModel.receipt.receiptNumber
                            viewModelReceiptReceiptNumber = ((viewModelReceipt) != null) ? viewModelReceipt.getReceiptNumber() : null;
                    }
                    if ((dirtyFlags & 0x40803L) != 0) {



                            // read viewModel.receipt.timestamp
                            viewModelReceiptTimestamp = ((viewModelReceipt) != null) ? viewModelReceipt.getTimestamp() : null;
                    }
                }


                // A null view model or a null hasPartner unboxes to false, which hides the partner
                // toggle with View.GONE.
                if ((dirtyFlags & 0x40021L) != 0) {

                        // read viewModel.hasPartner
                        viewModelHasPartner = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getHasPartner() : null);
                    if((dirtyFlags & 0x40021L) != 0) {
                        if(viewModelHasPartner) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                        // read viewModel.hasPartner ? View.VISIBLE : View.GONE
                        partnerToggleAndroidVisibleViewModelHasPa = ((viewModelHasPartner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // Without a view model, partnerActivityDataAvailable counts as false and the
                // partner activity group is GONE.
                if ((dirtyFlags & 0x40041L) != 0) {

                        // read viewModel.partnerActivityDataAvailable
                        viewModelPartnerActivityDataAvailable = (viewModel != null) ? viewModel.isPartnerActivityDataAvailable() : false;
                    if((dirtyFlags & 0x40041L) != 0) {
                        if(viewModelPartnerActivityDataAvailable) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }

                        // read viewModel.partnerActivityDataAvailable ? View.VISIBLE : View.GONE
                        partnerActivityGroupAndroidVisibleViewModel = ((viewModelPartnerActivityDataAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // The single visibility derived here is later applied to five receipt views.
                if ((dirtyFlags & 0x40081L) != 0) {

                        // read viewModel.receiptAvailable
                        viewModelReceiptAvailable = (viewModel != null) ? viewModel.isReceiptAvailable() : false;
                    if((dirtyFlags & 0x40081L) != 0) {
                        if(viewModelReceiptAvailable) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                        // read viewModel.receiptAvailable ? View.VISIBLE : View.GONE
                        receiptTimestampAndroidVisibleVie = ((viewModelReceiptAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // Without a view model the customer activity group counts as having no data and
                // becomes GONE.
                if ((dirtyFlags & 0x40011L) != 0) {

                        // read viewModel.customerActivityDataAvailable
                        viewModelCustomerActivityDataAvailable = (viewModel != null) ? viewModel.isCustomerActivityDataAvailable() : false;
                    if((dirtyFlags & 0x40011L) != 0) {
                        if(viewModelCustomerActivityDataAvailable) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                        // read viewModel.customerActivityDataAvailable ? View.VISIBLE : View.GONE
                        customerActivityGroupAndroidVisibleViewMo = ((viewModelCustomerActivityDataAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0x47005 joins the customer row's three masks, so the object is fetched and slot
                // 2 re-registered once for all of them.
                if ((dirtyFlags & 0x47005L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customerTotalHours
                            viewModelCustomerTotalHours = viewModel.getCustomerTotalHours();
                        }
                        updateRegistration(2, viewModelCustomerTotalHours);

                    if ((dirtyFlags & 0x41005L) != 0) {



                            // read viewModel.customerTotalHours.title
                            viewModelCustomerTotalHoursTitle = ((viewModelCustomerTotalHours) != null) ? viewModelCustomerTotalHours.getTitle() : null;
                    }
                    if ((dirtyFlags & 0x42005L) != 0) {



                            // read viewModel.customerTotalHours.labelValue
                            viewModelCustomerTotalHoursLabelValue = ((viewModelCustomerTotalHours) != null) ? viewModelCustomerTotalHours.getLabelValue() : null;
                    }
                    // The two visibilities are opposite. Expanded true gives collapsed GONE and
                    // expanded VISIBLE; false, or a null row object, gives the reverse, so exactly
                    // one of the two customer views shows.
                    if ((dirtyFlags & 0x44005L) != 0) {



                            // read viewModel.customerTotalHours.expanded
                            viewModelCustomerTotalHoursExpanded = ((viewModelCustomerTotalHours) != null) ? viewModelCustomerTotalHours.getExpanded() : false;
                        if((dirtyFlags & 0x44005L) != 0) {
                            if(viewModelCustomerTotalHoursExpanded) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        if((dirtyFlags & 0x44005L) != 0) {
                            if(viewModelCustomerTotalHoursExpanded) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }


                            // read viewModel.customerTotalHours.expanded ? View.GONE : View.VISIBLE
                            customerCollapsedViewAndroidVisibleViewMo = ((viewModelCustomerTotalHoursExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read viewModel.customerTotalHours.expanded ? View.VISIBLE : View.GONE
                            customerExpandedViewAndroidVisibleViewMo = ((viewModelCustomerTotalHoursExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }


                // Partner counterpart of the customer block, using slot 3 and bits 0x8, 0x8000,
                // 0x10000 and 0x20000; the two partner views follow expanded in the same opposite
                // way.
                if ((dirtyFlags & 0x78009L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.partnerTotalHours
                            viewModelPartnerTotalHours = viewModel.getPartnerTotalHours();
                        }
                        updateRegistration(3, viewModelPartnerTotalHours);

                    if ((dirtyFlags & 0x48009L) != 0) {



                            // read viewModel.partnerTotalHours.title
                            viewModelPartnerTotalHoursTitle = ((viewModelPartnerTotalHours) != null) ? viewModelPartnerTotalHours.getTitle() : null;
                    }
                    if ((dirtyFlags & 0x50009L) != 0) {



                            // read viewModel.partnerTotalHours.labelValue
                            viewModelPartnerTotalHoursLabelValue = ((viewModelPartnerTotalHours) != null) ? viewModelPartnerTotalHours.getLabelValue() : null;
                    }
                    if ((dirtyFlags & 0x60009L) != 0) {



                            // read viewModel.partnerTotalHours.expanded
                            viewModelPartnerTotalHoursExpanded = ((viewModelPartnerTotalHours) != null) ? viewModelPartnerTotalHours.getExpanded() : false;
                        if((dirtyFlags & 0x60009L) != 0) {
                            if(viewModelPartnerTotalHoursExpanded) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        if((dirtyFlags & 0x60009L) != 0) {
                            if(viewModelPartnerTotalHoursExpanded) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }


                            // read viewModel.partnerTotalHours.expanded ? View.GONE : View.VISIBLE
                            partnerCollapsedViewAndroidVisibleViewMo = ((viewModelPartnerTotalHoursExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read viewModel.partnerTotalHours.expanded ? View.VISIBLE : View.GONE
                            partnerExpandedViewAndroidVisibleViewMo = ((viewModelPartnerTotalHoursExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }
        // The listeners do not depend on data, so they are attached only on a full invalidation
        // and not on property changes.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.customerToggle.setOnClickListener(mCallback1);
            this.partnerToggle.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            this.partnerToggle.setVisibility(partnerToggleAndroidVisibleViewModelHasPa);
        }
        if ((dirtyFlags & 0x60009L) != 0) {

            this.partnerCollapsedView.setVisibility(partnerCollapsedViewAndroidVisibleViewMo);
            this.partnerExpandedView.setVisibility(partnerExpandedViewAndroidVisibleViewMo);
        }
        if ((dirtyFlags & 0x44005L) != 0) {

            this.customerCollapsedView.setVisibility(customerCollapsedViewAndroidVisibleViewMo);
            this.customerExpandedView.setVisibility(customerExpandedViewAndroidVisibleViewMo);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            this.customerActivityGroup.setVisibility(customerActivityGroupAndroidVisibleViewMo);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            this.partnerActivityGroup.setVisibility(partnerActivityGroupAndroidVisibleViewModel);
        }
        // One receiptAvailable value sets the visibility of timestamp, divider, heading, number
        // and footer together.
        if ((dirtyFlags & 0x40081L) != 0) {

            this.receiptTimestamp.setVisibility(receiptTimestampAndroidVisibleVie);
            this.receiptDivider.setVisibility(receiptTimestampAndroidVisibleVie);
            this.receiptHeading.setVisibility(receiptTimestampAndroidVisibleVie);
            this.receiptNumber.setVisibility(receiptTimestampAndroidVisibleVie);
            this.receiptFooter.setVisibility(receiptTimestampAndroidVisibleVie);
        }
        // Each text uses its own mask, so a title change (0x1000) leaves the label value text
        // untouched.
        if ((dirtyFlags & 0x41005L) != 0) {

            TextViewBindingAdapter.setText(this.customerTitleText, viewModelCustomerTotalHoursTitle);
        }
        if ((dirtyFlags & 0x42005L) != 0) {

            TextViewBindingAdapter.setText(this.customerLabelValueView, viewModelCustomerTotalHoursLabelValue);
        }
        if ((dirtyFlags & 0x48009L) != 0) {

            TextViewBindingAdapter.setText(this.partnerTitleView, viewModelPartnerTotalHoursTitle);
        }
        if ((dirtyFlags & 0x50009L) != 0) {

            TextViewBindingAdapter.setText(this.partnerLabelValueView, viewModelPartnerTotalHoursLabelValue);
        }
        // The resolved colour int is wrapped in a drawable before it becomes the heading
        // background.
        if ((dirtyFlags & 0x40003L) != 0) {

            ViewBindingAdapter.setBackground(this.receiptHeading, Converters.convertColorToDrawable(receiptHeadingAndroidAttrSuccessfulReceiptBackgr));
        }
        if ((dirtyFlags & 0x40103L) != 0) {

            TextViewBindingAdapter.setText(this.receiptHeading, viewModelReceiptHeading);
        }
        if ((dirtyFlags & 0x40203L) != 0) {

            TextViewBindingAdapter.setText(this.receiptText, viewmodelReceiptReceiptText);
        }
        if ((dirtyFlags & 0x40403L) != 0) {

            TextViewBindingAdapter.setText(this.receiptNumber, viewModelReceiptReceiptNumber);
        }
        if ((dirtyFlags & 0x40803L) != 0) {

            TextViewBindingAdapter.setText(this.receiptTimestamp, viewModelReceiptTimestamp);
        }
    }
    /**
     * Reads this.viewModel at click time, so a click after setViewModel acts on the new model.
     * Nothing is redrawn here directly: the rows change only when their TitleLabelValue later
     * reports a change through slot 2 or 3.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {


        // viewModel.customerTotalHours
        TitleLabelValue viewModelCustomerTotalHours = null;
        // viewModel
        ReviewAndSubmitViewModel viewModel_ = null;
        // viewModel.partnerTotalHours
        TitleLabelValue viewModelPartnerTotalHours = null;
        // viewModel.partnerTotalHours != null
        boolean viewModelPartnerTotalHoursJavaLangObjectNull = false;
        // viewModel.customerTotalHours != null
        boolean viewModelCustomerTotalHoursJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids come from the ClickListener objects built in the constructor: 1 for the
        // customer toggle and 2 for the partner toggle. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel_ = viewModel;

                viewModelJavaLangObjectNull = (viewModel_) != (null);
                // A click with no view model or no customerTotalHours is ignored.
                if (viewModelJavaLangObjectNull) {

                    // viewModel.customerTotalHours
                    viewModelCustomerTotalHours = viewModel_.getCustomerTotalHours();

                    viewModelCustomerTotalHoursJavaLangObjectNull = (viewModelCustomerTotalHours) != (null);
                    if (viewModelCustomerTotalHoursJavaLangObjectNull) {


                        viewModelCustomerTotalHours.toggle();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel_ = viewModel;

                viewModelJavaLangObjectNull = (viewModel_) != (null);
                // Likewise, a partner click with no view model or no partnerTotalHours does
                // nothing.
                if (viewModelJavaLangObjectNull) {

                    // viewModel.partnerTotalHours
                    viewModelPartnerTotalHours = viewModel_.getPartnerTotalHours();

                    viewModelPartnerTotalHoursJavaLangObjectNull = (viewModelPartnerTotalHours) != (null);
                    if (viewModelPartnerTotalHoursJavaLangObjectNull) {


                        viewModelPartnerTotalHours.toggle();
                    }
                }
                break;
            }
        }

    }
}

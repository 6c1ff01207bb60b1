/*
 * Drives a receipt screen from a ReceiptViewModel: heading, message, number and timestamp texts,
 * plus phone, mobile and email buttons whose text and visibility come from the model. The model is
 * registered as observable slot 0, so its property notifications pass through onFieldChange into
 * onViewModelFieldChanged, which sets one bit in dirtyFlags. setReceiptViewModel sets 0x1 and
 * invalidateAll sets 0x800. executeBindings then reads only the getters whose masks overlap the
 * pending bits and updates only those views. Clicks go through ClickListener objects that call
 * handleClick with a source id, which calls the matching model method at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.ReceiptViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBindingImpl extends ReceiptBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two label views have ids but no bound data. Listing them here lets mapBindings put them
        // into slots 9 and 10 of the eleven-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_receipt_number_label, 9);
        sViewsWithIds.put(R.id.tv_receipt_date_label, 10);
    }

    /**
     * Bits 0x1 to 0x400 track the model and its individual properties, and 0x800 marks a full
     * invalidation; the mask 0xfff covers all twelve bits.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * These three listeners are created once in the constructor and never replaced. Their numeric
     * suffixes do not match their source ids, so check the constructor when tracing a click.
     */
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;

    public ReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 8 are the bound views, and slots 9 and
        // 10 are the two labels looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observable slot that setReceiptViewModel fills through
        // updateRegistration(0, ...). The array indices must stay in the order the base
        // constructor takes its views. Slots 9 and 10 are passed in but not tag-cleared below,
        // since they were found by id.
        super(bindingComponent, root, 1
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
        );
        this.emailButton.setTag(null);
        this.mobileButton.setTag(null);
        this.phoneButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headingText.setTag(null);
        this.messageText.setTag(null);
        this.receiptImage.setTag(null);
        this.timestampText.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        // Sets 0x800 so the first pass attaches the listeners and applies the null-model defaults:
        // texts null, all three buttons GONE, the unsuccessful heading colour, and the message and
        // image GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 0x800 is part of every mask in
            // executeBindings, so any bits pending before are still covered.
            dirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is recognised, and other ids return false. A non-null value that is
        // not a ReceiptViewModel makes the cast throw ClassCastException.
        if (307 == variableId) {
            setReceiptViewModel((ReceiptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReceiptViewModel(@Nullable ReceiptViewModel ReceiptViewModel) {
        // Registers the new model in observable slot 0, replacing whatever that slot held, so its
        // property notifications arrive through onFieldChange case 0.
        updateRegistration(0, ReceiptViewModel);
        this.receiptModel = ReceiptViewModel;
        synchronized(this) {
            // Bit 0x1 overlaps every property mask, so replacing the model refreshes every text,
            // visibility and the heading colour. The click listeners are not re-attached, because
            // they need 0x800.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; calls for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((ReceiptViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit and returns true when the id is known. Example: a
     * notification with id 373 sets 0x20. In executeBindings only the 0x821 mask matches it, so
     * only the phone button's text is re-read and re-set.
     */
    public final boolean onViewModelFieldChanged(ReceiptViewModel ReceiptViewModel, int fieldId) {
        // Field id 0 is treated like a whole-model change: it sets 0x1, which refreshes
        // everything.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            // Bit 0x2 feeds the 0x803 mask, so only the heading text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 327) {
            // Bit 0x4 feeds the 0x805 mask, so only the number text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 520) {
            // Bit 0x8 feeds the 0x809 mask, so only the timestamp text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 294) {
            // Bit 0x10 feeds the 0x811 mask, so only the message text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 373) {
            // Bit 0x20 feeds the 0x821 mask, so only the phone button's text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 374) {
            // Bit 0x40 feeds the 0x841 mask, so only the phone button's visibility is affected.
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // Bit 0x80 feeds the 0x881 mask, so only the email button's text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 168) {
            // Bit 0x100 feeds the 0x901 mask, so only the email button's visibility is affected.
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 303) {
            // Bit 0x200 feeds the 0xa01 mask, so only the mobile button's text is affected.
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 304) {
            // Bit 0x400 feeds the 0xc01 mask, so only the mobile button's visibility is affected.
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown ids set no bit and return false. isSuccessful has no bit of its own, so it is
        // re-read only when 0x1 or 0x800 is pending.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step, so a notification that arrives after this
        // point sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageReceiptModelMessage = null;
        java.lang.String mobileNumberReceiptModelMobileNumber = null;
        int emailAddressAvailableReceiptModelIsEmailAddressAvailableViewVISIBLEViewGONE = 0;
        java.lang.String headingReceiptModelHeading = null;
        java.lang.String numberReceiptModelNumber = null;
        java.lang.String phoneNumberReceiptModelPhoneNumber = null;
        java.lang.String timestampReceiptModelTimestamp = null;
        int phoneNumberAvailableReceiptModelIsPhoneNumberAvailableViewVISIBLEViewGONE = 0;
        int mobileNumberAvailableReceiptModelIsMobileNumberAvailableViewVISIBLEViewGONE = 0;
        int headingTextAndroidColorSuccessfulReceiptModelSuccessfulViewVISIBLEViewGONE = 0;
        java.lang.String emailAddressReceiptModelEmailAddress = null;
        int messageTextAndroidVisibilityReceiptModelSuccessfulViewGONEViewVISIBLE = 0;
        // The model is read once into a local, so every getter below uses the same object even if
        // setReceiptViewModel runs meanwhile.
        ReceiptViewModel receiptModel = this.receiptModel;

        // Any pending bit means some value must be read. Each inner block combines its own
        // property bit with 0x1 and 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


                if ((dirtyFlags & 0x811L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.message
                            messageReceiptModelMessage = receiptModel.getMessage();
                        }
                }
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.mobileNumber
                            mobileNumberReceiptModelMobileNumber = receiptModel.getMobileNumber();
                        }
                }
                // With a null model the flag stays false, so the email button is hidden with GONE
                // rather than left visible with empty text.
                if ((dirtyFlags & 0x901L) != 0) {
                        boolean receiptModelEmailAddressAvailable = false;

                        if (receiptModel != null) {
                            // read receiptModel.emailAddressAvailable
                            receiptModelEmailAddressAvailable = receiptModel.isEmailAddressAvailable();
                        }
                    if((dirtyFlags & 0x901L) != 0) {
                        if(receiptModelEmailAddressAvailable) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read emailAddressAvailable ? View.VISIBLE : View.GONE
                    emailAddressAvailableReceiptModelIsEmailAddressAvailableViewVISIBLEViewGONE = receiptModelEmailAddressAvailable ? View.VISIBLE : View.GONE;
                }
                // Same rule as for email: a missing model or a false availability hides the mobile
                // button with GONE.
                if ((dirtyFlags & 0xc01L) != 0) {
                        boolean receiptModelMobileNumberAvailable = false;

                        if (receiptModel != null) {
                            // read receiptModel.mobileNumberAvailable
                            receiptModelMobileNumberAvailable = receiptModel.isMobileNumberAvailable();
                        }
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(receiptModelMobileNumberAvailable) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read mobileNumberAvailable ? View.VISIBLE : View.GONE
                    mobileNumberAvailableReceiptModelIsMobileNumberAvailableViewVISIBLEViewGONE = receiptModelMobileNumberAvailable ? View.VISIBLE : View.GONE;
                }
                // 0x803 covers a new model, an invalidation or the heading's own bit 0x2.
                if ((dirtyFlags & 0x803L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.heading
                            headingReceiptModelHeading = receiptModel.getHeading();
                        }
                }
                if ((dirtyFlags & 0x805L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.number
                            numberReceiptModelNumber = receiptModel.getNumber();
                        }
                }
                if ((dirtyFlags & 0x821L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.phoneNumber
                            phoneNumberReceiptModelPhoneNumber = receiptModel.getPhoneNumber();
                        }
                }
                if ((dirtyFlags & 0x809L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.timestamp
                            timestampReceiptModelTimestamp = receiptModel.getTimestamp();
                        }
                }
                // Same rule as for email and mobile: a missing model or a false availability hides
                // the phone button with GONE.
                if ((dirtyFlags & 0x841L) != 0) {
                        boolean receiptModelPhoneNumberAvailable = false;

                        if (receiptModel != null) {
                            // read receiptModel.phoneNumberAvailable
                            receiptModelPhoneNumberAvailable = receiptModel.isPhoneNumberAvailable();
                        }
                    if((dirtyFlags & 0x841L) != 0) {
                        if(receiptModelPhoneNumberAvailable) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read phoneNumberAvailable ? View.VISIBLE : View.GONE
                    phoneNumberAvailableReceiptModelIsPhoneNumberAvailableViewVISIBLEViewGONE = receiptModelPhoneNumberAvailable ? View.VISIBLE : View.GONE;
                }
                // One boolean drives three views: the heading background colour and the shared
                // visibility of messageText and receiptImage. A null model counts as unsuccessful,
                // so it gives the unsuccessful colour and hides both views.
                if ((dirtyFlags & 0x801L) != 0) {
                        boolean receiptModelSuccessful = false;

                        if (receiptModel != null) {
                            // read receiptModel.successful
                            receiptModelSuccessful = receiptModel.isSuccessful();
                        }

                        if((dirtyFlags & 0x801L) != 0) {
                            if(receiptModelSuccessful) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read receiptModel.successful ? @color/dhs_successful_receipt_heading_background : @color/dhs_unsuccessful_receipt_heading_background
                        headingTextAndroidColorSuccessfulReceiptModelSuccessfulViewVISIBLEViewGONE = getColorFromResource(this.headingText, receiptModelSuccessful ? R.color.dhs_successful_receipt_heading_background : R.color.dhs_unsuccessful_receipt_heading_background);

                        // read receiptModel.successful ? View.VISIBLE : View.GONE
                        messageTextAndroidVisibilityReceiptModelSuccessfulViewGONEViewVISIBLE = receiptModelSuccessful ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x881L) != 0) {

                        if (receiptModel != null) {
                            // read receiptModel.emailAddress
                            emailAddressReceiptModelEmailAddress = receiptModel.getEmailAddress();
                        }
                }
        }
        // Listeners depend only on 0x800 because handleClick reads the model at click time, so a
        // new model needs no re-attachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.emailButton.setOnClickListener(mCallback4);
            this.mobileButton.setOnClickListener(mCallback2);
            this.phoneButton.setOnClickListener(mCallback3);
        }
        // Each view update uses the same mask as the read that produced its value, so a view whose
        // read was skipped is never overwritten with the local's null default.
        if ((dirtyFlags & 0x881L) != 0) {

            TextViewBindingAdapter.setText(this.emailButton, emailAddressReceiptModelEmailAddress);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.emailButton.setVisibility(emailAddressAvailableReceiptModelIsEmailAddressAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            TextViewBindingAdapter.setText(this.mobileButton, mobileNumberReceiptModelMobileNumber);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mobileButton.setVisibility(mobileNumberAvailableReceiptModelIsMobileNumberAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            TextViewBindingAdapter.setText(this.phoneButton, phoneNumberReceiptModelPhoneNumber);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.phoneButton.setVisibility(phoneNumberAvailableReceiptModelIsPhoneNumberAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // The colour int from getColorFromResource is wrapped as a drawable to become the
            // heading background; messageText and receiptImage are shown or hidden together.
            ViewBindingAdapter.setBackground(this.headingText, Converters.convertColorToDrawable(headingTextAndroidColorSuccessfulReceiptModelSuccessfulViewVISIBLEViewGONE));
            this.messageText.setVisibility(messageTextAndroidVisibilityReceiptModelSuccessfulViewGONEViewVISIBLE);
            this.receiptImage.setVisibility(messageTextAndroidVisibilityReceiptModelSuccessfulViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            TextViewBindingAdapter.setText(this.headingText, headingReceiptModelHeading);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, messageReceiptModelMessage);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            TextViewBindingAdapter.setText(this.timestampText, timestampReceiptModelTimestamp);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            TextViewBindingAdapter.setText(this.numberText, numberReceiptModelNumber);
        }
    }

    /**
     * Reads the model fresh on each click, so listeners attached once still reach the current
     * model; a click with no model set does nothing.
     */
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback3, which is attached to phoneButton.
            case 1: {
                // localize variables for thread safety
                // receiptModel
                ReceiptViewModel receiptModel = this.receiptModel;
                // receiptModel != null
                boolean receiptModelJavaLangObjectNull = false;



                // Testing the local copy keeps the null check and the call on the same object.
                receiptModelJavaLangObjectNull = (receiptModel) != (null);
                if (receiptModelJavaLangObjectNull) {



                    receiptModel.onClickPhone();
                }
                break;
            }
            // Source id 2 comes from mCallback4, which is attached to emailButton.
            case 2: {
                // localize variables for thread safety
                // receiptModel
                ReceiptViewModel receiptModel = this.receiptModel;
                // receiptModel != null
                boolean receiptModelJavaLangObjectNull = false;



                receiptModelJavaLangObjectNull = (receiptModel) != (null);
                if (receiptModelJavaLangObjectNull) {



                    receiptModel.onClickEmail();
                }
                break;
            }
            // Source id 3 comes from mCallback2, which is attached to mobileButton.
            case 3: {
                // localize variables for thread safety
                // receiptModel
                ReceiptViewModel receiptModel = this.receiptModel;
                // receiptModel != null
                boolean receiptModelJavaLangObjectNull = false;



                receiptModelJavaLangObjectNull = (receiptModel) != (null);
                if (receiptModelJavaLangObjectNull) {



                    receiptModel.onClickMobile();
                }
                break;
            }
        }
    }

}

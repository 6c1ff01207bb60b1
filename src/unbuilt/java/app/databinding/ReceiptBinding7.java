/*
 * Binds a ReceiptViewModel and its next-steps ButtonModel to a receipt layout. It sets the heading
 * text and background colour, the description text and visibility, the timestamp and the receipt
 * number, shows or hides a warning block, and drives a next-steps card with its own label and
 * visibility. Setters and change callbacks only OR bits into mDirtyFlags; executeBindings later
 * takes and clears them, reads only the properties whose masks match, and writes only the matching
 * views. The view model is observed as local field 0 and its button as local field 1, and the
 * button's registration is renewed whenever the view model or its button changes. A click on the
 * next-steps layout goes through ClickListener to handleClick, which calls the current button's
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ReceiptViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBinding7 extends ReceiptBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These four views are looked up by resource id and fill slots 9 to 12, which are handed
        // to the superclass; the other slots of the 13 are not found through this map.
        viewsWithIds.put(R.id.iv_warning_graphic, 9);
        viewsWithIds.put(R.id.tv_warning_text, 10);
        viewsWithIds.put(R.id.tv_receipt_number_label, 11);
        viewsWithIds.put(R.id.tv_receipt_date_label, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout warningLayout;
    @NonNull
    public final CardView nextStepsCard;
    @NonNull
    public final ConstraintLayout nextStepsLayout;
    @NonNull
    public final TextView nextStepsLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener nextStepsClickListener;

    public ReceiptBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 2 the warning layout, 6 the card, 7 the card layout, 8
        // the card label, 9 to 12 the id-mapped views, and 1, 3, 4 and 5 the remaining TextViews
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    public ReceiptBinding7(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 for the view model and index 1 for
        // its next-steps button.
        super(bindingComponent, root, 2
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warningLayout = (ConstraintLayout) bindings[2];
        this.warningLayout.setTag(null);
        this.nextStepsCard = (CardView) bindings[6];
        this.nextStepsCard.setTag(null);
        this.nextStepsLayout = (ConstraintLayout) bindings[7];
        this.nextStepsLayout.setTag(null);
        this.nextStepsLabel = (TextView) bindings[8];
        this.nextStepsLabel.setTag(null);
        this.descriptionView.setTag(null);
        this.headingView.setTag(null);
        this.timestampView.setTag(null);
        this.receiptNumberView.setTag(null);
        setRootTag(root);
        // listeners
        nextStepsClickListener = new ClickListener(this, 1);
        // Runs after the listener exists, so the first executeBindings, which sees bit 0x400, can
        // attach it to the next-steps layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is in every mask that executeBindings tests. This single bit therefore
                // makes the next pass re-read every property, rewrite every view and attach the
                // click listener. It also replaces the all-ones starting value of mDirtyFlags
                // during construction.
                mDirtyFlags = 0x400L;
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
        // Only variable id 307 is handled, and it goes to setViewModel; any other id returns false
        // so the caller knows it was not applied.
        if (307 == variableId) {
            setViewModel((ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReceiptViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model refreshes all bound views and,
            // through the 0x703 block, re-registers its button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((ReceiptViewModel) object, fieldId);
            case 1 :
                return onNextStepsButtonFieldChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChanged(ReceiptViewModel object, int fieldId) {
        // Field id 0 marks the whole view model dirty. Every other recognised id sets only the bit
        // the flag mapping gives for that property; for example, a heading change sets 0x4. No id
        // sets a bit for the heading colour, so the heading background refreshes only on bit 0x1
        // or 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 550) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 319) {
            // The next-steps button property shares bit 0x2 with the button's own field 0. Either
            // a new button reference or a whole-button change therefore re-reads it and renews its
            // registration.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNextStepsButtonFieldChanged(ButtonModel object, int fieldId) {
        // These ids come from the observed ButtonModel: 0 means the whole button and reuses bit
        // 0x2, 223 sets the isHidden bit 0x100, and 270 sets the label bit 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
            // Takes and clears the bits under the lock, so notifications that arrive while views
            // are being written set new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeading = null;
        java.lang.String viewModelNextStepsButtonLabel = null;
        boolean viewModelDescriptionVisibility = false;
        int viewModelDescriptionVisibilityViewVISIBLEViewGONE = 0;
        au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ReceiptViewModel viewModel = mViewModel;
        java.lang.String viewModelReceiptNumber = null;
        java.lang.String viewModelDescription = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelNextStepsButton = null;
        boolean viewModelNextStepsButtonIsHidden = false;
        int viewModelNextStepsButtonIsHiddenViewGONEViewVISIBLE = 0;
        boolean viewModelWarningVisibility = false;
        int viewModelWarningVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDate = null;
        int viewModelHeadingColour = 0;

        // 0x7ff covers bits 0 to 10, which are all the bits the other methods can set; when none
        // of them is set, no property is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Worked case: after only a heading change, dirtyFlags is 0x4. Since 0x4 & 0x441 is 0,
            // the description is skipped, while 0x4 & 0x405 is 0x4, so only the heading is read
            // and later written.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            // With a null view model this value stays false, so the description view is set GONE;
            // the same default makes the warning block GONE below.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionVisible
                        viewModelDescriptionVisibility = viewModel.isDescriptionVisible();
                    }
                if((dirtyFlags & 0x481L) != 0) {
                    if(viewModelDescriptionVisibility) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            // read viewModelDescriptionVisibility ? View.VISIBLE : View.GONE
            viewModelDescriptionVisibilityViewVISIBLEViewGONE = ((viewModelDescriptionVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heading
                        viewModelHeading = viewModel.getHeading();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warningVisible
                        viewModelWarningVisibility = viewModel.isWarningVisible();
                    }
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelWarningVisibility) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // read viewModelWarningVisibility ? View.VISIBLE : View.GONE
            viewModelWarningVisibilityViewVISIBLEViewGONE = ((viewModelWarningVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelDate = viewModel.getTimestamp();
                    }
            }
            // Only a new view model or a full invalidation re-reads the colour; with no view
            // model, 0 is converted to a drawable and set as the heading background.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headingColour
                        viewModelHeadingColour = viewModel.getHeadingColour();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.id
                        viewModelReceiptNumber = viewModel.getId();
                    }
            }
            // The button is looked up when the view model, the button reference or either of its
            // bound fields changes. Registration 1 is renewed each time so the observed button
            // follows the current view model; with no view model, null is passed.
            if ((dirtyFlags & 0x703L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextStepsButton
                        viewModelNextStepsButton = viewModel.getNextStepsButton();
                    }
                updateRegistration(1, viewModelNextStepsButton);


                // With no button, isHidden stays false, so the card is set VISIBLE and its label
                // is set to null; a hidden button makes the card GONE.
                if ((dirtyFlags & 0x503L) != 0) {

                        if (viewModelNextStepsButton != null) {
                            // read viewModel.nextStepsButton.isHidden
                            viewModelNextStepsButtonIsHidden = viewModelNextStepsButton.isHidden();
                        }
                    if((dirtyFlags & 0x503L) != 0) {
                        if(viewModelNextStepsButtonIsHidden) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                // read viewModelNextStepsButtonIsHidden ? View.GONE : View.VISIBLE
                viewModelNextStepsButtonIsHiddenViewGONEViewVISIBLE = ((viewModelNextStepsButtonIsHidden) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x603L) != 0) {

                        if (viewModelNextStepsButton != null) {
                            // read viewModel.nextStepsButton.label
                            viewModelNextStepsButtonLabel = viewModelNextStepsButton.getLabel();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x409L) != 0) {

            this.warningLayout.setVisibility(viewModelWarningVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x503L) != 0) {

            this.nextStepsCard.setVisibility(viewModelNextStepsButtonIsHiddenViewGONEViewVISIBLE);
        }
        // The listener is attached only on a full invalidation pass. It reads mViewModel on each
        // click, so it does not need reattaching when the view model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.nextStepsLayout.setOnClickListener(nextStepsClickListener);
        }
        if ((dirtyFlags & 0x603L) != 0) {

            TextViewBindingAdapter.setText(this.nextStepsLabel, viewModelNextStepsButtonLabel);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.descriptionView.setVisibility(viewModelDescriptionVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headingView, Converters.convertColorToDrawable(viewModelHeadingColour));
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.headingView, viewModelHeading);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.timestampView, viewModelDate);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.receiptNumberView, viewModelReceiptNumber);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int viewId, android.view.View callbackArg_0) {

    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.nextStepsButton != null
    boolean viewModelNextStepsButtonJavaLangObjectNull = false;
    // viewModel.nextStepsButton
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel viewModelNextStepsButton = null;
    // viewModel
    au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ReceiptViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Reads mViewModel at click time rather than values captured by the last
            // executeBindings; viewId is not checked, since the only ClickListener created here
            // uses id 1.
            if (viewModelJavaLangObjectNull) {


                viewModelNextStepsButton = viewModel.getNextStepsButton();

                viewModelNextStepsButtonJavaLangObjectNull = (viewModelNextStepsButton) != (null);
                // A click does nothing unless both the view model and its next-steps button are
                // present; only then does the button's onClick run.
                if (viewModelNextStepsButtonJavaLangObjectNull) {


                    viewModelNextStepsButton.onClick();
                }
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.nextStepsButton
        flag 2 (0x4L): viewModel.heading
        flag 3 (0x8L): viewModel.warningVisible
        flag 4 (0x10L): viewModel.id
        flag 5 (0x20L): viewModel.timestamp
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.descriptionVisible
        flag 8 (0x100L): viewModel.nextStepsButton.isHidden
        flag 9 (0x200L): viewModel.nextStepsButton.label
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.warningVisible ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.warningVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.nextStepsButton.isHidden ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.nextStepsButton.isHidden ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.descriptionVisible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.descriptionVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}

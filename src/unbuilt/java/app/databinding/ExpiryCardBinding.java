/*
 * Binds a CardDetails view model to a card layout of text views, a group, a divider, an icon and
 * layout guides. mapBindings collects the layout's 37 views once into slots 0 to 36, and they are
 * passed to CardDetailsBinding in its parameter order. setViewModel stores the model and sets one
 * dirty bit. executeBindings then reads every model getter in one block and writes every view,
 * since all of them hang on the same bit. Changes inside CardDetails are not observed, so the
 * views refresh only when setViewModel or invalidateAll is called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapters.LabelVisibilityAdapter;
import card.CardDetails;
import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ExpiryCardBinding extends CardDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guidelines and the barrier have no binding expressions, so they are found by id and
     * placed in slots 30 to 36; all other slots come from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expiry_barrier, 30);
        sViewsWithIds.put(R.id.end_column_1, 31);
        sViewsWithIds.put(R.id.start_column_2, 32);
        sViewsWithIds.put(R.id.end_column_2, 33);
        sViewsWithIds.put(R.id.start_column_3, 34);
        sViewsWithIds.put(R.id.end_column_3, 35);
        sViewsWithIds.put(R.id.start_column_4, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView11;

    public ExpiryCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 37 slots: indices 0 to 29 are tagged views and 30 to 36 are the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ExpiryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The slot indices below follow the
        // superclass's parameter order, not index order, so the two must change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            );
        // Clears the binding tags mapBindings used to locate each bound view; the id-mapped guides
        // and barrier are left as they are.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.referenceText.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.countText.setTag(null);
        this.noteText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.badgeText.setTag(null);
        this.contentLayout.setTag(null);
        // The group in slot 11 is the only view field declared in this class rather than in
        // CardDetailsBinding.
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[11];
        this.mboundView11.setTag(null);
        this.dividerView.setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        this.extraText.setTag(null);
        this.extraText2.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Must stay after the field setup: mDirtyFlags is all ones before this body runs, and
        // invalidateAll resets it to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests only the mask 0x3, so this
                // bit and the view-model bit 0x1 have the same effect.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the id setViewModel passes to notifyPropertyChanged; any other id returns false
        // and leaves the binding unchanged.
        if (69 == variableId) {
            setViewModel((CardDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardDetails viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No observer is registered, so later changes inside the model set no flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observers, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setViewModel call during
            // this pass marks the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once so the whole pass uses one model, even if setViewModel runs
        // meanwhile.
        CardDetails viewModel = mViewModel;
        java.lang.String viewModelPrimaryCrn = null;
        java.lang.String viewModelState = null;
        java.lang.String viewModelRemainingCount = null;
        java.lang.String viewModelClientRoleCrn0 = null;
        java.lang.String viewModelCardStart = null;
        int viewModelAmountRowsShow = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelClientRoleLabel5 = null;
        int viewModelIconRes = 0;
        java.lang.String viewModelFooterValue = null;
        java.lang.String viewModelClientRoleLabel4 = null;
        java.lang.String viewModelClientRoleCrn5 = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelClientRoleLabel3 = null;
        boolean viewModelIsAmbulatory = false;
        java.lang.String viewModelPostalCodeSuburb = null;
        java.lang.String viewModelClientRoleLabel2 = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelClientRoleCrn4 = null;
        int viewModelRemainingRowsShow = 0;
        java.lang.String viewModelClientRoleLabel1 = null;
        java.lang.String viewModelClientRoleCrn3 = null;
        int viewModelExpiryRowsShow = 0;
        boolean viewModelIsExpanded = false;
        java.lang.String viewModelClientRoleCrn1 = null;
        java.lang.String viewModelDescriptionCrn = null;
        java.lang.String viewModelAddressSummary = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelClientRoleLabel0 = null;
        java.lang.String viewModelClientRoleCrn2 = null;
        java.lang.String extraTextCardStart = null;
        float descriptionTextSize = 0;
        float referenceTextSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: strings null, ints 0 and
                // booleans false. The views then get null text, visibility 0 (View.VISIBLE), icon
                // resource 0 and the non-ambulatory text sizes.
                if (viewModel != null) {
                    // read viewModel.primaryCrn
                    viewModelPrimaryCrn = viewModel.getPrimaryCrn();
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                    // read viewModel.remainingCount
                    viewModelRemainingCount = viewModel.getRemainingCount();
                    // read viewModel.getClientRoleCrn(0)
                    viewModelClientRoleCrn0 = viewModel.getClientRoleCrn(0);
                    // read viewModel.cardStart
                    viewModelCardStart = viewModel.getCardStart();
                    // read viewModel.amountRowsShow()
                    viewModelAmountRowsShow = viewModel.amountRowsShow();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getClientRoleLabel(5)
                    viewModelClientRoleLabel5 = viewModel.getClientRoleLabel(5);
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                    // read viewModel.footerValue
                    viewModelFooterValue = viewModel.getFooterValue();
                    // read viewModel.getClientRoleLabel(4)
                    viewModelClientRoleLabel4 = viewModel.getClientRoleLabel(4);
                    // read viewModel.getClientRoleCrn(5)
                    viewModelClientRoleCrn5 = viewModel.getClientRoleCrn(5);
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                    // read viewModel.getClientRoleLabel(3)
                    viewModelClientRoleLabel3 = viewModel.getClientRoleLabel(3);
                    // read viewModel.isAmbulatory
                    viewModelIsAmbulatory = viewModel.isAmbulatory();
                    // read viewModel.postalCodeSuburb
                    viewModelPostalCodeSuburb = viewModel.getPostalCodeSuburb();
                    // read viewModel.getClientRoleLabel(2)
                    viewModelClientRoleLabel2 = viewModel.getClientRoleLabel(2);
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getClientRoleCrn(4)
                    viewModelClientRoleCrn4 = viewModel.getClientRoleCrn(4);
                    // read viewModel.remainingRowsShow()
                    viewModelRemainingRowsShow = viewModel.remainingRowsShow();
                    // read viewModel.getClientRoleLabel(1)
                    viewModelClientRoleLabel1 = viewModel.getClientRoleLabel(1);
                    // read viewModel.getClientRoleCrn(3)
                    viewModelClientRoleCrn3 = viewModel.getClientRoleCrn(3);
                    // read viewModel.expiryRowsShow()
                    viewModelExpiryRowsShow = viewModel.expiryRowsShow();
                    // read viewModel.isExpanded
                    viewModelIsExpanded = viewModel.isExpanded();
                    // read viewModel.getClientRoleCrn(1)
                    viewModelClientRoleCrn1 = viewModel.getClientRoleCrn(1);
                    // read viewModel.descriptionCrn
                    viewModelDescriptionCrn = viewModel.getDescriptionCrn();
                    // read viewModel.addressSummary
                    viewModelAddressSummary = viewModel.getAddressSummary();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getClientRoleLabel(0)
                    viewModelClientRoleLabel0 = viewModel.getClientRoleLabel(0);
                    // read viewModel.getClientRoleCrn(2)
                    viewModelClientRoleCrn2 = viewModel.getClientRoleCrn(2);
                }
            // Records in the local flag copy which isAmbulatory branch applies, as listed in the
            // flag mapping below; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsAmbulatory) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read @string/card_start
                extraTextCardStart = extraText.getResources().getString(R.string.card_start, viewModelCardStart);
            // Example: when isAmbulatory is true, description and reference text both get
            // card_text_extra_large. When it is false, description gets card_text_large and
            // reference gets card_text_normal. getDimension returns pixels.
            if(viewModelIsAmbulatory) {
                // read context.resources.getDimension(@dimen/card_text_extra_large)
                descriptionTextSize = descriptionText.getResources().getDimension(R.dimen.card_text_extra_large);
            }
            else {
                // read context.resources.getDimension(@dimen/card_text_large)
                descriptionTextSize = descriptionText.getResources().getDimension(R.dimen.card_text_large);
            }
            if(viewModelIsAmbulatory) {
                // read context.resources.getDimension(@dimen/card_text_extra_large)
                referenceTextSize = referenceText.getResources().getDimension(R.dimen.card_text_extra_large);
            }
            else {
                // read context.resources.getDimension(@dimen/card_text_normal)
                referenceTextSize = referenceText.getResources().getDimension(R.dimen.card_text_normal);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The code, not the names, decides which view gets which value: amountText shows
            // remainingCount, dateText shows subtitle, statusText shows state and subtitleText
            // shows date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelRemainingCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            // TextViewBindingAdapter.setTextSize applies the value as pixels, matching what
            // getDimension returned.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.descriptionText, descriptionTextSize);
            // descriptionText and referenceText get the same amountRowsShow value through
            // LabelVisibilityAdapter.
            LabelVisibilityAdapter.bind(this.descriptionText, viewModelAmountRowsShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.referenceText, referenceTextSize);
            LabelVisibilityAdapter.bind(this.referenceText, viewModelAmountRowsShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDescriptionCrn);
            // Client role labels 0 to 5 fill addressText through labelText in order, and the
            // matching crns fill valueText through hintText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelClientRoleLabel0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelClientRoleLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelClientRoleLabel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelClientRoleLabel3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelClientRoleLabel4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelClientRoleLabel5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelClientRoleCrn0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelClientRoleCrn1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, viewModelClientRoleCrn2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelClientRoleCrn3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelClientRoleCrn4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelClientRoleCrn5);
            // The int goes straight to setVisibility, so remainingRowsShow must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView11.setVisibility(viewModelRemainingRowsShow);
            // dividerView and icon share expiryRowsShow, so they always show or hide together.
            this.dividerView.setVisibility(viewModelExpiryRowsShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewModelAddressSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerText, viewModelPostalCodeSuburb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewModelFooterValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, extraTextCardStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText2, viewModelPrimaryCrn);
            this.icon.setVisibility(viewModelExpiryRowsShow);
            // iconRes is 0 when the model is null.
            BindingAdapters.setImage(this.icon, viewModelIconRes);
            // setAllCaps needs API level 14, so the call is skipped when the build SDK is lower.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 14) {
                this.badgeText.setAllCaps(viewModelIsExpanded);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isAmbulatory() == false
        flag 3 (0x8L): viewModel.isAmbulatory() == true
        flag 4 (0x10L): viewModel.isAmbulatory() == false
        flag 5 (0x20L): viewModel.isAmbulatory() == true
    flag mapping end*/
}

/*
 * Binds a ReceiptViewModel to a scrolling receipt screen: outcome markup in a CustomWebView, a
 * card of receipt text values, an item list and a show-receipt link. The view model is observed as
 * local field 0, so both setReceiptViewModel and change notifications from the model set bit 0x1
 * and request a rebind. executeBindings reads the hide flag, text label map, formatted date and
 * item cards, and derives visibility for the card, description, item list and link. It applies
 * everything in one block and hands the whole view model to Binders for the web view and the item
 * list. The presenter is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.ha.Binders;
import au.gov.welsarix.elvinor.expressplus.services.ha.views.CustomWebView;
import au.gov.welsarix.elvinor.expressplus.services.ha.views.receipt.ItemCardModel;
import au.gov.welsarix.elvinor.expressplus.services.ha.views.receipt.ReceiptContract;
import au.gov.welsarix.elvinor.expressplus.services.ha.views.receipt.ReceiptViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;
import java.util.Map;

public class ReceiptBinding8 extends ReceiptBinding6 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 15, the six label text views, are found by resource id and receive no data
        // here. The other slots come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outcome_label, 10);
        sViewsWithIds.put(R.id.receipt_label, 11);
        sViewsWithIds.put(R.id.receipt_number_label, 12);
        sViewsWithIds.put(R.id.receipt_name_label, 13);
        sViewsWithIds.put(R.id.receipt_crn_label, 14);
        sViewsWithIds.put(R.id.receipt_date_label, 15);
    }
    // views
    public final ScrollView mboundView0;

    public ReceiptBinding8(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 is the root ScrollView, 1 to 9 are the data-bound views and 10 to 15
        // are the labels mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ReceiptBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot numbers below are
        // not sequential. The leading 1 is the single observed local field.
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (CustomWebView) bindings[4]
            , (CardView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tag-mapped views have their tags cleared; the six labels were found by id
        // instead.
        this.outcomeView.setTag(null);
        this.receiptCard.setTag(null);
        this.receiptCrnValue.setTag(null);
        this.receiptDateValue.setTag(null);
        this.receiptDescriptionValue.setTag(null);
        this.receiptItems.setTag(null);
        this.receiptNameValue.setTag(null);
        this.receiptNumberValue.setTag(null);
        this.receiptShowReceiptLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which mask 0x5 includes, so the whole
                // receipt is recomputed on the next pass.
                mDirtyFlags = 0x4L;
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
        // Id 307 sets the view model and id 379 sets the presenter; any other id is rejected with
        // false.
        if (307 == variableId) {
            setReceiptViewModel((ReceiptViewModel) variable);
        }
        else if (379 == variableId) {
            setReceiptPresenter((ReceiptContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiptViewModel(ReceiptViewModel ReceiptViewModel) {
        // Registering local field 0 makes change notifications from this instance reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(0, ReceiptViewModel);
        this.mReceiptViewModel = ReceiptViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setReceiptPresenter(ReceiptContract.Presenter ReceiptPresenter) {
        // Unlike the view model, this sets no dirty bit and requests no rebind, since
        // executeBindings never reads the presenter.
        this.mReceiptPresenter = ReceiptPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReceiptViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ReceiptViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field id returns false and causes
        // no rebind.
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
            // Taking the bits out under the lock means changes that arrive during binding set
            // fresh bits for another pass instead of being cleared along with these.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean ReceiptViewModelHideReceiptBlock = null;
        boolean androidDatabindingViewDataBindingSafeUnboxReceiptViewModelHideReceiptBlock = false;
        ReceiptViewModel ReceiptViewModel = mReceiptViewModel;
        String receiptDescriptionValueDescription = null;
        String ReceiptViewModelFormattedDate = null;
        Map<String, String> ReceiptViewModelTextLabels = null;
        String receiptCrnValueCrn = null;
        int receiptCardVisibility = 0;
        String receiptShowReceiptLinkSubtitle = null;
        List<ItemCardModel> ReceiptViewModelItemCards = null;
        boolean hasItemCards = false;
        String ReceiptViewModelTextLabelsGetReceiptNumber = null;
        int itemCardCount = 0;
        int receiptDescriptionValueVisibility = 0;
        String ReceiptViewModelTextLabelsGetName = null;
        int receiptShowReceiptLinkVisibility = 0;
        int receiptItemsVisibility = 0;

        // This runs only when the model bit or the full-rebind bit is set (mask 0x5). With a null
        // view model, every local keeps its default: texts are cleared, the card stays visible,
        // and the description, item list and link are hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (ReceiptViewModel != null) {
                        // read ViewModel.hideReceiptBlock
                        ReceiptViewModelHideReceiptBlock = ReceiptViewModel.getHideReceiptBlock();
                        // read ViewModel.textLabels
                        ReceiptViewModelTextLabels = ReceiptViewModel.getTextLabels();
                        // read ViewModel.formattedDate
                        ReceiptViewModelFormattedDate = ReceiptViewModel.getFormattedDate();
                        // read ViewModel.itemCards
                        ReceiptViewModelItemCards = ReceiptViewModel.getItemCards();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hideReceiptBlock)
                    androidDatabindingViewDataBindingSafeUnboxReceiptViewModelHideReceiptBlock = ViewDataBinding.safeUnbox(ReceiptViewModelHideReceiptBlock);
            // safeUnbox turns a null hideReceiptBlock into false, so a model that leaves it unset
            // shows the card.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxReceiptViewModelHideReceiptBlock) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // Each text is looked up by a fixed key. A key missing from the map yields
                    // null, which clears that text view.
                    if (ReceiptViewModelTextLabels != null) {
                        // read ViewModel.textLabels.get(receiptNumber)
                        ReceiptViewModelTextLabelsGetReceiptNumber = ReceiptViewModelTextLabels.get("receiptNumber");
                        // read ViewModel.textLabels.get(description)
                        receiptDescriptionValueDescription = ReceiptViewModelTextLabels.get("description");
                        // read ViewModel.textLabels.get(name)
                        ReceiptViewModelTextLabelsGetName = ReceiptViewModelTextLabels.get("name");
                        // read ViewModel.textLabels.get(crn)
                        receiptCrnValueCrn = ReceiptViewModelTextLabels.get("crn");
                        // read ViewModel.textLabels.get(subtitle)
                        receiptShowReceiptLinkSubtitle = ReceiptViewModelTextLabels.get("subtitle");
                    }

                    // A null item list counts as zero items. Example: three cards give a count of
                    // 3, so hasItemCards is true and the item list is VISIBLE; zero cards give
                    // GONE.
                    if (ReceiptViewModelItemCards != null) {
                        // read ViewModel.itemCards.size()
                        itemCardCount = ReceiptViewModelItemCards.size();
                    }

            // read hideReceiptBlock ? View.INVISIBLE : View.VISIBLE
            receiptCardVisibility = ((androidDatabindingViewDataBindingSafeUnboxReceiptViewModelHideReceiptBlock) ? (View.INVISIBLE) : (View.VISIBLE));
            // read (ViewModel.itemCards.size()) > (0)
            hasItemCards = (itemCardCount) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasItemCards) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The length checks treat null and empty alike. Example: a description of "Rent" has
            // length 4, so hasDescription is true and the view is VISIBLE; a missing description
            // gives 0 and GONE, so the row takes no space.
            int descriptionLength = receiptDescriptionValueDescription != null ? receiptDescriptionValueDescription.length() : 0;
            int subtitleLength = receiptShowReceiptLinkSubtitle != null ? receiptShowReceiptLinkSubtitle.length() : 0;
            // read hasItemCards ? View.VISIBLE : View.GONE
            receiptItemsVisibility = ((hasItemCards) ? (View.VISIBLE) : (View.GONE));
            boolean hasDescription = descriptionLength > 0;
            boolean hasSubtitle = subtitleLength > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(hasDescription) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasSubtitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read description is not empty ? View.VISIBLE : View.GONE
            receiptDescriptionValueVisibility = ((hasDescription) ? (View.VISIBLE) : (View.GONE));
            // read subtitle is not empty ? View.VISIBLE : View.GONE
            receiptShowReceiptLinkVisibility = ((hasSubtitle) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Binders receives the whole view model rather than a derived value, so this call and
            // bindReceiptItems also run with null when no model is set.
            Binders.bindOutcomeMarkupWebview(this.outcomeView, ReceiptViewModel);
            // INVISIBLE, unlike GONE, keeps the card's space in the layout when the receipt block
            // is hidden.
            this.receiptCard.setVisibility(receiptCardVisibility);
            TextViewBindingAdapter.setText(this.receiptCrnValue, receiptCrnValueCrn);
            TextViewBindingAdapter.setText(this.receiptDateValue, ReceiptViewModelFormattedDate);
            TextViewBindingAdapter.setText(this.receiptDescriptionValue, receiptDescriptionValueDescription);
            this.receiptDescriptionValue.setVisibility(receiptDescriptionValueVisibility);
            this.receiptItems.setVisibility(receiptItemsVisibility);
            Binders.bindReceiptItems(this.receiptItems, ReceiptViewModel);
            TextViewBindingAdapter.setText(this.receiptNameValue, ReceiptViewModelTextLabelsGetName);
            TextViewBindingAdapter.setText(this.receiptNumberValue, ReceiptViewModelTextLabelsGetReceiptNumber);
            TextViewBindingAdapter.setText(this.receiptShowReceiptLink, receiptShowReceiptLinkSubtitle);
            this.receiptShowReceiptLink.setVisibility(receiptShowReceiptLinkVisibility);
        }
    }
    // dirty flags: 0x1 view model, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

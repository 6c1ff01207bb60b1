/*
 * Binds a card layout to a CardModel. Title, subtitle and banner label go into three text views,
 * and the banner also sets the label's visibility and colour. The model's button list goes to a
 * RecyclerView. Setting a model, or the model reporting a whole-object change, sets a dirty bit
 * and requests a rebind; executeBindings later reads every value in one pass and pushes them to
 * the views. Bit 0x1 stands for the model and bit 0x2 for a full refresh, and both lead to the
 * same full update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.RecyclerViewBindings;
import banner.BannerColourAdapter;
import au.gov.welsarix.elvinor.ccr.model.Banner;
import au.gov.welsarix.elvinor.prao.model.Button;
import au.gov.welsarix.elvinor.prao.model.CardModel;

import java.util.List;

public class CardBinding5 extends CardListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * Pending-change bits, guarded by synchronizing on this binding; starting at -1 sets every
     * bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardBinding5(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated layout into an array of five entries, indices 0 to 4, which the other
        // constructor casts into the card view, the three text views and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the card model, is used.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Tags on the bound views are reset to null once the views have been found; the root
        // instead gets this binding's tag through setRootTag.
        this.detailText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.cardList.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show nulls until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone falls inside the 0x3 mask, so executeBindings
            // refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value for 307 that is not a CardModel fails the cast.
        if (307 == variableId) {
            setCardModel((CardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardModel(CardModel CardModel) {
        // Moves the listener in slot 0 to the new model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCardModelChanged((CardModel) object, fieldId);
        }
        return false;
    }

    public final boolean onCardModelChanged(CardModel CardModel, int fieldId) {
        // Field id 0 signals that the whole model changed; any other field id returns false, so a
        // single-property change does not rebind this card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CardModelBannerVisibility = false;
        int BannerVisibilityInt0Except4 = 0;
        java.lang.String CardModelCardTitle = null;
        java.lang.String CardModelBannerColour = null;
        java.lang.String CardModelBannerLabel = null;
        List<Button> CardModelButtons = null;
        java.lang.String CardModelCardSubtitle = null;
        CardModel CardModel = mCardModel;
        Banner CardModelBanner = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (CardModel != null) {
                // read CardModel.cardTitle
                CardModelCardTitle = CardModel.getCardTitle();
                // read CardModel.cardSubtitle
                CardModelCardSubtitle = CardModel.getCardSubtitle();
                // read CardModel.buttons
                CardModelButtons = CardModel.getButtons();
                // read CardModel.banner
                CardModelBanner = CardModel.getBanner();
            }


            // A null model, or a model without a banner, leaves visibility false and label and
            // colour null, so the label is made INVISIBLE (still taking layout space) and the
            // adapters receive null.
            if (CardModelBanner != null) {
                // read CardModel.banner.visible
                CardModelBannerVisibility = CardModelBanner.getVisible();
                // read CardModel.banner.colour
                CardModelBannerColour = CardModelBanner.getColour();
                // read CardModel.banner.label
                CardModelBannerLabel = CardModelBanner.getLabel();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (CardModelBannerVisibility) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read CardModel.banner.visible ? 0 : 4
            BannerVisibilityInt0Except4 = (CardModelBannerVisibility) ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, CardModelBannerLabel);
            this.detailText.setVisibility(BannerVisibilityInt0Except4);
            BannerColourAdapter.setColour(this.detailText, CardModelBannerColour);
            // The button list is null when no model is set and is passed on as is.
            RecyclerViewBindings.bindCardButtons(this.cardList, CardModelButtons);
            TextViewBindingAdapter.setText(this.subtitleText, CardModelCardSubtitle);
            TextViewBindingAdapter.setText(this.titleText, CardModelCardTitle);
        }
    }

}

/*
 * Binds a card layout to a DashCard: title, status, subtitle, detail, value and footer text views,
 * plus two included bindings, a message box and a primary button. setViewModel and onFieldChange
 * only set bits in dirtyFlags and ask for a rebind. executeBindings later takes a snapshot of
 * those bits, clears them and refreshes just the views whose masks match. Three observables are
 * watched in local slots 0 to 2: the DashCard, its message-box item and its button model, and the
 * two nested ones are re-registered each time they are read again. Taps on the card go to the
 * button model's onClick.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import app.models.CardSummaryViewModel;
import app.models.MessageBoxViewItem;
import app.viewmodels.DashCard;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CardSummaryBinding extends BaseInputBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    public final LinearLayout hidden;
    public final CardView cardView;
    public final MessageBoxBinding messageBoxBinding;
    public final ButtonPrimaryBinding buttonBinding;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView valueText;
    public final TextView footerText;
    public final View.OnClickListener clickCallback;

    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 new view model, 0x2 message-box
     * item, 0x4 button model, 0x8 to 0x40 single DashCard properties, 0x80 and 0x100 single
     * button-model properties, 0x200 everything. The starting value -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x200.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(11);
        // Binding slot 1, the hidden LinearLayout, hosts two included layouts whose bindings land
        // in slots 9 and 10 of the 11-slot array that mapBindings fills.
        includedLayouts.setIncludes(1, new String[]{"dhs_message_box", "dhs_bt_button_primary"}, new int[]{9, 10}, new int[]{R.layout.dhs_message_box, R.layout.dhs_bt_button_primary});
        // There is no id map, so only the tagged views and the included layouts are collected.
        viewIds = null;
    }

    public CardSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 11 views and bindings in slot order,
        // which the next constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    public CardSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for the DashCard, 1 for its message-box item and 2 for
        // its button model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);

        this.cardView = (CardView) bindings[0];
        // Each located view has its mapping tag cleared, so the view no longer carries it once it
        // has been found.
        this.cardView.setTag(null);
        this.hidden = (LinearLayout) bindings[1];
        this.hidden.setTag(null);
        this.messageBoxBinding = (MessageBoxBinding) bindings[9];
        // Marks the included binding as owned by this one; its views are refreshed from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.messageBoxBinding);
        this.buttonBinding = (ButtonPrimaryBinding) bindings[10];
        setContainedBinding(this.buttonBinding);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.valueText = (TextView) bindings[7];
        this.valueText.setTag(null);
        this.footerText = (TextView) bindings[8];
        this.footerText.setTag(null);

        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);

        // Source id 1 comes back to handleClick, which ignores it because this is the only click
        // callback.
        this.clickCallback = new ClickListener(this, 1);

        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(DashCard viewModel) {
        // Moves the slot-0 listener to the new DashCard, or drops it when the new one is null,
        // before storing it; property changes from the old model then stop marking this binding
        // dirty.
        updateRegistration(0, viewModel);

        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask except the bare 0x200 click-listener one, so a new view
            // model refreshes every view and re-reads both nested models.
            dirtyFlags |= 1L;
        }
        // 307 is the same id that setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first, under the lock; the included bindings are asked only
        // when none are set.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (messageBoxBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every mask in executeBindings, so this
            // single bit forces a full refresh, including the click listener.
            dirtyFlags = 512L;
        }
        // The included bindings are invalidated as well, so their own views refresh when
        // executeBindingsOn runs them.
        messageBoxBinding.invalidateAll();
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the DashCard, 1 for the
        // message-box item, 2 for the button model; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePresentationModel((DashCard) object, fieldId);
            case 1:
                return onChangeSummaryModel((MessageBoxViewItem) object, fieldId);
            case 2:
                return onChangeCardModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePresentationModel(DashCard object, int fieldId) {
        // Field id 0 means the whole object changed; it sets 0x1 and so refreshes everything that
        // depends on the view model.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        // Each specific property maps to one bit; for example 223 sets 0x8, so on the next pass
        // only mask 0x209, the card visibility, matches.
        if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 476) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 493) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 297) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        // 295 shares bit 0x2 with the message-box slot, so it makes getMessageBoxItem be read
        // again, re-registered and passed to the included message box.
        if (fieldId == 295) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        // Unknown ids return false, which tells the base class there is nothing to rebind.
        return false;
    }

    public final boolean onChangeCardModel(ButtonModel object, int fieldId) {
        // A whole-object change sets 0x4, which falls in the 0x385 block; getButtonModel is read
        // again, along with both its enabled and hidden flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        // 171 sets 0x80, which only mask 0x285 contains, so just setEnabled on the card runs; 223
        // here sets 0x100, which only 0x305 contains, so only the footer refreshes.
        if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSummaryModel(MessageBoxViewItem object, int fieldId) {
        // Any change to the item sets 0x2, which falls in mask 0x203; the item is read again and
        // handed to the included message box.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so changes that arrive while views are
        // being updated set fresh bits and get their own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at false, 0 or null and are still written to every view whose mask matches;
        // with a null view model the texts are cleared and the visibilities become 0, which is
        // View.VISIBLE.
        boolean cardModelShowFooter = false;
        int presentationModelTitleVisibility = 0;
        int presentationModelTitleTextColour = 0;
        int presentationModelHeaderVisibility = 0;
        DashCard viewModel = this.viewModel;
        String presentationModelTitle = null;
        String presentationModelSubtitle = null;
        Spanned presentationModelValue = null;
        String presentationModelDetail = null;
        String presentationModelStatus = null;
        MessageBoxViewItem summaryModel = null;
        ButtonModel cardModel = null;
        boolean cardModelHidden = false;
        int cardModelVisibility = 0;
        int presentationModelStatusTextColour = 0;
        int presentationModelValueVisibility = 0;
        int cardModelVisibility1 = 0;
        int presentationModelStatusVisibility = 0;
        int presentationModelSubtitleVisibility = 0;
        int presentationModelDetailVisibility = 0;
        boolean cardModelEnabled = false;

        // 0x3ff covers all ten dirty bits, so nothing is read from the models when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x211L) != 0) {

                if (viewModel != null) {
                    presentationModelStatus = viewModel.getStatus();
                }

                if (viewModel != null) {
                    // visibilityOf turns the text just fetched into a visibility value, so it has
                    // to run after getStatus.
                    presentationModelStatusVisibility = viewModel.visibilityOf(presentationModelStatus);
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                if (viewModel != null) {
                    summaryModel = viewModel.getMessageBoxItem();
                }
                // Also called when the item is null, which detaches the slot-1 listener from the
                // previous item; changes to the new item then reach onChangeSummaryModel.
                updateRegistration(1, summaryModel);
            }
            if ((dirtyFlags & 0x201L) != 0) {

                if (viewModel != null) {
                    Integer presentationModelTitleTextColourAsInt = viewModel.getTitleTextColour();
                    // safeUnbox turns a null Integer colour into 0.
                    presentationModelTitleTextColour = ViewDataBinding.safeUnbox(presentationModelTitleTextColourAsInt);
                }
                if (viewModel != null) {
                    presentationModelHeaderVisibility = viewModel.getHeaderVisibility();
                }
                if (viewModel != null) {
                    Integer presentationModelStatusTextColourAsInt = viewModel.getStatusTextColour();
                    presentationModelStatusTextColour = ViewDataBinding.safeUnbox(presentationModelStatusTextColourAsInt);
                }
                if (viewModel != null) {
                    presentationModelTitle = viewModel.getTitle();
                }
                if (viewModel != null) {
                    presentationModelSubtitle = viewModel.getSubtitle();
                }

                if (viewModel != null) {
                    presentationModelTitleVisibility = viewModel.visibilityOf(presentationModelTitle);
                }
                if (viewModel != null) {
                    presentationModelSubtitleVisibility = viewModel.visibilityOf(presentationModelSubtitle);
                }
            }
            if ((dirtyFlags & 0x385L) != 0) {

                if (viewModel != null) {
                    cardModel = viewModel.getButtonModel();
                }
                // Re-registers slot 2 with the button model just read, so its property changes
                // reach onChangeCardModel; a null model detaches the listener.
                updateRegistration(2, cardModel);

                if ((dirtyFlags & 0x285L) != 0) {

                    if (cardModel != null) {
                        cardModelEnabled = cardModel.isEnabled();
                    }
                }
                if ((dirtyFlags & 0x305L) != 0) {

                    if (cardModel != null) {
                        // The footer follows isHidden directly: true gives View.VISIBLE and false
                        // gives View.GONE, so a hidden button shows the footer.
                        cardModelShowFooter = cardModel.isHidden();
                    }
                    if ((dirtyFlags & 0x305L) != 0) {
                        if (cardModelShowFooter) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    cardModelVisibility1 = cardModelShowFooter ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    presentationModelDetail = viewModel.getDetail();
                }

                if (viewModel != null) {
                    presentationModelDetailVisibility = viewModel.visibilityOf(presentationModelDetail);
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (viewModel != null) {
                    presentationModelValue = viewModel.getValueText();
                }

                if (viewModel != null) {
                    presentationModelValueVisibility = viewModel.visibilityOfSpanned(presentationModelValue);
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // A null from isCardHidden unboxes to false and leaves the card VISIBLE; true
                    // hides the whole card with GONE.
                    cardModelHidden = ViewDataBinding.safeUnbox(viewModel.isCardHidden());
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (cardModelHidden) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                cardModelVisibility = cardModelHidden ? View.GONE : View.VISIBLE;
            }
        }
        // Each block below writes only to views whose mask overlaps the snapshot; after field 297
        // changes (0x40), for example, only valueText is touched.
        if ((dirtyFlags & 0x285L) != 0) {

            this.cardView.setEnabled(cardModelEnabled);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is set only on a full refresh (0x200), since clickCallback is final and
            // never changes.
            this.cardView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.cardView.setVisibility(cardModelVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Hands the item to the included message box; it renders when executeBindingsOn runs
            // below.
            this.messageBoxBinding.setObservable(summaryModel);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Mask 0x205 refreshes the button when the view model or button model changes, but not
            // for the single-property bits 0x80 and 0x100.
            this.buttonBinding.setViewModel(cardModel);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.headerLayout.setVisibility(presentationModelHeaderVisibility);
            TextViewBindingAdapter.setText(this.titleText, presentationModelTitle);
            this.titleText.setTextColor(presentationModelTitleTextColour);
            this.titleText.setVisibility(presentationModelTitleVisibility);
            this.statusText.setTextColor(presentationModelStatusTextColour);
            TextViewBindingAdapter.setText(this.subtitleText, presentationModelSubtitle);
            this.subtitleText.setVisibility(presentationModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, presentationModelStatus);
            this.statusText.setVisibility(presentationModelStatusVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, presentationModelDetail);
            this.detailText.setVisibility(presentationModelDetailVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, presentationModelValue);
            this.valueText.setVisibility(presentationModelValueVisibility);
        }
        if ((dirtyFlags & 0x305L) != 0) {

            this.footerText.setVisibility(cardModelVisibility1);
        }
        // Included bindings run last, so they use the models handed to them during this pass.
        executeBindingsOn(messageBoxBinding);
        executeBindingsOn(buttonBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.messageBoxBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false, so the caller knows the
        // variable does not belong to this layout.
        if (307 == variableId) {
            setViewModel((DashCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the current view model at tap time; if it or its button model is null the tap does
        // nothing, otherwise it goes to the button model's onClick.
        ButtonModel cardModel = null;
        boolean cardModelJavaLangObjectNull = false;
        CardSummaryViewModel viewModel = this.viewModel;

        cardModelJavaLangObjectNull = (viewModel != null);
        if (cardModelJavaLangObjectNull) {


            cardModel = viewModel.getButtonModel();

            cardModelJavaLangObjectNull = (cardModel != null);
            if (cardModelJavaLangObjectNull) {
                cardModel.onClick();
            }
        }
    }
}

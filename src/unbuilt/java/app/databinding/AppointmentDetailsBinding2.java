/*
 * Binds an AppointmentDetailsViewObservable to a scrolling layout of cards, texts, an action link
 * and twelve included child bindings. Thirteen values from the observable's getters are observed:
 * the status visibility LiveData and the twelve child models. A change to one of them sets its bit
 * in dirtyFlags through onFieldChange. executeBindings snapshots and clears those bits, re-reads
 * and re-registers only the affected getters, and pushes the results into views and children. It
 * then flushes every child. setObservable and invalidateAll set the two high bits that make every
 * model refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.icontext.IconTextBinding;
import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.AppointmentDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.card.MaterialCardView;

/**
 * A binding class for the appointment details view.
 */
public class AppointmentDetailsBinding2 extends AppointmentDetailsBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 22 is the total slot count for mapBindings. Each setIncludes call names a parent slot
        // and the slots its included layouts fill: slot 1's includes go to 15–19, slot 2's to 8–13
        // and slot 5's single include to 14.
        INCLUDES = new IncludedLayouts(22);
        INCLUDES.setIncludes(
            1, 
            new String[] {"dhs_markdown_text_message_box", "dhs_button_primary", "dhs_button_secondary", "dhs_button_secondary", "dhs_button_secondary"},
            new int[] {15, 16, 17, 18, 19},
            new int[] {R.layout.dhs_markdown_text_message_box, R.layout.dhs_button_primary, R.layout.dhs_button_secondary, R.layout.dhs_button_secondary, R.layout.dhs_button_secondary});
        INCLUDES.setIncludes(
            2, 
            new String[] {"dhs_text_view_bold_with_image_bindable", "dhs_text_view_with_image_bindable", "dhs_text_view_with_image_bindable", "dhs_text_view_with_image_bindable", "dhs_text_view_with_image_bindable", "dhs_text_view_with_image_bindable"},
            new int[] {8, 9, 10, 11, 12, 13},
            new int[] {R.layout.dhs_text_view_bold_with_image_bindable, R.layout.dhs_text_view_with_image_bindable, R.layout.dhs_text_view_with_image_bindable, R.layout.dhs_text_view_with_image_bindable, R.layout.dhs_text_view_with_image_bindable, R.layout.dhs_text_view_with_image_bindable});
        INCLUDES.setIncludes(
            5, 
            new String[] {"dhs_markdown_text_view"},
            new int[] {14},
            new int[] {R.layout.dhs_markdown_text_view});
        
        // These two views are found by id rather than by binding tag; they land in slots 20 and
        // 21, which the constructor passes to the superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appointments_its_details_info_card, 20);
        VIEWS_WITH_IDS.put(R.id.appointments_its_details_whatToBring, 21);
    }
    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SearchBindingBase markdownMessageBox;
    @NonNull
    public final DhsButtonPrimaryBinding primaryButton;
    @NonNull
    public final DhsButtonSecondaryBinding secondaryButtonOne;
    @NonNull
    public final DhsButtonSecondaryBinding secondaryButtonTwo;
    @NonNull
    public final DhsButtonSecondaryBinding secondaryButtonThree;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextViewBinding cardTitleView;
    @NonNull
    public final ValueTextBinding cardTextOne;
    @NonNull
    public final ValueTextBinding cardTextTwo;
    @NonNull
    public final ValueTextBinding cardTextThree;
    @NonNull
    public final ValueTextBinding cardTextFour;
    @NonNull
    public final ValueTextBinding cardTextFive;
    @NonNull
    public final TextView actionLink;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final MarkdownTextBinding markdownTextView;
    @NonNull
    public final TextView statusText;
    // listeners
    public final View.OnClickListener clickListener;
    /**
     * Bits 0x1–0x1000 mirror observed slots 0–12 (bit = 1 << slot). 0x2000 marks a new observable
     * and 0x4000 a full invalidation, so 0x7fff covers all fifteen. The -1 start is overwritten by
     * the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    public AppointmentDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[21] is the highest index read below, so the array needs exactly these 22
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public AppointmentDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the observed-field count, one for each slot 0–12 used by updateRegistration and
        // onFieldChange. The views at slots 20, 21, 7 and 5 go to the superclass.
        super(bindingComponent, root, 13
            , (MaterialCardView) bindings[20]
            
            , (LinearLayout) bindings[21]
            
            , (MaterialCardView) bindings[7]
            
            , (MaterialCardView) bindings[5]
            
        );
        // middleCard and bottomCard are inherited fields. Like the other setTag(null) calls, this
        // drops the layout tag the view was located by once it has been mapped.
        this.middleCard.setTag(null);
        this.bottomCard.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.markdownMessageBox = (SearchBindingBase) bindings[15];
        // Registers this binding as the child's container, so rebind requests from the child go
        // through this binding. Each included child below is registered the same way.
        setContainedBinding(this.markdownMessageBox);
        
        this.primaryButton = (DhsButtonPrimaryBinding) bindings[16];
        setContainedBinding(this.primaryButton);
        
        this.secondaryButtonOne = (DhsButtonSecondaryBinding) bindings[17];
        setContainedBinding(this.secondaryButtonOne);
        
        this.secondaryButtonTwo = (DhsButtonSecondaryBinding) bindings[18];
        setContainedBinding(this.secondaryButtonTwo);
        
        this.secondaryButtonThree = (DhsButtonSecondaryBinding) bindings[19];
        setContainedBinding(this.secondaryButtonThree);
        
        this.detailsContainer = (LinearLayout) bindings[2];
        this.detailsContainer.setTag(null);
        
        this.cardTitleView = (TextViewBinding) bindings[8];
        setContainedBinding(this.cardTitleView);
        
        this.cardTextOne = (ValueTextBinding) bindings[9];
        setContainedBinding(this.cardTextOne);
        
        this.cardTextTwo = (ValueTextBinding) bindings[10];
        setContainedBinding(this.cardTextTwo);
        
        this.cardTextThree = (ValueTextBinding) bindings[11];
        setContainedBinding(this.cardTextThree);
        
        this.cardTextFour = (ValueTextBinding) bindings[12];
        setContainedBinding(this.cardTextFour);
        
        this.cardTextFive = (ValueTextBinding) bindings[13];
        setContainedBinding(this.cardTextFive);
        
        this.actionLink = (TextView) bindings[3];
        this.actionLink.setTag(null);
        
        this.noteText = (TextView) bindings[4];
        this.noteText.setTag(null);
        
        this.markdownTextView = (MarkdownTextBinding) bindings[14];
        setContainedBinding(this.markdownTextView);
        
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets dirtyFlags to 0x4000 and requests the first rebind, which attaches the click
        // listener and reads every getter.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns instead of OR-ing, because every mask in executeBindings contains
                    // 0x4000 (e.g. 0x4000 & 0x6001 != 0). This bit alone therefore refreshes
                    // everything, and earlier single bits are not needed.
                    dirtyFlags = 0x4000L;
        }
        // Each child is invalidated too, so it re-applies all its own views when it is flushed at
        // the end of executeBindings.
        cardTitleView.invalidateAll();
        cardTextOne.invalidateAll();
        cardTextTwo.invalidateAll();
        cardTextThree.invalidateAll();
        cardTextFour.invalidateAll();
        cardTextFive.invalidateAll();
        markdownTextView.invalidateAll();
        markdownMessageBox.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButtonOne.invalidateAll();
        secondaryButtonTwo.invalidateAll();
        secondaryButtonThree.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or any of the twelve children still has dirty bits;
        // the children are checked in the same order they are flushed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardTitleView.hasPendingBindings()) {
            return true;
        }
        if (cardTextOne.hasPendingBindings()) {
            return true;
        }
        if (cardTextTwo.hasPendingBindings()) {
            return true;
        }
        if (cardTextThree.hasPendingBindings()) {
            return true;
        }
        if (cardTextFour.hasPendingBindings()) {
            return true;
        }
        if (cardTextFive.hasPendingBindings()) {
            return true;
        }
        if (markdownTextView.hasPendingBindings()) {
            return true;
        }
        if (markdownMessageBox.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButtonOne.hasPendingBindings()) {
            return true;
        }
        if (secondaryButtonTwo.hasPendingBindings()) {
            return true;
        }
        if (secondaryButtonThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 0 is the
        // status visibility LiveData, 1 the primary button model, 2, 3, 6, 8, 9 and 11 the card
        // title and text items, 4 the message box, 7 the markdown text, and 5, 10 and 12 the
        // secondary buttons. Unknown slots return false, so nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onItemsChanged((ButtonModel) object, fieldId);
            case 2 :
                return onDateChanged((IconTextBinding) object, fieldId);
            case 3 :
                return onValueChanged((IconTextBinding) object, fieldId);
            case 4 :
                return onOptionChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 5 :
                return onSummaryChanged((ButtonModel) object, fieldId);
            case 6 :
                return onTextChanged((IconTextBinding) object, fieldId);
            case 7 :
                return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 8 :
                return onTitleChanged((IconTextBinding) object, fieldId);
            case 9 :
                return onStatusChanged((IconTextBinding) object, fieldId);
            case 10 :
                return onFooterChanged((ButtonModel) object, fieldId);
            case 11 :
                return onSecondaryChanged((IconTextBinding) object, fieldId);
            case 12 :
                return onNoteChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    
    /**
     * Every handler below follows this pattern. Only field id 0, a change of the whole object,
     * sets the slot's bit (here 0x1 for slot 0) and returns true, which makes the library schedule
     * a rebind. Any other field id returns false and marks nothing.
     */
    public final boolean onCountChanged(LiveData<Integer> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onItemsChanged(ButtonModel observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onDateChanged(IconTextBinding observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onValueChanged(IconTextBinding observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onOptionChanged(DhsMarkdownMessageViewModel observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onSummaryChanged(ButtonModel observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onTextChanged(IconTextBinding observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onTitleChanged(IconTextBinding observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onStatusChanged(IconTextBinding observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onFooterChanged(ButtonModel observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    
    public final boolean onSecondaryChanged(IconTextBinding observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 12 maps to 0x1000, which is combined with 0x6000 into the 0x7000 mask that feeds
     * secondaryButtonTwo.
     */
    public final boolean onNoteChanged(ButtonModel observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child, so LiveData the children observe follows the
        // lifecycle of this screen, as the slot-0 LiveData registration here does.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardTitleView.setLifecycleOwner(lifecycleOwner);
        this.cardTextOne.setLifecycleOwner(lifecycleOwner);
        this.cardTextTwo.setLifecycleOwner(lifecycleOwner);
        this.cardTextThree.setLifecycleOwner(lifecycleOwner);
        this.cardTextFour.setLifecycleOwner(lifecycleOwner);
        this.cardTextFive.setLifecycleOwner(lifecycleOwner);
        this.markdownTextView.setLifecycleOwner(lifecycleOwner);
        this.markdownMessageBox.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.secondaryButtonOne.setLifecycleOwner(lifecycleOwner);
        this.secondaryButtonTwo.setLifecycleOwner(lifecycleOwner);
        this.secondaryButtonThree.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id handled here, and other ids return false. The value is cast,
        // so an object of another type throws ClassCastException; null passes through.
        if (307 == variableId) {
            setObservable((AppointmentDetailsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setObservable(@Nullable AppointmentDetailsViewObservable observable) {
        this.viewObservable = observable;
        synchronized (this) {
            // 0x2000 makes every model block in executeBindings re-read its getter from the new
            // observable. It does not trigger the 0x4000-only click-listener block, which is not
            // needed because the listener reads viewObservable at click time.
            dirtyFlags |= 0x2000L;
        }
        // Notifies listeners on this binding that variable 307 changed. requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a change arriving while
        // bindings run sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every getter in this pass uses the same observable.
        AppointmentDetailsViewObservable observable = this.viewObservable;
        // These defaults apply when the observable or a getter yields null. Visibility 0 equals
        // View.VISIBLE, and the null models are handed to the children and their registrations are
        // dropped.
        int observableVisibility = 0;
        int observableVisibility1 = 0;
        LiveData<Integer> observableCount = null;
        ButtonModel observableItems = null;
        IconTextBinding observableDate = null;
        IconTextBinding observableValue = null;
        DhsMarkdownMessageViewModel observableOption = null;
        ButtonModel observableSummary = null;
        IconTextBinding observableText = null;
        DhsMarkDownTextViewObservable observableMarkdown = null;
        IconTextBinding observableTitle = null;
        IconTextBinding observableStatus = null;
        ButtonModel observableFooter = null;
        IconTextBinding observableSecondary = null;
        ButtonModel observableNote = null;

        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is a slot's own bit plus 0x6000, so a value is re-read when it changed
            // itself, when a new observable arrived or after invalidateAll. For example, with only
            // 0x8 set, just the 0x6008 block for cardTextThree runs.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (observable != null) {
                    observableCount = observable.getStatusVisibility();
                }
                // Moves the slot-0 observer onto the current LiveData and drops the old one; with
                // null it only removes the observer. The slot number must match case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, observableCount);

                // safeUnbox turns a null LiveData or a null value into 0, so the middle card and
                // the status text default to visible.
                observableVisibility = ViewDataBinding.safeUnbox(observableCount != null ? observableCount.getValue() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                // Same re-registration step for slot 1; each later block repeats it for its own
                // slot and getter.
                observableItems = observable != null ? observable.getPrimaryButton() : null;
                updateRegistration(1, observableItems);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (observable != null) {
                    observableDate = observable.getCardTextOne();
                }
                updateRegistration(2, observableDate);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                if (observable != null) {
                    observableValue = observable.getCardTextThree();
                }
                updateRegistration(3, observableValue);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                if (observable != null) {
                    observableOption = observable.getMessageBox();
                }
                updateRegistration(4, observableOption);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (observable != null) {
                    observableSummary = observable.getSecondaryButtonOne();
                }
                updateRegistration(5, observableSummary);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (observable != null) {
                    observableText = observable.getCardTitle();
                }
                updateRegistration(6, observableText);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (observable != null) {
                    observableMarkdown = observable.getMarkdownText();
                }
                updateRegistration(7, observableMarkdown);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (observable != null) {
                    observableTitle = observable.getCardTextFive();
                }
                updateRegistration(8, observableTitle);
            }
            // The notes visibility is a plain int with no registration, so this binding re-reads
            // it only when a new observable is set or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0 && observable != null) {
                observableVisibility1 = observable.getNotesVisibility();
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (observable != null) {
                    observableStatus = observable.getCardTextTwo();
                }
                updateRegistration(9, observableStatus);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                if (observable != null) {
                    observableFooter = observable.getSecondaryButtonThree();
                }
                updateRegistration(10, observableFooter);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (observable != null) {
                    observableSecondary = observable.getCardTextFour();
                }
                updateRegistration(11, observableSecondary);
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                if (observable != null) {
                    observableNote = observable.getSecondaryButtonTwo();
                }
                updateRegistration(12, observableNote);
            }
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The middle card and status text share the slot-0 visibility; the bottom card and
            // note text share the notes visibility.
            this.middleCard.setVisibility(observableVisibility);
            this.statusText.setVisibility(observableVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.bottomCard.setVisibility(observableVisibility1);
            this.noteText.setVisibility(observableVisibility1);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.markdownMessageBox.setObservable(observableOption);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.primaryButton.setModel(observableItems);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.secondaryButtonOne.setModelObservable(observableSummary);
        }
        // 0x7000 = 0x1000 (slot 12) | 0x6000, so secondaryButtonTwo receives the slot-12 model.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.secondaryButtonTwo.setModelObservable(observableNote);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.secondaryButtonThree.setModelObservable(observableFooter);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.cardTitleView.setViewModel(observableText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.cardTextOne.setItem(observableDate);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.cardTextTwo.setItem(observableStatus);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.cardTextThree.setItem(observableValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.cardTextFour.setItem(observableSecondary);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.cardTextFive.setItem(observableTitle);
        }
        // Only the full-invalidation bit attaches the listener. The constructor's invalidateAll
        // sets it, and the listener stays attached when the observable changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.actionLink.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.markdownTextView.setViewObservable(observableMarkdown);
        }
        // Runs each child's pending bindings now, after its model was set, so the whole view tree
        // is current when this method returns.
        executeBindingsOn(cardTitleView);
        executeBindingsOn(cardTextOne);
        executeBindingsOn(cardTextTwo);
        executeBindingsOn(cardTextThree);
        executeBindingsOn(cardTextFour);
        executeBindingsOn(cardTextFive);
        executeBindingsOn(markdownTextView);
        executeBindingsOn(markdownMessageBox);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButtonOne);
        executeBindingsOn(secondaryButtonTwo);
        executeBindingsOn(secondaryButtonThree);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With no observable set, a click does nothing; sourceId is never consulted.
        AppointmentDetailsViewObservable observable = this.viewObservable;
        boolean hasObservable = false;
        if (observable != null) {
            hasObservable = true;
        }
        if (hasObservable) {
            observable.onActionLinkClicked();
        }
    }
}

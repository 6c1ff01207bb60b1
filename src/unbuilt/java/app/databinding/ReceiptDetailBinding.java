/*
 * Binds a receipt layout to a ReceiptViewObservable. The layout has a scroll view, a container,
 * many text views, a message box and two included layouts. setViewObservable stores the observable
 * and sets a dirty bit. executeBindings then reads each of its LiveData or observable properties,
 * registers a listener slot for each one and writes the values to views. When a registered value
 * changes, onFieldChange passes the slot number to a handler that sets that property's bit, so the
 * next pass updates only the views tied to it. The two included bindings are invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.receipt.ReceiptViewObservable;

public class ReceiptDetailBinding extends ReceiptDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots are mapped in total. Slot 1, the container, holds two included layouts,
        // which go into slots 15 and 16 in the order of the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"receipt_state_bt", "dhs_bt_button_primary"},
            new int[] {15, 16},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.receipt_state_bt,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary});
        // No views are found by id alone; every mapped view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;
    @NonNull
    public final android.widget.TextView fourthLabel;
    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox messageBox;
    @NonNull
    public final android.widget.TextView firstStatusLabel;
    @NonNull
    public final android.widget.TextView secondStatusLabel;
    @NonNull
    public final android.widget.TextView firstDetailLabel;
    @NonNull
    public final android.widget.TextView secondDetailLabel;
    @NonNull
    public final android.widget.TextView firstNoteLabel;
    @NonNull
    public final android.widget.TextView secondNoteLabel;
    @NonNull
    public final android.widget.TextView footerLabel;
    // binding flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReceiptDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 17 slots described by sIncludes, including the bindings of the two
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ReceiptDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Thirteen local fields match the listener slots 0 to 12 that onFieldChange handles. Slots
        // 16 and 15 are passed to the superclass as the included bindings, and the superclass
        // exposes them as firstBinding and secondBinding.
        super(bindingComponent, root, 13
            , (app.databinding.ButtonPrimaryBinding) bindings[16]
            , (app.databinding.BottomBarBinding) bindings[15]
            );
        // Slot 0 is the scroll view root and slot 1 its container. The label and message box slots
        // do not follow the field order; for example, firstLabel is slot 10 and messageBox is slot
        // 2.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[10];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[11];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[12];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[13];
        this.fourthLabel.setTag(null);
        this.amountLabel = (android.widget.TextView) bindings[14];
        this.amountLabel.setTag(null);
        this.messageBox = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox) bindings[2];
        this.messageBox.setTag(null);
        this.firstStatusLabel = (android.widget.TextView) bindings[3];
        this.firstStatusLabel.setTag(null);
        this.secondStatusLabel = (android.widget.TextView) bindings[4];
        this.secondStatusLabel.setTag(null);
        this.firstDetailLabel = (android.widget.TextView) bindings[5];
        this.firstDetailLabel.setTag(null);
        this.secondDetailLabel = (android.widget.TextView) bindings[6];
        this.secondDetailLabel.setTag(null);
        this.firstNoteLabel = (android.widget.TextView) bindings[7];
        this.firstNoteLabel.setTag(null);
        this.secondNoteLabel = (android.widget.TextView) bindings[8];
        this.secondNoteLabel.setTag(null);
        this.footerLabel = (android.widget.TextView) bindings[9];
        this.footerLabel.setTag(null);
        // Registering the included bindings as contained links them to this binding, so they can
        // follow its lifecycle and rebinds.
        setContainedBinding(this.firstBinding);
        setContainedBinding(this.secondBinding);
        setRootTag(root);
        // Starts with every binding dirty, so the first pass reads all properties and registers
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the invalidate-all bit. It sits in every mask read in executeBindings,
                // so setting it alone forces a full pass.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings have their own dirty state, so each one must also be invalidated
        // to redraw fully.
        secondBinding.invalidateAll();
        firstBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or either included binding has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondBinding.hasPendingBindings()) {
            return true;
        }
        if (firstBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other id returns false and changes nothing. The id
        // matches the one notifyPropertyChanged receives in setViewObservable.
        if (307 == variableId) {
            setViewObservable((ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new or null observable sets bit 0x2000, which every property mask includes, so the next
     * pass re-reads and re-registers every property. Null makes each read yield null, or 0 for the
     * visibilities.
     */
    public void setViewObservable(@Nullable ReceiptViewObservable viewObservable) {
        this.mObservable = viewObservable;
        synchronized(this) {
            // The lock guards mDirtyFlags, because listeners may set bits while executeBindings is
            // taking them.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding observes its own LiveData, so it needs the same owner for its
        // listeners to be active.
        super.setLifecycleOwner(lifecycleOwner);
        secondBinding.setLifecycleOwner(lifecycleOwner);
        firstBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateLiveDataRegistration or updateRegistration
        // in executeBindings. Cases 3 and 6 are typed as included bindings and set bits 0x8 and
        // 0x40.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onDetailVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onStateBindingChanged((app.databinding.ButtonPrimaryBinding) object, fieldId);
            case 4 :
                return onButtonChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
            case 5 :
                return onDetailTextChanged((LiveData<Spanned>) object, fieldId);
            case 6 :
                return onPrimaryButtonChanged((app.databinding.BottomBarBinding) object, fieldId);
            case 7 :
                return onStatusVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onSummaryChanged((ButtonModel) object, fieldId);
            case 9 :
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 10 :
                return onMessageChanged((LiveData<CharSequence>) object, fieldId);
            case 11 :
                return onNoteChanged((LiveData<String>) object, fieldId);
            case 12 :
                return onFooterVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * The handlers all work the same way. Only a change reported with field id 0 sets the
     * handler's bit and returns true; any other field id is ignored and returns false. Here slot 0
     * sets 0x1, so the next pass re-reads the title and rewrites amountLabel.
     */
    public final boolean onTitleChanged(LiveData<String> ViewObservableTitle, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onDetailVisibilityChanged(LiveData<Integer> ViewObservableDetailVisibility, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(LiveData<String> ViewObservableSubtitle, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onStateBindingChanged(app.databinding.ButtonPrimaryBinding StateBinding, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onButtonChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ViewObservableButton, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onDetailTextChanged(LiveData<Spanned> ViewObservableDetailText, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onPrimaryButtonChanged(app.databinding.BottomBarBinding PrimaryButton, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onStatusVisibilityChanged(LiveData<Integer> ViewObservableStatusVisibility, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onSummaryChanged(ButtonModel ViewObservableSummary, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onDescriptionChanged(LiveData<String> ViewObservableDescription, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onMessageChanged(LiveData<CharSequence> ViewObservableMessage, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onNoteChanged(LiveData<String> ViewObservableNote, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
        }
        return false;
    }
    public final boolean onFooterVisibilityChanged(LiveData<Integer> ViewObservableFooterVisibility, 
            int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                    }
                    return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so a skipped block or a null source writes that default to
        // any view whose block runs.
        int ViewObservableDetailVisibilityGet = 0;
        int ViewObservableStatusVisibilityGet = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ViewObservableButton = null;
        LiveData<CharSequence> ViewObservableMessage = null;
        java.lang.String ViewObservableDescriptionGet = null;
        java.lang.String ViewObservableSubtitleGet = null;
        android.text.Spanned ViewObservableDetailTextGet = null;
        java.lang.String ViewObservableTitleGet = null;
        java.lang.String ViewObservableNoteGet = null;
        ButtonModel ViewObservableSummary = null;
        int ViewObservableFooterVisibilityGet = 0;
        // The observable is read once, so the whole pass uses one consistent reference even if
        // setViewObservable runs meanwhile.
        ReceiptViewObservable viewObservable = mObservable;

        // This mask covers every bit that a property read depends on, so when none of them is set,
        // all reads and registrations are skipped.
        if ((dirtyFlags & 0x7fb7L) != 0) {


            // Each block's mask joins its property bit with 0x2000 (observable replaced) and
            // 0x4000 (invalidate all). With flags 0x1 only, this block runs and the others are
            // skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                    LiveData<String> ViewObservableTitle = null;
                    if (viewObservable != null) {
                        // read ViewObservable.title
                        ViewObservableTitle = viewObservable.getTitle();
                    }
                    // Registration runs even with null: it swaps slot 0's listener to the current
                    // LiveData and drops the old one, so changes to an old observable stop
                    // reaching this binding.
                    updateLiveDataRegistration(0, ViewObservableTitle);
                    if (ViewObservableTitle != null) {
                        ViewObservableTitleGet = ViewObservableTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    LiveData<Integer> ViewObservableDetailVisibility = null;
                    if (viewObservable != null) {
                        // read ViewObservable.detailVisibility
                        ViewObservableDetailVisibility = viewObservable.getDetailVisibility();
                    }
                    updateLiveDataRegistration(1, ViewObservableDetailVisibility);
                    // safeUnbox turns a missing or null value into 0, which the visibility calls
                    // below then receive.
                    ViewObservableDetailVisibilityGet = ViewDataBinding.safeUnbox(ViewObservableDetailVisibility != null ? ViewObservableDetailVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    LiveData<String> ViewObservableSubtitle = null;
                    if (viewObservable != null) {
                        // read ViewObservable.subtitle
                        ViewObservableSubtitle = viewObservable.getSubtitle();
                    }
                    updateLiveDataRegistration(2, ViewObservableSubtitle);
                    if (ViewObservableSubtitle != null) {
                        ViewObservableSubtitleGet = ViewObservableSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewObservable != null) {
                        // read ViewObservable.button
                        ViewObservableButton = viewObservable.getButton();
                    }
                    // The button is an observable object, not LiveData, so it is watched through
                    // updateRegistration in slot 4.
                    updateRegistration(4, ViewObservableButton);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    LiveData<Spanned> ViewObservableDetailText = null;
                    if (viewObservable != null) {
                        // read ViewObservable.detailText
                        ViewObservableDetailText = viewObservable.getDetailText();
                    }
                    updateLiveDataRegistration(5, ViewObservableDetailText);
                    if (ViewObservableDetailText != null) {
                        ViewObservableDetailTextGet = ViewObservableDetailText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    LiveData<Integer> ViewObservableStatusVisibility = null;
                    if (viewObservable != null) {
                        // read ViewObservable.statusVisibility
                        ViewObservableStatusVisibility = viewObservable.getStatusVisibility();
                    }
                    updateLiveDataRegistration(7, ViewObservableStatusVisibility);
                    ViewObservableStatusVisibilityGet = ViewDataBinding.safeUnbox(ViewObservableStatusVisibility != null ? ViewObservableStatusVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewObservable != null) {
                        // read ViewObservable.summary
                        ViewObservableSummary = viewObservable.getSummary();
                    }
                    // The summary model is also watched as an observable object, in slot 8, and is
                    // later handed to firstBinding whole.
                    updateRegistration(8, ViewObservableSummary);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    LiveData<String> ViewObservableDescription = null;
                    if (viewObservable != null) {
                        // read ViewObservable.description
                        ViewObservableDescription = viewObservable.getDescription();
                    }
                    updateLiveDataRegistration(9, ViewObservableDescription);
                    if (ViewObservableDescription != null) {
                        ViewObservableDescriptionGet = ViewObservableDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewObservable != null) {
                        // read ViewObservable.message
                        ViewObservableMessage = viewObservable.getMessage();
                    }
                    // The message LiveData itself, not its current value, is handed to the message
                    // box below.
                    updateLiveDataRegistration(10, ViewObservableMessage);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    LiveData<String> ViewObservableNote = null;
                    if (viewObservable != null) {
                        // read ViewObservable.note
                        ViewObservableNote = viewObservable.getNote();
                    }
                    updateLiveDataRegistration(11, ViewObservableNote);
                    if (ViewObservableNote != null) {
                        ViewObservableNoteGet = ViewObservableNote.getValue();
                    }
            }
            // 0x7000 is the footer bit 0x1000 together with the observable and invalidate-all
            // bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    LiveData<Integer> ViewObservableFooterVisibility = null;
                    if (viewObservable != null) {
                        // read ViewObservable.footerVisibility
                        ViewObservableFooterVisibility = viewObservable.getFooterVisibility();
                    }
                    updateLiveDataRegistration(12, ViewObservableFooterVisibility);
                    ViewObservableFooterVisibilityGet = ViewDataBinding.safeUnbox(ViewObservableFooterVisibility != null ? ViewObservableFooterVisibility.getValue() : null);
            }
        }
        // View writes are gated by the same masks as the reads, so a view is written only when its
        // value was freshly read in this pass.
        if ((dirtyFlags & 0x6001L) != 0) {

            // amountLabel shows the title value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, ViewObservableTitleGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, ViewObservableNoteGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The message box receives the LiveData object, or null when the observable or its
            // message is missing.
            this.messageBox.setMessageBoxText(ViewObservableMessage);
        }
        // One detailVisibility value drives nine views, including the message box and footerLabel.
        // With a null value all nine get 0.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.firstLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.secondLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.thirdLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.fourthLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.amountLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.messageBox.setVisibility(ViewObservableDetailVisibilityGet);
            this.firstNoteLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.secondNoteLabel.setVisibility(ViewObservableDetailVisibilityGet);
            this.footerLabel.setVisibility(ViewObservableDetailVisibilityGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.firstStatusLabel.setVisibility(ViewObservableStatusVisibilityGet);
            this.secondStatusLabel.setVisibility(ViewObservableStatusVisibilityGet);
        }
        // The footer visibility drives firstDetailLabel and secondDetailLabel.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.firstDetailLabel.setVisibility(ViewObservableFooterVisibilityGet);
            this.secondDetailLabel.setVisibility(ViewObservableFooterVisibilityGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, ViewObservableDescriptionGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondNoteLabel, ViewObservableSubtitleGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDetailLabel, ViewObservableDetailTextGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Only the model is passed on; the included binding applies it in its own
            // executeBindings.
            this.firstBinding.setViewModel(ViewObservableSummary);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.secondBinding.setObservable(ViewObservableButton);
        }
        // The included bindings run after this pass, so they see the summary and button values set
        // just above.
        executeBindingsOn(secondBinding);
        executeBindingsOn(firstBinding);
    }
    /* flag mapping
        flag 0 (0x1L): observable.title
        flag 1 (0x2L): observable.detailVisibility
        flag 2 (0x4L): observable.subtitle
        flag 3 (0x8L): stateBinding
        flag 4 (0x10L): observable.button
        flag 5 (0x20L): observable.detailText
        flag 6 (0x40L): primaryButton
        flag 7 (0x80L): observable.statusVisibility
        flag 8 (0x100L): observable.summary
        flag 9 (0x200L): observable.description
        flag 10 (0x400L): observable.message
        flag 11 (0x800L): observable.note
        flag 12 (0x1000L): observable.footerVisibility
        flag 13 (0x2000L): observable
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
